/*
 * Runs one of many short jobs on whichever thread executes it, choosing the job by the int given
 * at construction and casting the stored object to the type that job needs. The jobs are
 * unrelated: styling a popup's input line, flushing events, writing preferences, uploading a
 * measurement snapshot, syncing dropdown state, sizing a folded ad, finishing screens and running
 * or clearing stored runnables. Two branches lock shared objects: the preference writer's item
 * deque, and the flusher together with its snapshot. They read state there that other threads may
 * change.
 */
package androidx.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.c2f.ad.view.ADNativeFoldView;
import com.c2f.main.MainActivity;
import com.c2f.widget.LockscreenWidget;
import com.c2f.widget.NatAdDialog;
import com.lambda.adlib.admob.AdmobTask;
import com.lambda.adlib.appinstall.AppInstallNotify;
import com.lambda.common.event.core.AppEventQueue;
import com.lambda.common.event.core.FlushReason;
import com.blankj.utilcode.util.SizeUtils;
import com.findmyphone.antitheft.databinding.ActivityMainBinding;
import com.findmyphone.antitheft.databinding.HomeBinding;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import adloader.AdLoader;
import ads.AdLoadTask;
import app.click.AdDialogCountdownJobKt;
import drawable.XPopupUtils;
import endicon.DropdownController;
import endicon.DropdownHelper;
import app.clap.home.HomeFragment;
import measurement.MeasurementFlusher;
import messaging.IntentTask;
import metadata.Snapshot;
import metadata.Uploader;
import prefs.PrefsWriter;
import streams.StreamUtils;
import sync.Gate;
import theme.PopupTheme;
import upload.UploadTarget;
import work.WorkerPool;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Runs one of several posted tasks; {@code kind} selects the task and {@code target} is its target.
 */
public final class PostedTask implements Runnable {
    /**
     * Chooses the branch of run; a value with no case of its own reaches default.
     */
    public final int kind;
    public final Object target;

    public PostedTask(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final void run() {
        // Any selector without its own case, including 3 and 12, falls to default, which treats target
        // as a Runnable.
        switch (this.kind) {
            default: {
                // A target that is not a Runnable throws ClassCastException here, and a null target does
                // nothing.
                final Runnable runnable = (Runnable)this.target;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 23: {
                final InputConfirmPopupView inputConfirmPopupView = (InputConfirmPopupView)this.target;
                // A width of zero means the view has not been measured yet, so no drawables are
                // built and the background is left as it was.
                if (inputConfirmPopupView.O.getMeasuredWidth() > 0) {
                    // Both bitmaps match the measured width: grey for the resting look, and the
                    // theme's primary colour for the focused look.
                    final BitmapDrawable solidDrawable = XPopupUtils.createBitmapDrawable(inputConfirmPopupView.getContext(), inputConfirmPopupView.O.getMeasuredWidth(), Color.parseColor("#888888"));
                    final BitmapDrawable solidDrawable2 = XPopupUtils.createBitmapDrawable(inputConfirmPopupView.getContext(), inputConfirmPopupView.O.getMeasuredWidth(), PopupTheme.primaryColor);
                    final View view = inputConfirmPopupView.O;
                    final StateListDrawable stateListDrawable = new StateListDrawable();
                    // A StateListDrawable uses the first state set that matches, so the focused
                    // entry must come before the empty catch-all or it would never show.
                    stateListDrawable.addState(new int[] { android.R.attr.state_focused }, solidDrawable2);
                    // An empty state array matches every state, so the grey drawable covers all
                    // cases that are not focused.
                    stateListDrawable.addState(new int[0], solidDrawable);
                    view.setBackgroundDrawable(stateListDrawable);
                    return;
                }
                return;
            }
            case 22: {
                AppEventQueue.runFlush((FlushReason)this.target);
                return;
            }
            case 21: {
                AppInstallNotify.notifyAppInstall((String)this.target);
                return;
            }
            case 19: {
                final IntentTask intentTask = (IntentTask)this.target;
                final StringBuilder sb = new StringBuilder();
                sb.append("Service took too long to process intent: ");
                sb.append(intentTask.intent.getAction());
                sb.append(" finishing.");
                Log.w("FirebaseMessaging", sb.toString());
                // Completes the waiting task with null so whatever waits on it is released even
                // though the intent was not fully processed.
                intentTask.completer.complete(null);
                return;
            }
            case 18: {
                final PrefsWriter prefsWriter = (PrefsWriter)this.target;
                // Holding the deque's lock during iteration stops writers that also lock it from
                // changing the deque partway through.
                synchronized ((ArrayDeque)prefsWriter.items) {
                    final SharedPreferences.Editor edit = ((SharedPreferences)prefsWriter.prefs).edit();
                    final String key = prefsWriter.key;
                    final StringBuilder sb2 = new StringBuilder();
                    // Each item, the last one included, is followed by the separator; for example,
                    // items a and b with "," give "a,b,".
                    for (String item : (ArrayDeque<String>)prefsWriter.items) {
                        sb2.append(item);
                        sb2.append(prefsWriter.separator);
                    }
                    // commit writes synchronously, so this thread blocks until the value is
                    // stored.
                    edit.putString(key, sb2.toString()).commit();
                }
                return;
            }
            case 17: {
                final Gate gate = (Gate)this.target;
                gate.setActive(false);
                return;
            }
            case 16: {
                Map map = null;
                final MeasurementFlusher measurementFlusher = (MeasurementFlusher)this.target;
                ((AtomicReference)measurementFlusher.pending).set(null);
                synchronized (measurementFlusher) {
                    // The mark flags unsaved changes; when it is clear there is nothing to send
                    // and map stays null.
                    if (((AtomicMarkableReference)measurementFlusher.cache).isMarked()) {
                        final Snapshot snapshot = (Snapshot)((AtomicMarkableReference)measurementFlusher.cache).getReference();
                        synchronized (snapshot) {
                            // The copy is taken under the snapshot's own lock, so the upload works
                            // on a fixed map that later edits to entries do not alter.
                            map = Collections.unmodifiableMap(new HashMap<>(snapshot.entries));
                        }
                        ((AtomicMarkableReference)measurementFlusher.cache).set((Snapshot)((AtomicMarkableReference)measurementFlusher.cache).getReference(), false);
                    }
                }
                // The upload happens after both locks are released, so threads waiting on the
                // flusher are not held up for its duration.
                if (map != null) {
                    final UploadTarget uploadTarget = (UploadTarget)measurementFlusher.sink;
                    ((Uploader)uploadTarget.uploader).upload(map, (String)uploadTarget.key, measurementFlusher.type);
                }
                return;
            }
            case 15: {
                final DropdownHelper dropdownHelper = (DropdownHelper)this.target;
                // The dropdown's real popup state is read once and written both through the setter
                // and to lastShowing, so the two agree.
                final boolean popupShowing = dropdownHelper.dropdown.isPopupShowing();
                dropdownHelper.setPopupShowing(popupShowing);
                dropdownHelper.lastShowing = popupShowing;
                return;
            }
            case 14: {
                ((DropdownController)this.target).setPopupShowing(true);
                return;
            }
            case 11: {
                final AdLoadTask adLoadTask = (AdLoadTask)this.target;
                ((AdLoader)adLoadTask.loader).register(new AdmobTask(adLoadTask, 7));
                return;
            }
            case 10: {
                final NatAdDialog natAdDialog = (NatAdDialog)this.target;
                // The job runs in the global scope on the main dispatcher (it writes the dialog's
                // views), so it is not cancelled with the dialog.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> AdDialogCountdownJobKt.adDialogCountdownJob(natAdDialog, continuation));
                return;
            }
            case 9: {
                final LockscreenWidget lockscreenWidget = (LockscreenWidget)this.target;
                // The check skips finish on a screen that is already finishing or destroyed.
                if (!lockscreenWidget.isFinishing() && !lockscreenWidget.isDestroyed()) {
                    lockscreenWidget.finish();
                }
                return;
            }
            case 8: {
                final HomeFragment homeFragment = (HomeFragment)this.target;
                final Rect rect = new Rect();
                ((HomeBinding)homeFragment.getBinding()).adContainer.getGlobalVisibleRect(rect);
                // The visible height minus a band of (width minus 60dp) / 6 plus 60dp; for
                // example, with height 800, width 1080 and 60dp = 180px, the band is 900 / 6 + 180
                // = 330, so n = 470. A short visible rect makes n negative, and that value is
                // passed on unchanged.
                final int n = rect.height() - ((rect.width() - SizeUtils.dp2px(60.0f)) / 6 + SizeUtils.dp2px(60.0f));
                final FragmentActivity activity = homeFragment.getActivity();
                final MainActivity mainActivity = null;
                MainActivity mainActivity2;
                // Only a MainActivity host goes on; any other host, or a detached fragment whose
                // activity is null, ends the task below.
                if (activity instanceof MainActivity) {
                    mainActivity2 = (MainActivity)activity;
                }
                else {
                    mainActivity2 = null;
                }
                MainActivity mainActivity3 = mainActivity;
                if (mainActivity2 != null) {
                    mainActivity3 = mainActivity2;
                }
                if (mainActivity3 == null) {
                    return;
                }
                final ADNativeFoldView adFold = ((ActivityMainBinding)mainActivity3.getBinding()).nativeAdAv;
                // When the binding has no folded ad view, the height is dropped.
                if (adFold != null) {
                    adFold.setFoldAdHeight(n);
                    return;
                }
                return;
            }
            case 6: {
                ((WorkerPool)this.target).drain();
                return;
            }
            case 5: {
                StreamUtils.closeQuietly((InputStream)this.target);
                return;
            }
            case 2: {
                // Hands the reporter to its static runnable logic.
                FullyDrawnReporter.reportRunnable((FullyDrawnReporter)this.target);
                return;
            }
            case 1: {
                final ReportFullyDrawnExecutor holder = (ReportFullyDrawnExecutor)this.target;
                final Runnable task = holder.currentRunnable;
                // The stored task runs at most once per posting and is cleared only after run
                // returns, so if it throws, the field stays set.
                if (task != null) {
                    task.run();
                    holder.currentRunnable = null;
                }
                return;
            }
        }
    }
}
