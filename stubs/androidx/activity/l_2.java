/* Stand-in for androidx.activity's private run-once holder copied into b_2 (case 1): the task it holds. */
package androidx.activity;

public class l_2 {
    public Runnable b;
}
