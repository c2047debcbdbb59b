/*
 * Shared static raw HashMap that starts empty and has no synchronization of its own.
 */
package app.startup;

import java.util.HashMap;

public abstract class ValueCache {

    public static final HashMap cache = new HashMap(0);
}
