/*
 * Buffers analytics events in memory and sends them to the server in batches, with AppEventStore
 * holding events on disk. The public calls only post tasks to one single-thread scheduled
 * executor, so queued work runs one task at a time in submission order. The static run methods do
 * the work on the shared collection, session id and pending timer. A flush pulls the disk store
 * into the in-memory collection, swaps in a fresh collection, holds back install events when that
 * is required, and uploads at most 1000 events per call through the built-in or a custom Action. A
 * failed upload that is not a ServerException puts the events back on disk and saves a failure
 * report, which is placed first in the next upload.
 */
package com.lambda.common.event.core;

import android.os.Bundle;

import com.lambda.common.event.core.runnables.AppEventRunnable;

import com.google.gson.Gson;
import com.lambda.adorigin.entity.LambdaOrigin;
import com.lambda.common.event.Event;
import com.lambda.common.event.utils.AdOriginHelper;
import com.lambda.common.event.utils.EventHelper;
import com.lambda.common.event.utils.HttpHelper;
import com.lambda.common.http.AppException;
import com.lambda.common.http.Callback;
import com.lambda.common.http.Preference;
import com.lambda.common.http.Res;
import com.lambda.common.http.ServerException;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;




import kotlin.jvm.internal.Intrinsics;

public final class AppEventQueue {

  /**
   * Kotlin property references for the three failure preferences, at index 0 (flag), 1 (count) and
   * 2 (message). The getters and setters below pass them to Preference.
   */
  static final KProperty[] delegatedProperties;

  public static final AppEventQueue INSTANCE;
  /**
   * Record of the last failed upload: the flag (default false), the event count (default 0) and
   * the error message (default empty). send reads them and clears the flag.
   */
  private static final Preference lastIsFailPref;
  private static final Preference lastIsFailNumPref;
  private static final Preference lastIsFailMsgPref;
  private static final int FLUSH_PERIOD_IN_SECONDS = 15;
  /**
   * runAdd flushes once the in-memory count goes above this number, so the 101st held event
   * triggers the flush.
   */
  private static final int NUM_LOG_EVENTS_TO_TRY_TO_FLUSH_AFTER = 100;
  /**
   * Events waiting to be sent. It is replaced by an empty collection on persist and on every flush
   * that is not IMMEDIATELY. It is volatile so a replacement is seen on other threads.
   */
  private static volatile AppEventCollection appEventCollection;
  /**
   * Every queued task runs on this one thread, one after another.
   */
  private static final ScheduledExecutorService singleThreadExecutor;
  /**
   * The pending 15-second timer flush, or null when none is pending.
   */
  private static ScheduledFuture<?> scheduledFuture;
  /**
   * The session seen at the last add; when the tracker reports a different current session, the
   * next add forces a flush.
   */
  private static UUID sessionId;
  /**
   * Built-in uploader, used only when EventHelper supplies no Action.
   */
  private static final Action action;

  private AppEventQueue() {
  }

  /**
   * Adds one event, then takes at most one follow-up step: a flush when the count passes 100,
   * otherwise a flush when the session changed, otherwise a 15-second timer flush if none is
   * pending. Example: with 100 events already held, the 101st gives 101 > 100 and flushes at once
   * with reason EVENT_THRESHOLD.
   */
  public static void runAdd(AppEvent appEvent) {
    Intrinsics.checkNotNullParameter(appEvent, "$appEvent");
    // The first add only records the session, so it can never count as a session change.
    if (sessionId == null) {
      sessionId = ActivityLifecycleTracker.INSTANCE.getCurrentSessionId();
    }

    appEventCollection.addEvent(appEvent);
    if (appEventCollection.getEventCount()
        > AppEventQueue.NUM_LOG_EVENTS_TO_TRY_TO_FLUSH_AFTER) {
      INSTANCE.flushAndWait(FlushReason.EVENT_THRESHOLD);
    } else {
      UUID currentSessionId = sessionId;
      if (currentSessionId != null
          && !Intrinsics.areEqual(currentSessionId, ActivityLifecycleTracker.INSTANCE.getCurrentSessionId())) {
        // The new session is stored before flushing, so later adds in the same session do not
        // flush again.
        sessionId = ActivityLifecycleTracker.INSTANCE.getCurrentSessionId();
        INSTANCE.flushAndWait(FlushReason.SESSION_CHANGE);
      } else {
        // Only one timer is pending at a time; runScheduledFlush clears scheduledFuture so a
        // later add can start the next one.
        if (scheduledFuture == null) {
          scheduledFuture =
              singleThreadExecutor.schedule(
                  new AppEventRunnable(9),
                  (long)AppEventQueue.FLUSH_PERIOD_IN_SECONDS,
                  TimeUnit.SECONDS);
        }
      }
    }
  }

  /**
   * Moves everything held in memory to disk and starts an empty collection, so those events are
   * not also sent later from memory.
   */
  public static void runPersistToDisk() {
    AppEventStore.INSTANCE.persistEvents(appEventCollection);
    appEventCollection = new AppEventCollection(null, 1, null);
  }

  /**
   * With no network the batch goes straight to disk. Otherwise a saved failure becomes an
   * eventbus_failed event at the front of the batch, carrying the message and count. The flag is
   * cleared before the upload, so the report is added only once.
   */
  private final void send(List<AppEvent> events) {
    if (!NetworkUtils.isConnected()) {
      AppEventStore.INSTANCE.persistEvents(events);
      return;
    }

    List appEventsToSend = new ArrayList();
    appEventsToSend.addAll(events);

    if (this.getLastIsFail()) {
      String msg = this.getLastIsFailMsg();
      int failNum = this.getLastIsFailNum();
      Bundle extras = new Bundle();
      extras.putString("msg", msg);
      extras.putInt("cnt", failNum);
      appEventsToSend.add(
          0,
          new AppEvent(
              null,
              0L,
              2,
              "eventbus_failed",
              false,
              extras,
              19,
              null
          )
      );
      this.setLastIsFail(false);
    }

    // What a failed upload puts back on disk: the caller's events less those over 1000, which are
    // stored below (the eventbus_failed report is not put back).
    final List<AppEvent> uploaded = new ArrayList<>(
        events.subList(0, events.size() - Math.max(0, appEventsToSend.size() - 1000)));
    // At most 1000 events are uploaded at once; the rest stay on disk.
    if (appEventsToSend.size() > 1000) {
      // Example: 1200 events after a failure give 1201 entries to send. Entries 1000 to 1200,
      // which are the caller's last 201 events, go to disk now. The report plus the first 999
      // events are uploaded, and on failure those 999 are put back on disk.
      AppEventStore.INSTANCE.persistEvents(
          appEventsToSend.subList(1000, appEventsToSend.size())
      );
      // Only the first 1000 entries stay in the upload list.
      appEventsToSend = appEventsToSend.subList(0, 1000);
    }

    // An Action from EventHelper replaces the built-in uploader; both paths use the same failure
    // handling.
    if (EventHelper.INSTANCE.getAction() == null) {
      action.upload(appEventsToSend, new Callback() {
        @Override
        public void onSuccess(Object result) {
          onSuccess(((Boolean)result).booleanValue());
        }

        // The success value is not acted on; only a failure changes any state.
        public void onSuccess(boolean success) {
        }

        @Override
        public void onFailed(AppException e) {
          Intrinsics.checkNotNullParameter(e, "e");
          // After a ServerException nothing is stored again and no failure is recorded. Any other
          // failure puts the uploaded events back on disk and saves the flag, count and message.
          // The saved count is the caller's whole list, even when only part of it was uploaded.
          if (!(e instanceof ServerException)) {
            AppEventStore.INSTANCE.persistEvents(uploaded);
            AppEventQueue.INSTANCE.setLastIsFail(true);
            AppEventQueue.INSTANCE.setLastIsFailNum(events.size());
            AppEventQueue.INSTANCE.setLastIsFailMsg(String.valueOf(e.getMessage()));
          }
        }

        @Override
        public void onRequest() {
        }
      });
    } else {
      Action customAction = EventHelper.INSTANCE.getAction();
      if (customAction != null) {
        customAction.upload(appEventsToSend, new Callback() {
          @Override
          public void onSuccess(Object result) {
            onSuccess(((Boolean)result).booleanValue());
          }

          public void onSuccess(boolean success) {
          }

          @Override
          public void onFailed(AppException e) {
            Intrinsics.checkNotNullParameter(e, "e");
            if (!(e instanceof ServerException)) {
              AppEventStore.INSTANCE.persistEvents(uploaded);
              AppEventQueue.INSTANCE.setLastIsFail(true);
              AppEventQueue.INSTANCE.setLastIsFailNum(events.size());
              AppEventQueue.INSTANCE.setLastIsFailMsg(String.valueOf(e.getMessage()));
            }
          }

          @Override
          public void onRequest() {
          }
        });
      }
    }
  }

  /**
   * Empties the disk store, up to two files per call, into the in-memory collection, then passes
   * the whole collection to sendEventsToServer.
   */
  private final void flushAndWait(FlushReason reason) {
    List events = AppEventStore.INSTANCE.readAndClearStore();
    appEventCollection.addEvent(events);
    this.sendEventsToServer(reason, appEventCollection.getEvents());
  }

  /**
   * If PromoAdapter does not allow sending, this returns before the collection is replaced. Events
   * already gathered, including those just read from disk, stay in memory for the next flush.
   */
  private final void sendEventsToServer(FlushReason reason, List<AppEvent> events) {
    if (!PromoAdapter.INSTANCE.sendOther()) {
      return;
    }

    List filteredList;
    // When install events may not be sent, every event named AppInstall is left out of the upload.
    if (!PromoAdapter.INSTANCE.sendAppInstall()) {
      filteredList = new ArrayList<>();
      Iterator<AppEvent> iterator = events.iterator();

      while (iterator.hasNext()) {
        AppEvent item = iterator.next();
        if (!Intrinsics.areEqual(item.getName(), "AppInstall")) {
          filteredList.add(item);
        }
      }
    } else {
      filteredList = events;
    }

    if (Event.INSTANCE.isDebug()) {
      String message = String.format(Locale.ENGLISH, "Flushing %d events due to %s.",
          Arrays.copyOf(new Object[]{Integer.valueOf(filteredList.size()), reason}, 2));
      Intrinsics.checkNotNullExpressionValue(message, "format(locale, format, *args)");
      LogUtils.dTag("Event", new Object[]{message});
    }

    // Only the first AppInstall event found is kept on disk; any further ones are neither sent nor
    // stored.
    AppEvent appInstallEvent = null;
    // New adds from now on go to a fresh collection; the events already taken leave through send.
    // An immediate send carries only its own event, so the queued ones stay.
    if (reason != FlushReason.IMMEDIATELY) appEventCollection = new AppEventCollection(null, 1, null);
    // An install event that may not be sent yet is kept on disk.
    if (!PromoAdapter.INSTANCE.sendAppInstall()) {
      Iterator<AppEvent> iterator = events.iterator();
      while (iterator.hasNext()) {
        AppEvent item = iterator.next();
        if (Intrinsics.areEqual(item.getName(), "AppInstall")) {
          appInstallEvent = item;
          break;
        }
      }
      if (appInstallEvent != null) {
        AppEventStore.INSTANCE.persistEvents(CollectionsKt.listOf(appInstallEvent));
      }
    }
    this.send(filteredList);
  }

  /**
   * Reads through the Preference delegate with property reference 0; the other getters and setters
   * use references 1 and 2 the same way.
   */
  private final boolean getLastIsFail() {
    return (Boolean)lastIsFailPref.getValue(this, delegatedProperties[0]);
  }

  /**
   * Not private, because the anonymous failure callbacks in send call it and the two setters
   * below.
   */
  final void setLastIsFail(boolean value) {
    lastIsFailPref.setValue(this, delegatedProperties[0], value);
  }

  private final int getLastIsFailNum() {
    return
      ((Number)lastIsFailNumPref.getValue(this, delegatedProperties[1])).intValue();
  }

  final void setLastIsFailNum(int value) {
    lastIsFailNumPref.setValue(this, delegatedProperties[1], value);
  }

  private final String getLastIsFailMsg() {
    return (String)lastIsFailMsgPref.getValue(this, delegatedProperties[2]);
  }

  final void setLastIsFailMsg(String value) {
    lastIsFailMsgPref.setValue(this, delegatedProperties[2], value);
  }

  /**
   * Logs in debug mode and hands the event to the executor, so the caller never waits for storage
   * or upload.
   */
  public final void add(AppEvent appEvent) {
    Intrinsics.checkNotNullParameter(appEvent, "appEvent");
    if (Event.INSTANCE.isDebug()) {
      LogUtils.dTag("Event", new Object[]{Intrinsics.stringPlus("add appEvent: ", appEvent)});
    }

    singleThreadExecutor.execute(new AppEventTask(appEvent, 0));
  }

  /**
   * Queues a flush with the given reason on the same executor; it runs after any work already
   * queued.
   */
  public final void flush(FlushReason reason) {
    Intrinsics.checkNotNullParameter(reason, "reason");
    singleThreadExecutor.execute(new androidx.activity.PostedTask(reason, 22));
  }

  /**
   * Queues a move of the in-memory events to disk.
   */
  public final void persistToDisk() {
    singleThreadExecutor.execute(new AppEventRunnable(8));
  }

  /**
   * Queues one event to be sent on its own; the in-memory collection is left as it is.
   */
  public final void sendEventToServer(AppEvent appEvent) {
    Intrinsics.checkNotNullParameter(appEvent, "appEvent");
    singleThreadExecutor.execute(new AppEventTask(appEvent, 1));
  }

  static {
    KProperty[] properties = new KProperty[3];
    KProperty lastIsFailRef = new MutablePropertyReference1Impl(AppEventQueue.class, "lastIsFail", "getLastIsFail()Z", 0);
    properties[0] = lastIsFailRef;
    properties[1] = new MutablePropertyReference1Impl(AppEventQueue.class, "lastIsFailNum", "getLastIsFailNum()I", 0);
    properties[2] = new MutablePropertyReference1Impl(AppEventQueue.class, "lastIsFailMsg", "getLastIsFailMsg()Ljava/lang/String;", 0);
    delegatedProperties = properties;
    INSTANCE = new AppEventQueue();
    lastIsFailPref = new Preference("keyLastIsFail", false);
    lastIsFailNumPref = new Preference("keyLastIsFail_num", 0);
    lastIsFailMsgPref = new Preference("keyLastIsFail_msg", "");
    // Starts with an empty collection; the disk store is read only when a flush runs.
    appEventCollection = new AppEventCollection(null, 1, null);
    singleThreadExecutor = Executors.newSingleThreadScheduledExecutor();
    // Built-in uploader: it turns each event into a map, JSON-encodes the list and posts it
    // together with the current promo attribution fields. An empty list sends no request, and the
    // callback is never called.
    action = new Action() {
      @Override
      public void upload(List<AppEvent> appEvents, Callback<Boolean> callback) {
        Intrinsics.checkNotNullParameter(
            appEvents,
            "appEvents"
        );
        Intrinsics.checkNotNullParameter(
            callback,
            "callback"
        );
        if (!appEvents.isEmpty()) {
          // In debug mode the same parameters are logged before the request; the event maps are
          // built twice, once for the log and once for the request.
          if (Event.INSTANCE.isDebug()) {
            ArrayList eventMaps = new ArrayList<>();
            for (AppEvent appEvent : appEvents) {
              CollectionsKt.addAll(eventMaps, CollectionsKt.listOf(appEvent.toMap()));
            }
            LogUtils.dTag(
                "Event",
                new Object[]{MapsKt.mapOf(new Pair[]{
                    new Pair("events", GsonUtils.toJson(eventMaps)),
                    new Pair("svc", "76"),
                    new Pair("promo_source", PromoAdapter.INSTANCE.getPromoSource()),
                    new Pair("promo_campaign", PromoAdapter.INSTANCE.getPromoCampaign()),
                    new Pair("promo_adgroup", PromoAdapter.INSTANCE.getPromoAdgroup()),
                    new Pair("promo_creative", PromoAdapter.INSTANCE.getPromoCreative()),
                    new Pair("promo_adgroup_id", PromoAdapter.INSTANCE.getPromoAdgroupId()),
                    new Pair("promo_campaign_id", PromoAdapter.INSTANCE.getPromoCampaignId()),
                    new Pair("promo_msg", PromoAdapter.INSTANCE.getPromoMsg()),
                    new Pair("promo_ad", PromoAdapter.INSTANCE.getPromoAd()),
                    new Pair("promo_network_type", PromoAdapter.INSTANCE.getPromoNetworkType()),
                    new Pair("promo_sdk_timestamp", String.valueOf(PromoAdapter.INSTANCE.getPromoSdkTimestamp())),
                    new Pair("attributed", String.valueOf(PromoAdapter.INSTANCE.getAttributed())),
                    new Pair("attribute_type", PromoAdapter.INSTANCE.getAttributedType())
                })});
          }

          ArrayList eventMaps = new ArrayList<>();
          for (AppEvent appEvent : appEvents) {
            CollectionsKt.addAll(eventMaps, CollectionsKt.listOf(appEvent.toMap()));
          }
          HttpHelper.INSTANCE.request(
              "api/v1/event",
              MapsKt.mapOf(new Pair[]{
                  new Pair("events", GsonUtils.toJson(eventMaps)),
                  new Pair("svc", "76"),
                  new Pair("promo_source", PromoAdapter.INSTANCE.getPromoSource()),
                  new Pair("promo_campaign", PromoAdapter.INSTANCE.getPromoCampaign()),
                  new Pair("promo_adgroup", PromoAdapter.INSTANCE.getPromoAdgroup()),
                  new Pair("promo_creative", PromoAdapter.INSTANCE.getPromoCreative()),
                  new Pair("promo_adgroup_id", PromoAdapter.INSTANCE.getPromoAdgroupId()),
                  new Pair("promo_campaign_id", PromoAdapter.INSTANCE.getPromoCampaignId()),
                  new Pair("promo_msg", PromoAdapter.INSTANCE.getPromoMsg()),
                  new Pair("promo_ad", PromoAdapter.INSTANCE.getPromoAd()),
                  new Pair("promo_network_type", PromoAdapter.INSTANCE.getPromoNetworkType()),
                  new Pair("promo_sdk_timestamp", String.valueOf(PromoAdapter.INSTANCE.getPromoSdkTimestamp())),
                  new Pair("attributed", String.valueOf(PromoAdapter.INSTANCE.getAttributed())),
                  new Pair("attribute_type", PromoAdapter.INSTANCE.getAttributedType())
              }),
              new Callback<Res<Object>>() {
                @Override
                public void onSuccess(Res<Object> res) {
                  Intrinsics.checkNotNullParameter(res, "t");
                  // The caller learns whether the response succeeded before the response data is
                  // looked at.
                  callback.onSuccess(res.isSuccessful());
                  if (Event.INSTANCE.isDebug()) {
                    LogUtils.dTag("Event", new Object[]{Intrinsics.stringPlus("upload event result data: ", res)});
                  }

                  try {
                    // When the code field is 0 and data is present, the data is turned back into
                    // JSON and read as a LambdaOrigin to update promo attribution. Any error here
                    // is printed and never reaches the caller.
                    if (res.getC() == 0 && res.getD() != null) {
                      Object parsed = (new Gson()).fromJson(GsonUtils.toJson(res.getD()), LambdaOrigin.class);
                      Intrinsics.checkNotNullExpressionValue(
                          parsed,
                          "Gson().fromJson(\n       \u2026                        )"
                      );
                      LambdaOrigin origin = (LambdaOrigin)parsed;
                      AdOriginHelper.INSTANCE.updatePromo(origin);
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }

                @Override
                public void onFailed(AppException e) {
                  Intrinsics.checkNotNullParameter(e, "e");
                  // Failures go straight to the caller, which decides whether to store the events
                  // again.
                  callback.onFailed(e);
                }

                @Override
                public void onRequest() {
                  callback.onRequest();
                }
              }
          );
        }
      }
    };
  }

  /**
   * Flushes with reason TIMER after clearing the pending timer.
   */
  public static void runScheduledFlush() {
    if (Event.INSTANCE.isDebug()) {
      LogUtils.dTag("Event", new Object[]{"scheduledFuture schedule"});
    }

    scheduledFuture = null;
    INSTANCE.flushAndWait(FlushReason.TIMER);
  }

  /**
   * Flushes now with the caller's reason and leaves any pending timer in place.
   */
  public static void runFlush(FlushReason reason) {
    Intrinsics.checkNotNullParameter(reason, "$reason");
    INSTANCE.flushAndWait(reason);
  }

  /**
   * Sends a single event with reason IMMEDIATELY, so the in-memory collection is neither sent nor
   * replaced. An AppInstall event that may not be sent is still kept on disk.
   */
  public static void runSendEventToServer(AppEvent appEvent) {
    Intrinsics.checkNotNullParameter(appEvent, "$appEvent");
    INSTANCE.sendEventsToServer(FlushReason.IMMEDIATELY, CollectionsKt.listOf(appEvent));
  }
}
