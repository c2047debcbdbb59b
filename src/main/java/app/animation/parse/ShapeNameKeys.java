/*
 * Fixed JSON key names for option matching, where a key's position is its match index.
 */
package app.animation.parse;

import com.airbnb.lottie.parser.moshi.JsonReader.Options;

public abstract class ShapeNameKeys {
    public static final Options KEYS = Options.of("nm", "mm", "hd");
}
