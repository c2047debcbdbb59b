/* Stand-in for a Google Play services measurement internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/storage. The protobuf-lite message base that app/storage/MessageBase extends. */
package com.google.android.gms.internal.measurement;

public abstract class MessageLite {
    protected MessageLite(int kind) {
    }
}
