/*
 * Fixed JSON key names for option matching, where each key's position is its index.
 */
package app.animation.parse;

import com.airbnb.lottie.parser.moshi.JsonReader.Options;

public abstract class RoundedKeys {
    public static final Options KEYS = Options.of("nm", "r", "hd");
}
