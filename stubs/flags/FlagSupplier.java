/* Stand-in for the GMS-measurement Supplier interface (play-services-measurement, not served), implemented by the
 * library-internal copy app/language/tasks/ActivityLauncher and held by the MeasurementFlagsHolder stand-in. */
package flags;

public interface FlagSupplier {
    Object get();
}
