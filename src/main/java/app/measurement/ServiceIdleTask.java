/*
 * Delayed task on a service client whose action is set by kind. Kind 0 runs on the worker thread
 * and, if a connection exists, logs the inactivity and disconnects. Any other kind only logs a
 * warning that tasks have been queued for a long time.
 */
package app.measurement;

public final class ServiceIdleTask extends DelayedTask {

	public final int kind;
	public final ServiceClient service;

	public ServiceIdleTask(ServiceClient service, ComponentContext context, int kind) {
		super(context);
		this.kind = kind;
		this.service = service;
	}

	@Override
	public final void runTask() {
		int kind = this.kind;
		ServiceClient service = this.service;
		switch (kind) {
		case 0:
			service.checkOnWorkerThread();
			// With no connection, the task does nothing, so a run after an earlier disconnect is
			// harmless.
			if (service.isConnected()) {
				MeasurementLogger logger = ((MeasurementRuntime) service.runtime).logger;
				MeasurementRuntime.ensureReady(logger);
				logger.verbose.log("Inactivity, disconnecting from the service");
				service.disconnect();
			}
			break;
		default:
			MeasurementLogger logger2 = ((MeasurementRuntime) service.runtime).logger;
			MeasurementRuntime.ensureReady(logger2);
			logger2.warn.log("Tasks have been queued for a long time");
			break;
		}
	}
}
