/*
 * Runnable that runs one of five jobs chosen by kind; each kind casts the three object fields back
 * to its own types. Kind 0 fetches the app instance id from the measurement service when analytics
 * storage consent is granted, caches it, and passes the result, possibly null, to a receiver. Kind
 * 1 finishes an upload job, and kind 3 attaches a view to a frame. Kind 4 sends a queued report,
 * then sleeps for a backoff delay.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.measurement.internal.zzr;

import com.google.android.gms.common.internal.Preconditions;
import display.DisplayListener;
import jobs.JobHelper;
import layout.ViewAttacher;
import model.QueuedReport;
import tasks.CompletionSource;
import upload.ReportUploadQueue;
import util.Unreachable;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchTask implements Runnable {

	/**
	 * Selects the branch in run; any value other than 0 to 4 reaches the failure path.
	 */
	public int kind;
	public final Object target;
	public final Object callback;
	public final Object owner;

	/**
	 * Typed for the kind 1 layout: the job helper, the logger for the verbose message, and the job
	 * parameters to finish.
	 */
	public DispatchTask(JobHelper target, MeasurementLogger callback, Object owner, int kind) {
		this.kind = kind;
		this.target = target;
		this.callback = callback;
		this.owner = owner;
	}

	@Override
	public final void run() {
		Object target = this.target;
		Object callback = this.callback;
		Object owner = this.owner;
		switch (kind) {
		case 0: {
			String appInstanceId = null;
			try {
				ServiceClient helper = (ServiceClient) owner;
				MeasurementRuntime app = (MeasurementRuntime) helper.runtime;
				MeasurementRuntime.ensureInitialized(app.config);
				boolean hasConsent = app.config.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE);
				MeasurementRuntime h3 = (MeasurementRuntime) helper.runtime;
				PersistedConfig helper2 = app.config;
				MeasurementLogger logger = app.logger;
				// Without consent, the frontend's cached id and the persisted preference are both
				// cleared, and the callback receives null.
				if (!hasConsent) {
					MeasurementRuntime.ensureReady(logger);
					logger.info.log("Analytics storage consent denied; will not get app instance id");
					MeasurementFrontend storage = h3.frontend;
					MeasurementRuntime.ensureComponentInitialized(storage);
					storage.cachedAppInstanceId.set(null);
					MeasurementRuntime.ensureInitialized(helper2);
					helper2.instanceIdPref.set(null);
				} else {
					MeasurementService instanceIdClient = helper.service;
					// With no bound service, nothing is looked up; the error is logged and null is
					// delivered.
					if (instanceIdClient == null) {
						MeasurementRuntime.ensureReady(logger);
						logger.error.log("Failed to get app instance id");
					} else {
						zzr appInfo = (zzr) target;
						Preconditions.checkNotNull(appInfo);
						appInstanceId = instanceIdClient.getAppInstanceId(appInfo);
						// A null id leaves both stored copies unchanged, but service activity is
						// still recorded.
						if (appInstanceId != null) {
							MeasurementFrontend storage2 = h3.frontend;
							MeasurementRuntime.ensureComponentInitialized(storage2);
							storage2.cachedAppInstanceId.set(appInstanceId);
							MeasurementRuntime.ensureInitialized(helper2);
							helper2.instanceIdPref.set(appInstanceId);
						}
						helper.recordServiceActivity();
					}
				}
			} catch (RemoteException e) {
				MeasurementRuntime runtime = (MeasurementRuntime) ((ServiceClient) owner).runtime;
				MeasurementLogger errorLogger = runtime.logger;
				MeasurementRuntime.ensureReady(errorLogger);
				errorLogger.error.logWithArg(e, "Failed to get app instance id");
			} finally {
				// The callback always receives a result, even when the lookup failed
				MeasurementUtils helper3 = ((MeasurementRuntime) ((ServiceClient) owner).runtime).utils;
				MeasurementRuntime.ensureInitialized(helper3);
				com.google.android.gms.internal.measurement.BundleReceiver toCallback = (com.google.android.gms.internal.measurement.BundleReceiver) callback;
				helper3.deliverString(appInstanceId, toCallback);
			}
			break;
		}
		case 1:
			JobHelper jobHelper = (JobHelper) target;
			MeasurementLogger logger3 = (MeasurementLogger) callback;
			JobParameters parameters = (JobParameters) owner;
			logger3.verbose.log("AppMeasurementJobService processed last upload request.");
			((JobServiceHost) jobHelper.host).finishJob(parameters);
			break;
		case 2:
			View view = (View) callback;
			if (view != null) {
				DisplayListener listener = (DisplayListener) owner;
				listener.getClass();
			}
			break;
		case 3:
			ViewAttacher attacher = (ViewAttacher) owner;
			View rawView = (View) target;
			FrameLayout canvas = (FrameLayout) callback;
			attacher.attach(rawView, canvas);
			break;
		case 4:
			Object[] formatArgs = new Object[1];
			ReportUploadQueue queue = (ReportUploadQueue) owner;
			QueuedReport report = (QueuedReport) target;
			CompletionSource completion = (CompletionSource) callback;
			queue.send(report, completion);
			((AtomicInteger) queue.uploadCounter.count).set(0);
			// Exponential backoff, capped at one hour
			double baseDelay = 60000.0 / queue.ratePerMinute;
			double step = queue.currentStep();
			double sleepDelay = Math.min(3600000.0, Math.pow(queue.backoffBase, step) * baseDelay);
			StringBuilder sb = new StringBuilder("Delay for: ");
			Locale locale = Locale.US;
			formatArgs[0] = (double) sleepDelay / 1000.0;
			String format = String.format(locale, "%.2f", formatArgs);
			sb.append(format).append(" s for report: ");
			sb.append(report.reportId);
			String message = sb.toString();
			// The message is written only when the tag allows level 3, which is Log.DEBUG.
			if (Log.isLoggable("FirebaseCrashlytics", 3)) {
				Log.d("FirebaseCrashlytics", message, null);
			}
			// The sleep blocks this thread; an interrupt ends it early and the branch just
			// returns.
			try {
				Thread.sleep((long) sleepDelay);
			} catch (InterruptedException e) {
			}
			break;
		default:
			// throw null marks the branch as ending for the compiler; if fail returned, it would
			// raise a NullPointerException.
			Unreachable.fail(target);
			throw null;
		}
	}

	/**
	 * Resolves to the general constructor below, which stores the report as target and the
	 * completion as callback.
	 */
	public DispatchTask(ReportUploadQueue queue, QueuedReport report, CompletionSource completion) {
		this(queue, report, completion, 4);
	}

	/**
	 * The middle arguments are stored crosswise: the callback parameter becomes target and the
	 * target parameter becomes callback, matching the casts in run.
	 */
	public DispatchTask(Object owner, Object callback, Object target, int kind) {
		this.kind = kind;
		this.target = callback;
		this.callback = target;
		this.owner = owner;
	}
}
