/* Stand-in for an obfuscated WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's WorkSpec: a is the id, j the constraints. */
package p2;

import g2.p_2;

public class j_2 {
    public String a;
    public final Constraints j = new Constraints();

    /** WorkManager's Constraints: a network type, b requires charging, c device idle, d battery not low, e storage not low. */
    public static final class Constraints {
        public p_2 a = p_2.NOT_REQUIRED;
        public boolean b;
        public boolean c;
        public boolean d;
        public boolean e;
    }
}
