/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. Tracks the current screen. */
package app.measurement;

public class ScreenTracker extends ManagedComponent {
    public ScreenInfo lastScreen;

    public ScreenTracker(MeasurementRuntime runtime) {
        super(runtime);
    }

    @Override
    public boolean performInitialization() {
        return false;
    }

    public void recordScreen(ScreenInfo screen, boolean fromActivity, long timestampMillis) {
        lastScreen = screen;
    }
}
