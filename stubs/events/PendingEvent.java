/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. An event waiting to be delivered. */
package events;

public class PendingEvent {
    public final Object event;

    public PendingEvent(Object event) {
        this.event = event;
    }
}
