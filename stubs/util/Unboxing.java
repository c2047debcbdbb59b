/* Stand-in for an obfuscated Google Play services measurement internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/storage. An R8-generated helper that unboxes a number of the expression engine to a double. */
package util;

public final class Unboxing {
    public static double unboxDouble(Double value) {
        return value;
    }
}
