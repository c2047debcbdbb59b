/* Stand-in for the crash-reporting SDK's internal key-map serializer copied into androidx/activity/PostedTask (case 16): the
 * fields that case reads. */
package measurement;

public class MeasurementFlusher {
    public Object pending;
    public Object cache;
    public Object sink;
    public boolean type;
}
