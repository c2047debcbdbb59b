/*
 * Runnable holding one of two deferred jobs, chosen by which constructor built it. Kind 0 hands a
 * consent bundle and its timestamp to the frontend's applyConsent. If the runtime identity already
 * has a non-empty Google app id, it does not do that and only logs that developer consent is used.
 * Kind 1 records a screen on the tracker and clears the tracker's last screen. It then has the
 * service client queue a service task with code 7.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

public final class ConsentTask implements Runnable {

	public final int kind;
	public final Object target;
	public final Object extras;
	public final long timestampMillis;

	public ConsentTask(MeasurementFrontend target, Bundle extras, long timestampMillis) {
		kind = 0;
		this.target = target;
		this.extras = extras;
		this.timestampMillis = timestampMillis;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		long timestampMillis = this.timestampMillis;
		Object extras = this.extras;
		Object target = this.target;
		switch (kind) {
		case 0:
			MeasurementFrontend frontend = (MeasurementFrontend) target;
			String googleAppId = ((MeasurementRuntime) frontend.runtime).getIdentity().getGoogleAppId();
			if (!TextUtils.isEmpty(googleAppId)) {
				MeasurementLogger logger = ((MeasurementRuntime) frontend.runtime).logger;
				MeasurementRuntime.ensureReady(logger);
				logger.info.log("Using developer consent only; google app id found");
			} else {
				frontend.applyConsent((Bundle) extras, 0, timestampMillis);
			}
			return;
		default:
			ScreenTracker tracker = (ScreenTracker) extras;
			tracker.recordScreen((ScreenInfo) target, false, timestampMillis);
			tracker.lastScreen = null;
			MeasurementRuntime runtime = (MeasurementRuntime) tracker.runtime;
			ServiceClient client = runtime.getServiceClient();
			// The worker-thread and initialization checks both run before the task reaches
			// runOnService.
			client.checkOnWorkerThread();
			client.checkInitialized();
			client.runOnService(new ServiceTask(client, 7, null));
		}
	}

	public ConsentTask(ScreenTracker tracker, ScreenInfo screen, long timestampMillis) {
		kind = 1;
		this.target = screen;
		this.timestampMillis = timestampMillis;
		this.extras = tracker;
	}
}
