/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The measurement config: flags, consent settings
 * and the stored app instance id. */
package app.measurement;

public class PersistedConfig {
    public final StringPreference instanceIdPref = new StringPreference();

    public boolean isEnabled(String appId, Flag flag) {
        return Boolean.TRUE.equals(flag.get(appId));
    }

    public ConsentSettings getConsentSettings() {
        return new ConsentSettings();
    }

    /** A String stored in the config. */
    public static class StringPreference {
        private String value;

        public String get() {
            return value;
        }

        public void set(String value) {
            this.value = value;
        }
    }
}
