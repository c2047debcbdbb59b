/* Stand-in for Lottie's internal JsonReader as the copies app.animation.parse.PointParser/ScaleParser name it
 * (peek() gives an int token code: 1 array, 3 object, 7 number). */
package json;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public abstract class JsonReader {
    public abstract int peek() throws InvalidProtocolBufferException;

    public abstract void beginArray() throws InvalidProtocolBufferException;

    public abstract void endArray() throws InvalidProtocolBufferException;

    public abstract boolean hasNext() throws InvalidProtocolBufferException;

    public abstract double nextDouble() throws InvalidProtocolBufferException;

    public abstract void skipValue() throws InvalidProtocolBufferException;
}
