/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. Reached only for a selector no case handles. */
package util;

public final class Unreachable {
    public static void fail(Object value) {
        throw new IllegalStateException("Unreachable: " + value);
    }
}
