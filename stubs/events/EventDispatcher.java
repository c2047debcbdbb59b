/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. Delivers a pending event to its subscribers. */
package events;

public interface EventDispatcher {
    void deliver(PendingEvent event);
}
