/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. Listens for a view being displayed; no members are called. */
package display;

public interface DisplayListener {
}
