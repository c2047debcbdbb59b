package app.telemetry;

import android.content.Context;

import api.Api;

import apicalls.TaskApiCall;

import calls.RemoteCall;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import gmsapi.GoogleApi;
import gmsapi.GoogleApiSettings;

import lambdas.ClientKey;

import services.TelemetryFeatures;

import com.google.android.gms.tasks.Task;

/**
 * Client for the client telemetry API that writes telemetry data to the remote telemetry service.
 */
public final class TelemetryClient extends GoogleApi
    implements TelemetryLoggingClient {

  /**
   * Built once in the static block below and shared by every client.
   */
  public static final Api API;

  static {
    ClientKey clientKey = new ClientKey(15);
    ClientBuilder builder = new ClientBuilder(0);
    API = new Api("ClientTelemetry.API", builder, clientKey);
  }

  /**
   * Constructor used to get a TelemetryClient.
   *
   * @param context the context
   * @param options the telemetry options
   */
  public TelemetryClient(Context context, TelemetryLoggingOptions options) {
    super(context, API, options, GoogleApiSettings.DEFAULT_SETTINGS);
  }

  /**
   * Sends the specified data to the remote telemetry service.
   *
   * @param telemetryData the serialized object
   */
  public final Task log(TelemetryData telemetryData) {
    TaskApiCall builder = new TaskApiCall();
    // The call needs the TELEMETRY feature from the service. Auto-resolving a missing feature is
    // turned off.
    builder.features = new Feature[]{TelemetryFeatures.TELEMETRY};
    builder.autoResolveMissingFeatures = false;
    builder.remoteCall = new RemoteCall(telemetryData, 20);
    // The builder's settings are copied into a fresh call, which doWrite runs.
    return doWrite(2, new TaskApiCall(builder, (Feature[]) builder.features, builder.autoResolveMissingFeatures, builder.methodKey));
  }
}
