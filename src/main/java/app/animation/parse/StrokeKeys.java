/*
 * Fixed JSON key names for option matching, where each position gives the match index.
 */
package app.animation.parse;

import com.airbnb.lottie.parser.moshi.JsonReader.Options;

public abstract class StrokeKeys {
    public static final Options KEYS = Options.of("nm", "c", "o", "tr", "hd");
}
