/* Stand-in for the User Messaging Platform's OnConsentFormLoadFailureListener (UMP, not served), implemented only
 * by the library-internal copy app/language/tasks/ActivityLauncher. */
package consent;

public interface FormLoadFailureListener {
    void onFormLoadFailure(FormError formError);
}
