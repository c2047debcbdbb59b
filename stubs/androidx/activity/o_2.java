/* Stand-in for androidx.activity's private fully-drawn reporter copied into b_2 (case 2): its report step. */
package androidx.activity;

public class o_2 {
    public static void a(o_2 reporter) {
    }
}
