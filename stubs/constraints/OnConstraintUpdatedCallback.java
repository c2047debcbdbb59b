/* Stand-in for a WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's ConstraintController.OnConstraintUpdatedCallback; no members are called. */
package constraints;

public interface OnConstraintUpdatedCallback {
}
