/*
 * Stores unsent events on disk as Java-serialized lists in numbered private files: persistedEvents
 * for index 0 and persistedEvents followed by the number for higher indexes. The highest index in
 * use is kept in a preference. Each save first reads and clears the stored events, appends the new
 * ones and writes all of them back in chunks of at most 3000. A read returns the contents of up to
 * two files and empties them. The public methods are synchronized on the single instance, so these
 * read-then-write steps do not interleave.
 */
package com.lambda.common.event.core;

import android.content.Context;

import com.lambda.common.event.Event;
import com.lambda.common.http.Preference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.reflect.KProperty;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AppEventStore {

  static final KProperty[] delegatedProperties;

  private static final String PERSISTED_EVENTS_FILENAME = "persistedEvents";
  private static final Preference indexPref;
  /**
   * Largest number of events written to one file.
   */
  private static final int maxItem;
  public static final AppEventStore INSTANCE;

  /**
   * Puts the new events after those already stored and rewrites the lot; the List overload below
   * does the same for a plain list.
   */
  public final synchronized void persistEvents(AppEventCollection eventsToPersist) {
    Intrinsics.checkNotNullParameter(eventsToPersist, "eventsToPersist");
    List events = this.readAndClearStore();
    events.addAll(eventsToPersist.getEvents());
    this.saveEventsToDisk(events);
  }

  public final synchronized void persistEvents(List<AppEvent> appEvents) {
    Intrinsics.checkNotNullParameter(appEvents, "appEvents");
    List events = this.readAndClearStore();
    events.addAll(appEvents);
    this.saveEventsToDisk(events);
  }

  /**
   * Reads the file at the current index. If the index is above 0, it moves the index down one and
   * reads that file too, with the higher file's events first. Example: at index 2 it reads file 2,
   * sets the index to 1 and reads file 1; file 0 stays on disk for a later call.
   */
  public final synchronized List<AppEvent> readAndClearStore() {
    ArrayList events = new ArrayList();
    events.addAll(this.readFromDisk(this.getIndex()));
    if (this.getIndex() > 0) {
      this.setIndex(this.getIndex() - 1);
      events.addAll(this.readFromDisk(this.getIndex()));
    }

    return events;
  }

  private final int getIndex() {
    return
      ((Number)indexPref.getValue(this, delegatedProperties[0])).intValue();
  }

  /**
   * Writes from the current index upward and leaves the index at the last file written. Example:
   * 7000 events at index 0 become 3000 in file 0, 3000 in file 1 and 1000 in file 2, with the
   * index left at 2.
   */
  private final void saveEventsToDisk(List<AppEvent> eventsToPersist) {
    if (Event.INSTANCE.isDebug()) {
      LogUtils.dTag("Event", new Object[]{Intrinsics.stringPlus("saveEventsToDisk: ", eventsToPersist)});
    }

    if (eventsToPersist != null) {
      ArrayList pendingEvents = new ArrayList(eventsToPersist);

      // Events are split into files of at most maxItem entries each.
      while (pendingEvents.size() > 0) {
        if (pendingEvents.size() > maxItem) {
          this.writeToDisk(pendingEvents.subList(0, maxItem), this.getIndex());
          List remaining = pendingEvents.subList(maxItem, pendingEvents.size());
          Intrinsics.checkNotNullExpressionValue(
              remaining,
              "lastAppEvent.subList(maxItem, lastAppEvent.size)"
          );
          pendingEvents = (ArrayList) CollectionsKt.toMutableList(remaining);
          this.setIndex(this.getIndex() + 1);
        } else {
          this.writeToDisk(new ArrayList(pendingEvents), this.getIndex());
          pendingEvents.clear();
        }
      }
    }
  }

  /**
   * Each write replaces the file's contents. If the file cannot be opened, nothing is written; a
   * write error closes the stream and is printed.
   */
  private final void writeToDisk(List<AppEvent> eventsToPersist, int index) {
    String fileName;
    if (index == 0) {
      fileName = "persistedEvents";
    } else {
      fileName = Intrinsics.stringPlus("persistedEvents", Integer.valueOf(index));
    }

    ObjectOutputStream objectOutputStr;
    try {
      objectOutputStr = new ObjectOutputStream(new BufferedOutputStream(Utils.getApp()
          .openFileOutput(
              fileName
              , Context.MODE_PRIVATE
          )));
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }

    try {
      objectOutputStr.writeObject(eventsToPersist);
    } catch (Throwable e) {
      try {
        CloseableKt.closeFinally(objectOutputStr, e);
        throw e;
      } catch (Exception closeError) {
        closeError.printStackTrace();
        return;
      }
    }

    try {
      CloseableKt.closeFinally(objectOutputStr, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A file that is missing or cannot be opened gives an empty list, and so does a stored null.
   */
  private final List<AppEvent> readFromDisk(int index) {
    String fileName = "persistedEvents";
    if (index != 0) {
      fileName = Intrinsics.stringPlus("persistedEvents", index);
    }

    List result = new ArrayList();

    ObjectInputStream objectInputStr;
    try {
      objectInputStr = new ObjectInputStream(new BufferedInputStream(Utils.getApp().openFileInput(fileName)));
    } catch (Exception e) {
      e.printStackTrace();
      return result;
    }

    try {
      Object persisted = objectInputStr.readObject();
      // A read-only list cannot be used as a mutable one.
      if (persisted instanceof KMappedMarker && !(persisted instanceof KMutableList)) {
        TypeIntrinsics.throwCce(persisted, "kotlin.collections.MutableList");
        throw null;
      }

      List persistedEvents;
      try {
        persistedEvents = (List) persisted;
      } catch (ClassCastException e) {
        throw e;
      }
      result = persistedEvents == null ? new ArrayList() : persistedEvents;

      // The file is emptied once its events have been read.
      INSTANCE.writeToDisk(new ArrayList(), index);
    } catch (Throwable e) {
      // On a failure here the stream is closed, the error is printed and result is returned as it
      // stands. It is still empty unless the cast already succeeded.
      try {
        CloseableKt.closeFinally(objectInputStr, e);
        throw e;
      } catch (Exception closeError) {
        closeError.printStackTrace();
        return result;
      }
    }

    try {
      CloseableKt.closeFinally(objectInputStr, null);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  private final void setIndex(int value) {
    indexPref.setValue(this, delegatedProperties[0], value);
  }

  private AppEventStore() {
  }

  static {
    KProperty[] properties = new KProperty[1];
    KProperty indexRef = new MutablePropertyReference1Impl(AppEventStore.class, "index", "getIndex()I", 0);
    properties[0] = indexRef;
    delegatedProperties = properties;
    INSTANCE = new AppEventStore();
    // The index starts at 0, which is the file named persistedEvents with no number.
    indexPref = new Preference("keyPersistedEventsIndex", 0);
    maxItem = 3000;
  }
}
