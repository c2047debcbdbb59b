package app.animation.parse;

import android.graphics.PointF;

import java.io.IOException;

import enums.EnumNames;

import json.JsonReader;

/**
 * {@link ValueParser} that reads a point, either as an array or object or as two bare numbers,
 * and scales it by the given factor.
 */
public final class PointParser implements ValueParser {
  public static final PointParser INSTANCE = new PointParser();

  @Override 
  public final Object parse(JsonReader reader, float scale) throws IOException {
    PointF point;
    // Token codes: 1 and 3 open an array or an object, 7 is a number.
    int token = reader.peek();
    if (token == 1 || token == 3) {
      point = PointFParser.parsePoint(reader, scale);
    } else if (token == 7) {
      // Bare numbers are read as x then y, each multiplied by scale: 10, 20 at scale 2 gives (20,
      // 40).
      point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
      // Values after the pair, such as a third coordinate, are skipped.
      while (reader.hasNext()) {
        reader.skipValue();
      }
    } else {
      throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(EnumNames.tokenName(token)));
    }

    return point;
  }
}
