/*
 * Upload component whose initialization hook does nothing.
 */
package app.measurement;

public final class NoOpTask extends UploadComponent {
    @Override
    public final void onInitialize() {

    }

    protected NoOpTask(UploadController controller) {
        super(controller);
    }
}
