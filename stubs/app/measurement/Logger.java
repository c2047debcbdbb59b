/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The measurement logger: one channel per level;
 * wrapValue() marks a value for the log. */
package app.measurement;

import android.util.Log;

public class Logger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel info = new Channel(Log.INFO);
    public final Channel notice = new Channel(Log.INFO);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public static LogArg wrapValue(Object value) {
        return new LogArg(value);
    }

    /** One log level: the message with up to three values. */
    public static class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWith(Object value, String message) {
            log(message + ": " + value);
        }

        public void logWithArg(Object value, String message) {
            logWith(value, message);
        }

        public void logWithTwo(Object first, String message, Object second) {
            log(message + ": " + first + ", " + second);
        }

        public void logWithThree(String message, Object first, Object second, Object third) {
            log(message + ": " + first + ", " + second + ", " + third);
        }
    }
}
