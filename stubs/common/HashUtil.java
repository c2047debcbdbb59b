/* Stand-in for a hash helper that Lottie's DocumentData and FontCharacter hashCode() go through
 * (not a served API), named only by the library-internal copies app/textstyle/TextLayer and DataRecord: folds a
 * string's hash into a running hash. */
package common;

public final class HashUtil {
    public static int hash(String str, int base, int multiplier) {
        return (base + str.hashCode()) * multiplier;
    }
}
