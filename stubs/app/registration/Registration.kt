/* Stand-ins for the GMS-measurement instance-registration internals (not served) that only the merged
 * singleton copy app/profile/AppBootstrap names: the registrar interface it implements and the listener it takes. */
package app.registration

interface InstanceRegistrar

interface AuthListener
