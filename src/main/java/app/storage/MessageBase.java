/*
 * Abstract MessageLite subclass whose protected constructor passes 0 to the superclass, with a
 * static clearAll helper that takes an instance and an index.
 */
package app.storage;

import com.google.android.gms.internal.measurement.MessageLite;

import java.util.HashSet;

public abstract class MessageBase extends MessageLite {
    // Always ends in a NullPointerException.
    public static void clearAll(MessageBase messageBase, long index) {
        messageBase.getClass();
        new HashSet<>();
        messageBase.getClass();
        throw null;
    }

    protected MessageBase() {
        super(0);
    }
}
