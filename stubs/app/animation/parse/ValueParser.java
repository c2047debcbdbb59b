/* Stand-in for Lottie's internal ValueParser (package-private in Lottie), as the copies
 * app.animation.parse.PointParser/ScaleParser name it. */
package app.animation.parse;

import java.io.IOException;

import json.JsonReader;

public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
