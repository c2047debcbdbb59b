package app.animation.parse;

import options.Options;

public abstract class PathKeys {
    /**
     * Key names read for a path; the set keeps them in this order.
     */
    public static final Options KEYS = Options.of("nm", "p", "s", "r", "hd");
}
