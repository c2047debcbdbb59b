/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A merged Runnable made with a target and a
 * selector: selector 28 is the delayed reconnect of app/measurement/DispatchRunnable case 9, which, when it runs,
 * handles the disconnect as the non-delayed path does. */
package app.measurement;

public final class ReconnectTask implements Runnable {
    public final Object target;
    public final int kind;

    public ReconnectTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ClientConnection) ((DispatchRunnable) target).target).client.handleDisconnect();
    }
}
