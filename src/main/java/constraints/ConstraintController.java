package constraints;

import g2.o_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import constraints.b_2;

import n2.d_2;

import p2.j_2;

/**
 * Keeps the ids of the work specs that need this constraint. It stays registered with the tracker
 * only while that list is non-empty.
 */
public abstract class ConstraintController {
    public b_2 callback;
    public final d_2 tracker;
    public final ArrayList trackedItems = new ArrayList<>();
    public Object value;

    public ConstraintController(d_2 constraintTracker) {
        this.tracker = constraintTracker;
    }

    /**
     * An empty result unregisters this controller, and the tracker's d() runs when the last
     * listener leaves.
     */
    public final void replace(Collection collection) {
        this.trackedItems.clear();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            j_2 workSpec = (j_2) it.next();
            if (hasConstraint(workSpec)) {
                this.trackedItems.add(workSpec.a);
            }
        }
        if (this.trackedItems.isEmpty()) {
            d_2 constraintTracker = this.tracker;
            synchronized (constraintTracker.c) {
                if (constraintTracker.d.remove(this) && constraintTracker.d.isEmpty()) {
                    constraintTracker.d();
                }
            }
        } else {
            d_2 constraintTracker2 = this.tracker;
            synchronized (constraintTracker2.c) {
                // Only a newly added listener reads the state. The first one also seeds e from a()
                // and starts the tracker with c() before the value is copied.
                if (constraintTracker2.d.add(this)) {
                    if (constraintTracker2.d.size() == 1) {
                        constraintTracker2.e = constraintTracker2.a();
                        o_2.c().a(d_2.f, String.format("%s: initial state = %s", constraintTracker2.getClass().getSimpleName(), constraintTracker2.e));
                        constraintTracker2.c();
                    }
                    this.value = constraintTracker2.e;
                    notifyCallback(this.callback, this.value);
                }
            }
        }
        // Always reports the current value, even when the registration did not change.
        notifyCallback(this.callback, this.value);
    }

    public abstract boolean hasConstraint(j_2 workSpec);

    public abstract boolean isConstrained(Object obj);

    /**
     * Does nothing without tracked ids or a listener. A null or constrained value reports every id
     * through e; otherwise only ids accepted by the listener's a() go to f.
     */
    public final void notifyCallback(b_2 constraintListener, Object obj) {
        if (!this.trackedItems.isEmpty() && constraintListener != null) {
            if (obj != null && !isConstrained(obj)) {
                ArrayList arrayList = this.trackedItems;
                l2.c_2 workConstraintsTracker = (l2.c_2) constraintListener;
                synchronized (workConstraintsTracker.c) {
                    // f is still called when no id passes, with an empty list.
                    ArrayList arrayList2 = new ArrayList<>();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        if (workConstraintsTracker.a(str)) {
                            o_2.c().a(l2.c_2.d, String.format("Constraints met for %s", str));
                            arrayList2.add(str);
                        }
                    }
                    l2.b_2 workConstraintsCallback = workConstraintsTracker.a;
                    if (workConstraintsCallback != null) {
                        workConstraintsCallback.f(arrayList2);
                    }
                }
                return;
            }
            ArrayList arrayList3 = this.trackedItems;
            l2.c_2 workConstraintsTracker2 = (l2.c_2) constraintListener;
            synchronized (workConstraintsTracker2.c) {
                l2.b_2 workConstraintsCallback2 = workConstraintsTracker2.a;
                if (workConstraintsCallback2 != null) {
                    workConstraintsCallback2.e(arrayList3);
                }
            }
        }
    }
}
