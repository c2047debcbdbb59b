/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. One link of a ToStringBuilder's value list. */
package helpers;

public class ValueHolder {
    public Object value;
    public Object next;
}
