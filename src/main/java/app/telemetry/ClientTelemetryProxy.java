package app.telemetry;

import android.os.IBinder;

import services.ServiceProxy;

/**
 * Client proxy class for communication with the remote ClientTelemetryService.
 */
public final class ClientTelemetryProxy extends ServiceProxy {

  /**
   * Public constructor.
   */
  public ClientTelemetryProxy(IBinder iBinder) {
    // This descriptor names the remote binder interface the calls are addressed to.
    super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
  }
}
