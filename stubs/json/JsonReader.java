/* Stand-in for Lottie's internal JsonReader as the copies app.animation.parse.PointParser/ScaleParser name it
 * (peek() gives an int token code: 1 array, 3 object, 7 number). */
package json;

import java.io.IOException;

public abstract class JsonReader {
    public abstract int peek() throws IOException;

    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract boolean hasNext() throws IOException;

    public abstract double nextDouble() throws IOException;

    public abstract void skipValue() throws IOException;
}
