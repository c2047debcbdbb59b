/* Stand-in for the GMS Supplier interface (play-services-ads, not served), implemented only by the
 * library-internal copy app/language/tasks/ActivityLauncher. */
package suppliers;

public interface ValueSupplier {
    Object get();
}
