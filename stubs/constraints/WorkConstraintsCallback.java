/* Stand-in for a WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's WorkConstraintsCallback. */
package constraints;

import java.util.List;

public interface WorkConstraintsCallback {
    void onAllConstraintsNotMet(List workSpecIds);

    void onAllConstraintsMet(List workSpecIds);
}
