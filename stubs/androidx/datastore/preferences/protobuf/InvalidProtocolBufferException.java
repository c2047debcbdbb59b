/* Stand-in for androidx DataStore's (shaded protobuf) InvalidProtocolBufferException, which is not on the
 * build path; named only by the copies app.animation.parse.PointParser/ScaleParser and their stand-ins. An IOException. */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
