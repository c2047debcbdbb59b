/* Stand-in for an internal of an unidentified library merged into app/measurement/DispatchRunnable or DispatchTask
 * (not served), named only by those copies. Builds "Name{value, ...}" from a list of ValueHolder links; tail is
 * the last link. */
package text;

import helpers.ValueHolder;

public class ToStringBuilder {
    public final String className;
    public final ValueHolder head = new ValueHolder();
    public Object tail = head;

    public ToStringBuilder(String className, int kind) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder link = (ValueHolder) head.next; link != null; link = (ValueHolder) link.next) {
            builder.append(separator).append(link.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
