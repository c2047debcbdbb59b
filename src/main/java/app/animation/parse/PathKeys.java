/*
 * Fixed list of JSON key names used for option matching, where a key's position is its match
 * index.
 */
package app.animation.parse;

import com.airbnb.lottie.parser.moshi.JsonReader.Options;

public abstract class PathKeys {
    public static final Options KEYS = Options.of("nm", "p", "s", "r", "hd");
}
