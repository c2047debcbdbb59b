/*
 * Builds a lookup from Lifecycle.Event ordinals to small switch indices: ON_DESTROY gives 1,
 * ON_RESUME gives 2, and every other event gives 0.
 */
package app.nativeads;

import androidx.lifecycle.Lifecycle;

// maps lifecycle events to switch indices
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        try {
            is[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
