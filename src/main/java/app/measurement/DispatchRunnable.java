/*
 * Executes one deferred action chosen by an integer code. The actions cover conditional user
 * properties, instance ids, trigger URI registration and its retry backoff, session ids, consent,
 * service connection events, upload controller start-up, task continuations and listener delivery,
 * plus a few preference, toast and UI updates. Each instance is built once with its code, payload
 * and target, and run casts those two objects to whatever its branch expects. A payload or target
 * of the wrong type for the code therefore fails with ClassCastException when run is called, not
 * at construction. Many branches assert they are on the worker thread before they touch shared
 * runtime, preference or database state.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzov;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import base.RuntimeComponent;
import callbacks.TaggedCallback;
import com.google.android.gms.common.internal.Preconditions;
import db.PpsServiceConnection;
import db.ReadingPrefs;
import events.EventDispatcher;
import events.PendingEvent;
import exec.InlineExecutor;
import futures.FutureUtils;
import helpers.ValueHolder;
import jobs.JobHelper;
import model.ContentItem;
import queue.PendingEventQueue;
import com.google.android.gms.tasks.Task;
import tasks.AsyncResultImpl;
import com.google.android.gms.tasks.OnCompleteListener;
import tasks.ContinuationListener;
import com.google.android.gms.tasks.OnFailureListener;
import tasks.ListenerEntry;
import tasks.ResultContinuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import tasks.ResultExecutors;
import com.google.android.gms.tasks.OnSuccessListener;
import text.ToStringBuilder;
import ui.ContentController;
import ui.ContentUpdate;

// Runs one of several queued actions; the type selects the action and how payload and target are read.
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run and also decides whether toString gives a custom description, which
     * happens only for 20.
     */
    public final int type;
    /**
     * Left non-final; it holds each branch's input, and for the event-dispatcher constructor it
     * holds a new PendingEventQueue that the default branch polls.
     */
    public Object payload;
    public final Object target;

    /**
     * Argument order here is target, type, payload, while the next constructor takes payload,
     * target, type, so a caller must use the overload that matches its argument order or the casts
     * in run fail.
     */
    public DispatchRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    public DispatchRunnable(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes type 11, which appends the runnable to the controller's pending task list and then
     * runs the pending tasks.
     */
    public DispatchRunnable(UploadController controller, Runnable runnable) {
        this.type = 11;
        this.payload = controller;
        this.target = runnable;
    }

    /**
     * Type 27 has no case of its own, so run falls to the default branch and polls one event from
     * this queue.
     */
    public DispatchRunnable(EventDispatcher dispatcher) {
        this.type = 27;
        this.target = dispatcher;
        this.payload = new PendingEventQueue();
    }

    @Override
    public final void run() {
        // Every case ends in a return or a throw, so no case falls through into the next one.
        switch (this.type) {
            case 0:
                MeasurementServiceStub serviceStub = (MeasurementServiceStub) this.target;
                serviceStub.controller.checkControllerReady();
                zzai property = (zzai) this.payload;
                // A null from property.userProperty.getValue() means clear the conditional property; otherwise set
                // it. Either way, nothing happens when no app metadata is stored for the app id.
                if (property.userProperty.getValue() == null) {
                    UploadController controller = serviceStub.controller;
                    String appId = property.appId;
                    // A null appId throws here, before any metadata lookup; the set path below
                    // performs the same check.
                    Preconditions.checkNotNull(appId);
                    zzr metadata = controller.loadAppMetadata(appId);
                    if (metadata != null) {
                        UploadController clearController = serviceStub.controller;
                        clearController.clearConditionalProperty(property, metadata);
                        return;
                    }
                    return;
                }
                UploadController setController = serviceStub.controller;
                String appId2 = property.appId;
                Preconditions.checkNotNull(appId2);
                zzr metadata2 = setController.loadAppMetadata(appId2);
                if (metadata2 != null) {
                    UploadController setController2 = serviceStub.controller;
                    setController2.setConditionalProperty(property, metadata2);
                    return;
                }
                return;
            case 1:
                // In this case the manager is the payload and the new instance id is the target,
                // the reverse of most other cases.
                EventManager instanceIdManager = (EventManager) this.payload;
                MeasurementRuntime instanceIdRuntime = (MeasurementRuntime) instanceIdManager.runtime;
                AppInfo appInfo = instanceIdRuntime.getAppInfo();
                String newInstanceId = (String) this.target;
                String oldInstanceId = appInfo.instanceId;
                boolean changed = true;
                // Reset runs only when a previous id existed and differs: old "a" to new "b"
                // resets, while old null to "b", or "a" to "a", only stores the id.
                if (oldInstanceId == null || oldInstanceId.equals(newInstanceId)) {
                    changed = false;
                }
                // The new id is stored before reset is called, whichever way the comparison went.
                appInfo.instanceId = newInstanceId;
                if (changed) {
                    instanceIdRuntime.getAppInfo().reset();
                    return;
                }
                return;
            case 2:
                EventManager triggerManager = (EventManager) this.payload;
                triggerManager.checkOnWorkerThread();
                // Below API level 30 the trigger list is ignored entirely; nothing is queued and
                // no registration is started.
                if (Build.VERSION.SDK_INT >= 30) {
                    List triggers = (List) this.target;
                    MeasurementPrefs triggerPrefs = ((MeasurementRuntime) triggerManager.runtime).preferences;
                    MeasurementRuntime.checkCreated(triggerPrefs);
                    // The stored timestamps are keyed by trigger source and are read back as boxed
                    // Long values for the comparison below.
                    SparseArray timestamps = triggerPrefs.getTriggerTimestamps();
                    Iterator iterator = triggers.iterator();
                    while (iterator.hasNext()) {
                        zzov trigger = (zzov) iterator.next();
                        int triggerSource = trigger.source;
                        // A trigger is queued if its source has no stored timestamp or the stored
                        // one is strictly older than trigger.timestamp. For example, stored 500 and
                        // trigger.timestamp 500 is skipped, while stored 499 is queued.
                        if (!timestamps.contains(triggerSource) || ((Long) timestamps.get(triggerSource)).longValue() < trigger.timestamp) {
                            triggerManager.getPendingTriggers().add(trigger);
                        }
                    }
                    // Called once, after the whole list has been scanned, even when no trigger was
                    // queued.
                    triggerManager.registerNextTrigger();
                    return;
                }
                return;
            case 3:
                RuntimeComponent sessionComponent = (EventManager) this.target;
                DeferredTask deferredTask = ((MeasurementRuntime) sessionComponent.runtime).deferredTask;
                MeasurementRuntime.checkReady(deferredTask);
                // The id stays null unless analytics storage consent is granted, the session is
                // not expired at the current wall-clock time, and the stored session id is not 0.
                Long sessionId = null;
                MeasurementPrefs consentPrefs = ((MeasurementRuntime) deferredTask.runtime).preferences;
                MeasurementRuntime.checkCreated(consentPrefs);
                if (!consentPrefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    Logger consentLogger = ((MeasurementRuntime) deferredTask.runtime).logger;
                    MeasurementRuntime.checkLoggerReady(consentLogger);
                    consentLogger.debug.log("Analytics storage consent denied; will not get session id");
                } else {
                    MeasurementPrefs sessionPrefs = ((MeasurementRuntime) deferredTask.runtime).preferences;
                    MeasurementRuntime.checkCreated(sessionPrefs);
                    // An expired session or a stored id of 0 yields no id, even when consent is
                    // granted; both paths then answer the receiver with null.
                    if (!sessionPrefs.isSessionExpired(System.currentTimeMillis()) && sessionPrefs.sessionId.get() != 0) {
                        sessionId = Long.valueOf(sessionPrefs.sessionId.get());
                    }
                }
                // A found id goes through utils.sendLong; only the null send below catches and
                // logs a RemoteException in this branch.
                if (sessionId != null) {
                    MeasurementUtils utils = ((MeasurementRuntime) sessionComponent.runtime).utils;
                    MeasurementRuntime.checkCreated(utils);
                    utils.sendLong((com.google.android.gms.internal.measurement.BundleReceiver) this.payload, sessionId.longValue());
                    return;
                }
                try {
                    ((com.google.android.gms.internal.measurement.BundleReceiver) this.payload).send(null);
                    return;
                } catch (RemoteException e) {
                    Logger sessionLogger = ((MeasurementRuntime) sessionComponent.runtime).logger;
                    MeasurementRuntime.checkLoggerReady(sessionLogger);
                    sessionLogger.error.logWith(e, "getSessionId failed with exception");
                    return;
                }
            // Forwards the Boolean payload to setCollectionEnabled, with the second argument
            // always passed as true.
            case 4:
                ((EventManager) this.target).setCollectionEnabled((Boolean) this.payload, true);
                return;
            case 5:
                RuntimeComponent dmaComponent = (EventManager) this.target;
                MeasurementRuntime dmaRuntime = (MeasurementRuntime) dmaComponent.runtime;
                MeasurementPrefs dmaPrefs = dmaRuntime.preferences;
                MeasurementRuntime.checkCreated(dmaPrefs);
                dmaPrefs.checkOnWorkerThread();
                DmaConsent storedConsent = dmaPrefs.getDmaConsent();
                DmaConsent proposedConsent = (DmaConsent) this.payload;
                // Only a proposed source that takes precedence over the stored source replaces the
                // saved DMA settings; otherwise the proposal is logged at info level and dropped.
                if (ConsentState.hasPrecedence(proposedConsent.source, storedConsent.source)) {
                    SharedPreferences.Editor editor = dmaPrefs.getPreferences().edit();
                    editor.putString("dma_consent_settings", proposedConsent.settings);
                    // apply updates the preferences in memory at once and writes them to disk in
                    // the background, so the service notification below can start before the write
                    // finishes.
                    editor.apply();
                    Logger dmaLogger = dmaRuntime.logger;
                    MeasurementRuntime.checkLoggerReady(dmaLogger);
                    dmaLogger.verbose.logWith(proposedConsent, "Setting DMA consent(FE)");
                    MeasurementRuntime consentRuntime = (MeasurementRuntime) dmaComponent.runtime;
                    // Compatibility is checked once, and the client is fetched again for the call
                    // itself.
                    boolean compatible = consentRuntime.getServiceClient().isServiceCompatible();
                    ServiceClient consentClient = consentRuntime.getServiceClient();
                    // A compatible service gets a ClientTask of kind 1. Otherwise a
                    // ClientMetadataTask of kind 4, carrying metadata built with false, is sent
                    // only if the service is connectable, and nothing is sent when it is not.
                    if (compatible) {
                        consentClient.checkOnWorkerThread();
                        consentClient.checkInitialized();
                        consentClient.runOnService(new ClientTask(consentClient, 1));
                        return;
                    } else {
                        consentClient.checkOnWorkerThread();
                        consentClient.checkInitialized();
                        if (consentClient.isServiceConnectable()) {
                            consentClient.runOnService(new ClientMetadataTask(consentClient, consentClient.buildAppMetadata(false), 4));
                            return;
                        }
                        return;
                    }
                } else {
                    Logger ignoredLogger = ((MeasurementRuntime) dmaComponent.runtime).logger;
                    MeasurementRuntime.checkLoggerReady(ignoredLogger);
                    ignoredLogger.info.logWith(proposedConsent.source, "Lower precedence consent source ignored, proposed source");
                    return;
                }
            case 6:
                // The manager comes from the service's runtime, and checkReady runs on it before
                // its interceptor is read or replaced.
                EventManager interceptorManager = ((AppMeasurementDynamiteService) this.target).runtime.eventManager;
                MeasurementRuntime.checkReady(interceptorManager);
                TaggedCallback interceptor = (TaggedCallback) this.payload;
                interceptorManager.checkOnWorkerThread();
                interceptorManager.checkInitialized();
                // A non-null interceptor that differs from the current one may be set only when
                // none is installed, or checkState throws. Passing null, or the instance already
                // set, always succeeds, and null clears the slot.
                if (!(interceptor == null || interceptor == interceptorManager.eventInterceptor)) {
                    Preconditions.checkState(interceptorManager.eventInterceptor == null, "EventInterceptor already set.");
                }
                interceptorManager.eventInterceptor = interceptor;
                return;
            case 7:
                ServiceClient screenClient = (ServiceClient) this.target;
                RemoteService service = screenClient.service;
                MeasurementRuntime screenRuntime = (MeasurementRuntime) screenClient.runtime;
                // Without a bound service the screen is not kept for later; an error is logged and
                // the update is lost.
                if (service == null) {
                    Logger screenLogger = screenRuntime.logger;
                    MeasurementRuntime.checkLoggerReady(screenLogger);
                    screenLogger.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.payload;
                    // A null screen is sent as id 0 with a null name and a null class, along with
                    // the package name.
                    if (screenInfo == null) {
                        service.setCurrentScreen(0, null, null, screenRuntime.context.getPackageName());
                    } else {
                        service.setCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass, screenRuntime.context.getPackageName());
                    }
                    // Reached only after a successful call, so a RemoteException leaves the idle
                    // timer untouched.
                    screenClient.resetIdleTimer();
                    return;
                } catch (RemoteException e2) {
                    Logger screenErrorLogger = ((MeasurementRuntime) screenClient.runtime).logger;
                    MeasurementRuntime.checkLoggerReady(screenErrorLogger);
                    screenErrorLogger.error.logWith(e2, "Failed to send current screen to the service");
                    return;
                }
            case 8:
                // Delegates to the static disconnect handler with the connection's client and the
                // component name that disconnected.
                ServiceClient.onServiceDisconnected(((ClientConnection) this.target).client, (ComponentName) this.payload);
                return;
            case 9:
                ServiceClient failedClient = ((ClientConnection) this.target).client;
                // The service reference is cleared before either the immediate or the delayed path
                // below runs.
                failedClient.service = null;
                // Disconnect handling runs at once unless the delayedReconnect flag is on and the
                // error code is exactly 7777. For example, code 7777 with the flag off, or any
                // other code with the flag on, takes the immediate path.
                if (!((MeasurementRuntime) failedClient.runtime).config.isEnabled(null, Flags.delayedReconnect) || ((ConnectionResult) this.payload).getErrorCode() != 7777) {
                    failedClient.handleDisconnect();
                    return;
                }
                // The single-thread scheduler is created on the first delayed reconnect and is
                // reused for later ones.
                if (failedClient.reconnectExecutor == null) {
                    failedClient.reconnectExecutor = Executors.newScheduledThreadPool(1);
                }
                // The reconnect task wraps this runnable under code 28 and fires after the number
                // of milliseconds held by the reconnectDelay flag.
                failedClient.reconnectExecutor.schedule(new app.measurement.ReconnectTask(this, 28), ((Long) Flags.reconnectDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
                return;
            case 10:
                // The payload is the job helper and the target is the job parameters that get
                // reported as finished.
                JobHelper jobCallback = (JobHelper) this.payload;
                JobParameters jobParameters = (JobParameters) this.target;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobServiceHost) jobCallback.host).finishJob(jobParameters);
                return;
            case 11:
                UploadController queueController = (UploadController) this.payload;
                queueController.checkControllerReady();
                Runnable runnable = (Runnable) this.target;
                // The worker-thread assertion comes before the list is touched, because the
                // pending list is created and appended here without any lock.
                queueController.getScheduler().assertWorkerThread();
                // The list is created lazily on first use; each runnable is appended, then
                // runPendingTasks is called whether or not the list was just created.
                if (queueController.pendingTasks == null) {
                    queueController.pendingTasks = new ArrayList();
                }
                queueController.pendingTasks.add(runnable);
                queueController.runPendingTasks();
                return;
            case 12:
                UploadController initController = (UploadController) this.target;
                // Builds the upload components in a fixed order: watcher, database, config package
                // source, state, config loader, no-op task, session, and then dispatcher. Steps
                // further down read fields set earlier, such as database and uploadState.
                initController.getScheduler().assertWorkerThread();
                initController.uploadWatcher = new UploadWatcher(initController);
                MeasurementDatabase database = new MeasurementDatabase(initController);
                database.initialize();
                initController.database = database;
                UploadConfig uploadConfig = initController.getUploadConfig();
                // A null package source throws here instead of leaving the upload config without
                // one.
                Preconditions.checkNotNull(initController.packageSource);
                uploadConfig.packageSource = initController.packageSource;
                UploadState uploadState = new UploadState(initController);
                uploadState.initialize();
                initController.uploadState = uploadState;
                ConfigLoader configLoader = new ConfigLoader(initController);
                configLoader.initialize();
                initController.configLoader = configLoader;
                NoOpTask noOpTask = new NoOpTask(initController);
                noOpTask.initialize();
                initController.noOpTask = noOpTask;
                UploadSession uploadSession = new UploadSession(initController);
                uploadSession.initialize();
                initController.session = uploadSession;
                initController.dispatcher = new UploadDispatcher(initController);
                // A count mismatch is only logged as an error; start-up still completes, and
                // initialized is set to true.
                if (initController.initializedCount != initController.expectedCount) {
                    Logger initLogger = initController.getLogger();
                    Integer initializedCount = initController.initializedCount;
                    Integer expectedCount = initController.expectedCount;
                    initLogger.error.logWithTwo(initializedCount, "Not all upload components initialized", expectedCount);
                }
                // The flag is set before the cleanup steps below, so they run while the controller
                // is already marked initialized.
                initController.initialized.set(true);
                initController.getLogger().verbose.log("UploadController is now fully initialized");
                initController.getScheduler().assertWorkerThread();
                MeasurementDatabase cleanupDatabase = initController.database;
                UploadController.checkComponent(cleanupDatabase);
                cleanupDatabase.deleteExpiredData();
                MeasurementDatabase triggerDatabase = initController.database;
                UploadController.checkComponent(triggerDatabase);
                triggerDatabase.checkOnWorkerThread();
                triggerDatabase.checkInitialized();
                if (triggerDatabase.isAvailable()) {
                    Flag maxAge = Flags.triggerUriMaxAge;
                    // A max age of 0 turns off stale trigger URI cleanup entirely.
                    if (((Long) maxAge.get(null)).longValue() != 0) {
                        SQLiteDatabase sqLiteDatabase = triggerDatabase.getDatabase();
                        MeasurementRuntime dbRuntime = (MeasurementRuntime) triggerDatabase.runtime;
                        // Deletes rows whose timestamp lies farther than the max age from now, in
                        // either direction. With now at 10000 and a max age of 3000, rows at 6000
                        // or 14000 are deleted (distance 4000), and a row at 8000 stays.
                        int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            Logger dbLogger = dbRuntime.logger;
                            MeasurementRuntime.checkLoggerReady(dbLogger);
                            dbLogger.verbose.logWith(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // Only a start-up that finds initTime at 0 records the current time; a stored
                // nonzero value is kept.
                if (initController.uploadState.initTime.get() == 0) {
                    LongPreference initTime = initController.uploadState.initTime;
                    initTime.set(System.currentTimeMillis());
                }
                // Runs last, after every component exists and the cleanup steps are done.
                initController.onInitialized();
                return;
            case 13:
                Task source = (Task) this.payload;
                AsyncResultImpl sourceImpl = (AsyncResultImpl) source;
                boolean canceled = sourceImpl.canceled;
                AsyncResultImpl continuationResult = ((ContinuationListener) this.target).result;
                // A canceled source cancels the derived result without calling the continuation at
                // all.
                if (canceled) {
                    continuationResult.setCanceled();
                    return;
                }
                Object value;
                try {
                    value = ((ContinuationListener) this.target).continuation.then(source);
                } catch (RuntimeExecutionException executionException) {
                    Exception failure;
                    // A RuntimeExecutionException is unwrapped to its cause when that cause is an
                    // Exception; an Error cause, or no cause, keeps the wrapper itself as the
                    // failure.
                    if (!(executionException.getCause() instanceof Exception)) {
                        failure = executionException;
                    } else {
                        failure = (Exception) executionException.getCause();
                    }
                    ((ContinuationListener) this.target).result.setException(failure);
                    return;
                } catch (Exception exception) {
                    ((ContinuationListener) this.target).result.setException(exception);
                    return;
                }
                // Reached only when the continuation returned normally; its value, possibly null,
                // becomes the result.
                continuationResult.setResult(value);
                return;
            case 14:
                ContinuationListener chainListener = (ContinuationListener) this.target;
                Task next;
                try {
                    // Unlike case 13, this branch does not check the source for cancellation
                    // first; the continuation receives the source task as it is.
                    next = (Task) chainListener.continuation.then((Task) this.payload);
                } catch (RuntimeExecutionException chainException) {
                    if (chainException.getCause() instanceof Exception) {
                        chainListener.result.setException((Exception) chainException.getCause());
                        return;
                    } else {
                        chainListener.result.setException((Exception) chainException);
                        return;
                    }
                } catch (Exception chainFailure) {
                    chainListener.result.setException(chainFailure);
                    return;
                }
                // A null task cannot be chained, so the failure is reported through the listener's
                // own onFailure.
                if (next == null) {
                    chainListener.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The same listener is attached for success, failure and cancel on the immediate
                // executor, so whichever outcome next reaches is passed on, on the thread that
                // completes next.
                InlineExecutor executor = ResultExecutors.immediate;
                next.addOnSuccessListener(executor, chainListener);
                next.addOnFailureListener(executor, chainListener);
                next.addOnCanceledListener(executor, chainListener);
                return;
            case 15:
                ListenerEntry completeEntry = (ListenerEntry) this.target;
                // The lock on delegate serializes this delivery with other code that locks that
                // object, and the null check skips a listener that is no longer set.
                synchronized (completeEntry.delegate) {
                    if (completeEntry.listener != null) {
                        ((OnCompleteListener) completeEntry.listener).onComplete((Task) this.payload);
                    }
                }
                return;
            case 16:
                ListenerEntry failureEntry = (ListenerEntry) this.target;
                synchronized (failureEntry.delegate) {
                    if (failureEntry.listener != null) {
                        OnFailureListener failureListener = (OnFailureListener) failureEntry.listener;
                        // A failed task must carry an exception; if it is null, this throws before
                        // the listener is called.
                        Exception failureException = ((Task) this.payload).getException();
                        Preconditions.checkNotNull(failureException);
                        failureListener.onFailure(failureException);
                    }
                }
                return;
            case 17:
                ListenerEntry resultEntry = (ListenerEntry) this.target;
                synchronized (resultEntry.delegate) {
                    if (resultEntry.listener != null) {
                        ((OnSuccessListener) resultEntry.listener).onSuccess(((Task) this.payload).getResult());
                    }
                }
                return;
            case 18:
                ListenerEntry successEntry = (ListenerEntry) this.target;
                Task successNext;
                try {
                    // The continuation receives the source task's result, not the task itself.
                    // getResult can itself throw, and the catches below route that to failure or
                    // to cancel.
                    successNext = ((ResultContinuation) successEntry.delegate).then((Object) ((Task) this.payload).getResult());
                } catch (RuntimeExecutionException successException) {
                    if (successException.getCause() instanceof Exception) {
                        successEntry.onFailure((Exception) successException.getCause());
                        return;
                    } else {
                        successEntry.onFailure((Exception) successException);
                        return;
                    }
                } catch (CancellationException unused) {
                    // A CancellationException from the continuation cancels the derived task
                    // instead of failing it.
                    successEntry.onCanceled();
                    return;
                } catch (Exception successFailure) {
                    successEntry.onFailure(successFailure);
                    return;
                }
                if (successNext != null) {
                    InlineExecutor successExecutor = ResultExecutors.immediate;
                    successNext.addOnSuccessListener(successExecutor, successEntry);
                    successNext.addOnFailureListener(successExecutor, successEntry);
                    successNext.addOnCanceledListener(successExecutor, successEntry);
                    return;
                }
                // A null task from the continuation is reported as a NullPointerException failure
                // rather than left pending.
                successEntry.onFailure((Exception) new NullPointerException("Continuation returned null"));
                return;
            case 19:
                // A Throwable that is not an Exception, such as an Error, is wrapped in a
                // RuntimeException so the result still receives a failure.
                try {
                    ((AsyncResultImpl) this.payload).setResult(((Callable) this.target).call());
                    return;
                } catch (Exception callException) {
                    ((AsyncResultImpl) this.payload).setException(callException);
                    return;
                } catch (Throwable throwable) {
                    ((AsyncResultImpl) this.payload).setException(new RuntimeException(throwable));
                    return;
                }
            case 20:
                // Waits for the registration future. registered stays false if it threw, and cause
                // then holds either the ExecutionException's cause or the runtime exception or
                // error itself.
                boolean registered = false;
                Throwable cause = null;
                try {
                    FutureUtils.awaitDone((Future) this.payload);
                    registered = true;
                } catch (ExecutionException executionFailure) {
                    cause = executionFailure.getCause();
                } catch (RuntimeException | Error runtimeFailure) {
                    cause = runtimeFailure;
                }
                TaggedCallback registration = (TaggedCallback) this.target;
                // On success the backoff returns to 1, and the next queued trigger is attempted
                // immediately.
                if (registered) {
                    // The owner is the manager that started this registration; registeringTrigger
                    // is cleared on both the success and the failure paths.
                    EventManager registeredManager = (EventManager) registration.owner;
                    registeredManager.checkOnWorkerThread();
                    registration.finish();
                    registeredManager.registeringTrigger = false;
                    registeredManager.triggerBackoff = 1;
                    Logger registeredLogger = ((MeasurementRuntime) registeredManager.runtime).logger;
                    MeasurementRuntime.checkLoggerReady(registeredLogger);
                    registeredLogger.notice.logWith(((zzov) registration.item).uri, "Successfully registered trigger URI");
                    registeredManager.registerNextTrigger();
                    return;
                }
                EventManager failedManager = (EventManager) registration.owner;
                failedManager.checkOnWorkerThread();
                failedManager.registeringTrigger = false;
                MeasurementRuntime failedRuntime = (MeasurementRuntime) failedManager.runtime;
                // 1: retriable, 2: retry with backoff, 3: drop the URI
                int outcome = 2;
                // With the classifyTriggerErrors flag off, or with a null message, every failure
                // keeps the default outcome and retries with backoff.
                if (failedRuntime.config.isEnabled(null, Flags.classifyTriggerErrors)) {
                    String message = cause.getMessage();
                    // backgroundRestricted is reset on each classified failure and is set again
                    // only for a retriable message that contains "Background".
                    failedManager.backgroundRestricted = false;
                    if (message != null) {
                        // IllegalStateException, a message mentioning "garbage collected", or a
                        // class named ServiceUnavailableException counts as retriable. A
                        // SecurityException whose message does not end in READ_DEVICE_CONFIG drops
                        // the URI, and anything else backs off.
                        if (cause instanceof IllegalStateException || message.contains("garbage collected") || cause.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                            if (message.contains("Background")) {
                                failedManager.backgroundRestricted = true;
                            }
                            outcome = 1;
                        } else if (!(cause instanceof SecurityException) || message.endsWith("READ_DEVICE_CONFIG")) {
                            outcome = 2;
                        } else {
                            outcome = 3;
                        }
                    }
                }
                // Shifts the outcome to 0, 1 or 2 for the checks below.
                outcome--;
                Logger failureLogger = failedRuntime.logger;
                // Retriable: the trigger is re-queued and the backoff reset to 1, but no
                // registration is started or scheduled here.
                if (outcome == 0) {
                    MeasurementRuntime.checkLoggerReady(failureLogger);
                    LogArg retriableAppId = Logger.wrapValue(failedRuntime.getAppInfo().getAppId());
                    LogArg retriableCause = Logger.wrapValue(cause.toString());
                    failureLogger.warning.logWithTwo(retriableAppId, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", retriableCause);
                    failedManager.triggerBackoff = 1;
                    failedManager.getPendingTriggers().add((zzov) registration.item);
                } else if (outcome != 1) {
                    MeasurementRuntime.checkLoggerReady(failureLogger);
                    LogArg droppedAppId = Logger.wrapValue(failedRuntime.getAppInfo().getAppId());
                    failureLogger.error.logWithTwo(droppedAppId, "registerTriggerAsync failed. Dropping URI. App ID, Throwable", cause);
                    registration.finish();
                    failedManager.triggerBackoff = 1;
                    failedManager.registerNextTrigger();
                } else {
                    failedManager.getPendingTriggers().add((zzov) registration.item);
                    // Once the backoff is greater than maxTriggerBackoff, it resets to 1 and no
                    // retry is scheduled; the trigger stays queued for a later pass.
                    if (failedManager.triggerBackoff > ((Integer) Flags.maxTriggerBackoff.get(null)).intValue()) {
                        failedManager.triggerBackoff = 1;
                        MeasurementRuntime.checkLoggerReady(failureLogger);
                        LogArg laterAppId = Logger.wrapValue(failedRuntime.getAppInfo().getAppId());
                        LogArg laterCause = Logger.wrapValue(cause.toString());
                        failureLogger.warning.logWithTwo(laterAppId, "registerTriggerAsync failed. May try later. App ID, throwable", laterCause);
                        return;
                    }
                    MeasurementRuntime.checkLoggerReady(failureLogger);
                    LogArg backoffAppId = Logger.wrapValue(failedRuntime.getAppInfo().getAppId());
                    LogArg backoffDelay = Logger.wrapValue(String.valueOf(failedManager.triggerBackoff));
                    LogArg backoffCause = Logger.wrapValue(cause.toString());
                    failureLogger.warning.logWithThree("registerTriggerAsync failed. App ID, delay in seconds, throwable", backoffAppId, backoffDelay, backoffCause);
                    // The backoff doubles after each scheduled retry. A backoff of 1 gives a 1000
                    // ms delay, then 2000, then 4000, and so on until it passes the flag's
                    // maximum.
                    int delaySeconds = failedManager.triggerBackoff;
                    // The retry task is created once per manager and reused for later schedules.
                    if (failedManager.retryTask == null) {
                        failedManager.retryTask = new DelayedTask(failedManager, failedRuntime, 1);
                    }
                    failedManager.retryTask.schedule(((long) delaySeconds) * 1000);
                    int currentBackoff = failedManager.triggerBackoff;
                    failedManager.triggerBackoff = currentBackoff + currentBackoff;
                }
                return;
            case 21:
                try {
                    Log.d("PPSSerivceConnection", "onServiceConnected " + System.currentTimeMillis());
                    ((PpsServiceConnection) this.target).binderQueue.offer((IBinder) this.payload);
                    return;
                } catch (Throwable connectionError) {
                    Log.w("PPSSerivceConnection", "onServiceConnected  ".concat(connectionError.getClass().getSimpleName()));
                    return;
                }
            case 22:
                ReadingPrefs readingPrefs = (ReadingPrefs) this.payload;
                String chapter = (String) this.target;
                // The write happens under the prefs lock; apply updates memory at once and writes
                // to disk in the background.
                synchronized (readingPrefs.lock) {
                    readingPrefs.preferences.edit().putString("read_second_chapter", chapter).apply();
                }
                return;
            case 23:
                Context context = (Context) this.payload;
                // A null context shows nothing; otherwise the target text is shown with duration
                // 0, which is Toast's short length.
                if (context != null) {
                    Toast.makeText(context, (String) this.target, 0).show();
                    return;
                }
                return;
            // Here the target is the controller and the payload is the update, the reverse of case
            // 25.
            case 24:
                ((ContentController) this.target).accept((ContentUpdate) this.payload);
                return;
            // Here the payload is the controller and the target is the item it accepts.
            case 25:
                ((ContentController) this.payload).acceptItem((ContentItem) this.target);
                return;
            default:
                // Any type without its own case lands here, including 27 from the event-dispatcher
                // constructor. Each run delivers one polled event, and an empty poll throws
                // IllegalStateException.
                PendingEvent pendingEvent = ((PendingEventQueue) this.payload).poll();
                if (pendingEvent != null) {
                    ((EventDispatcher) this.target).deliver(pendingEvent);
                    return;
                } else {
                    throw new IllegalStateException("No pending post available");
                }
        }
    }

    @Override
    public final String toString() {
        // Only type 20 gets a custom description, which holds its registration callback; every
        // other type uses Object's default toString.
        switch (this.type) {
            case 20:
                ToStringBuilder builder = new ToStringBuilder(DispatchRunnable.class.getSimpleName(), 0);
                TaggedCallback callback = (TaggedCallback) this.target;
                ValueHolder holder = new ValueHolder();
                ((ValueHolder) builder.tail).next = holder;
                // The new holder is linked after the builder's current tail and then becomes the
                // tail, so the callback is appended as a value of the description.
                builder.tail = holder;
                holder.value = callback;
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
