/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. A content update handed to a ContentController. */
package ui;

public class ContentUpdate {
}
