/*
 * Base for controllers that each watch one kind of constraint: they pick out the work items
 * waiting on it and report when the tracked state lets them run. replace() filters work items with
 * hasConstraint(), registers or unregisters this controller with the shared ConstraintTracker, and
 * copies the tracker's current state into value. notifyCallback() then applies isConstrained() to
 * that value and sends the tracked ids to the listener as met or not met. Tracker state is guarded
 * by the tracker's lock and the listener's callback by the listener's lock. callback must be set
 * before replace() for anything to be reported.
 */
package constraints;

import workmanager.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import constraints.OnConstraintUpdatedCallback;

import worktrackers.ConstraintTracker;

import workmodel.WorkSpec;

public abstract class ConstraintController {
    /**
     * notifyCallback() casts this to WorkConstraintsTracker, so any other implementation fails
     * there with a ClassCastException.
     */
    public OnConstraintUpdatedCallback callback;
    public final ConstraintTracker tracker;
    /**
     * Holds the WorkSpec ids that need this controller's constraint; each replace() rebuilds it.
     */
    public final ArrayList trackedItems = new ArrayList<>();
    /**
     * Holds the last tracker state this controller copied; it is null until the first
     * registration, and a null value counts as constrained.
     */
    public Object value;

    public ConstraintController(ConstraintTracker constraintTracker) {
        this.tracker = constraintTracker;
    }

    /**
     * An empty result unregisters this controller, and the tracker's stopTracking() runs when the last
     * listener leaves.
     */
    public final void replace(Collection collection) {
        // Clearing first makes the call a full replacement, so items missing from the new
        // collection stop being tracked; a duplicate WorkSpec adds its id twice.
        this.trackedItems.clear();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            WorkSpec workSpec = (WorkSpec) it.next();
            if (hasConstraint(workSpec)) {
                this.trackedItems.add(workSpec.id);
            }
        }
        if (this.trackedItems.isEmpty()) {
            ConstraintTracker constraintTracker = this.tracker;
            synchronized (constraintTracker.lock) {
                // remove() returns false when this controller was not registered, and then
                // stopTracking() is skipped.
                if (constraintTracker.listeners.remove(this) && constraintTracker.listeners.isEmpty()) {
                    constraintTracker.stopTracking();
                }
            }
        } else {
            ConstraintTracker constraintTracker2 = this.tracker;
            synchronized (constraintTracker2.lock) {
                // Only a newly added listener reads the state. The first one also seeds currentState from getInitialState()
                // and starts the tracker with startTracking() before the value is copied.
                if (constraintTracker2.listeners.add(this)) {
                    if (constraintTracker2.listeners.size() == 1) {
                        constraintTracker2.currentState = constraintTracker2.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG, String.format("%s: initial state = %s", constraintTracker2.getClass().getSimpleName(), constraintTracker2.currentState));
                        constraintTracker2.startTracking();
                    }
                    // Only a new registration copies currentState; a controller already registered
                    // keeps its earlier value.
                    this.value = constraintTracker2.currentState;
                    notifyCallback(this.callback, this.value);
                }
            }
        }
        // Runs on every path: after unregistering, trackedItems is empty so it returns at once,
        // and a controller that was already registered reports against the value it stored
        // earlier.
        notifyCallback(this.callback, this.value);
    }

    /**
     * Returns whether a work item needs the constraint this controller watches.
     */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /**
     * Returns whether a tracker state blocks the constraint; notifyCallback() calls it only with a
     * non-null state.
     */
    public abstract boolean isConstrained(Object obj);

    /**
     * Does nothing without tracked ids or a listener. A null or constrained value reports every id
     * through onAllConstraintsNotMet; otherwise only ids accepted by the listener's areAllConstraintsMet() go to onAllConstraintsMet.
     */
    public final void notifyCallback(OnConstraintUpdatedCallback constraintListener, Object obj) {
        if (!this.trackedItems.isEmpty() && constraintListener != null) {
            if (obj != null && !isConstrained(obj)) {
                ArrayList arrayList = this.trackedItems;
                constraints.WorkConstraintsTracker workConstraintsTracker = (constraints.WorkConstraintsTracker) constraintListener;
                synchronized (workConstraintsTracker.lock) {
                    // onAllConstraintsMet is still called when no id passes, with an empty list.
                    ArrayList arrayList2 = new ArrayList<>();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        // The listener decides each id on its own; with ids a and b where only a
                        // passes, onAllConstraintsMet receives [a].
                        if (workConstraintsTracker.areAllConstraintsMet(str)) {
                            Logger.get().debug(constraints.WorkConstraintsTracker.TAG, String.format("Constraints met for %s", str));
                            arrayList2.add(str);
                        }
                    }
                    constraints.WorkConstraintsCallback workConstraintsCallback = workConstraintsTracker.callback;
                    if (workConstraintsCallback != null) {
                        workConstraintsCallback.onAllConstraintsMet(arrayList2);
                    }
                }
                return;
            }
            ArrayList arrayList3 = this.trackedItems;
            constraints.WorkConstraintsTracker workConstraintsTracker2 = (constraints.WorkConstraintsTracker) constraintListener;
            synchronized (workConstraintsTracker2.lock) {
                constraints.WorkConstraintsCallback workConstraintsCallback2 = workConstraintsTracker2.callback;
                if (workConstraintsCallback2 != null) {
                    // The controller's own trackedItems list is passed directly, not a copy.
                    workConstraintsCallback2.onAllConstraintsNotMet(arrayList3);
                }
            }
        }
    }
}
