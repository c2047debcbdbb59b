/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. The queue of pending events. */
package queue;

import events.PendingEvent;
import java.util.ArrayDeque;

public class PendingEventQueue {
    private final ArrayDeque<PendingEvent> events = new ArrayDeque<>();

    public synchronized void add(PendingEvent event) {
        events.add(event);
    }

    public synchronized PendingEvent poll() {
        return events.poll();
    }
}
