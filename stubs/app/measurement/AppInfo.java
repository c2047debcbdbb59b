/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The app identity: app id, Google app id and app
 * instance id; reset() clears what depends on the instance id. */
package app.measurement;

public class AppInfo {
    public String instanceId;
    public String appId;
    public String googleAppId;

    public void reset() {
    }

    public String getAppId() {
        return appId;
    }

    public String getGoogleAppId() {
        return googleAppId;
    }
}
