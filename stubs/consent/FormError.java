/* Stand-in for the User Messaging Platform's FormError (UMP, not served), named only by the library-internal copy
 * app/language/tasks/ActivityLauncher, which reads its message. */
package consent;

public class FormError {
    public String message;
}
