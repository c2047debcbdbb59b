/* Stand-in for Lottie's internal JsonUtils point reader, as the copy app.animation.parse.PointParser names it.
 * Reads an [x, y] array, scaled. */
package app.animation.parse;

import android.graphics.PointF;

import java.io.IOException;

import json.JsonReader;

public final class PointFParser {
    private PointFParser() {
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }
}
