/* Stand-in for a helper that maps an unboxed enum value to its ordinal (Lottie DocumentData's
 * Justification, not a served API), named only by the library-internal copy app/textstyle/TextLayer. */
package support;

public final class IntCodes {
    public static int code(int value) {
        return value;
    }
}
