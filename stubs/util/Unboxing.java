/* Stand-in for a Google Play services measurement internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/storage. A helper that unboxes a number of the expression engine to a double. */
package util;

public final class Unboxing {
    public static double unboxDouble(Double value) {
        return value;
    }
}
