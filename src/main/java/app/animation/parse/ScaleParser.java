/*
 * Reads a scale pair from JSON, either as an array or as bare numbers, and returns a ScaleXY
 * divided by 100 and multiplied by the factor. It also serves as a ViewModel factory that returns
 * an EmptyViewModel for any requested class.
 */
package app.animation.parse;

import java.io.IOException;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import json.JsonReader;

import com.airbnb.lottie.value.ScaleXY;

import models.EmptyViewModel;

public final class ScaleParser implements ValueParser,
    ViewModelProvider.Factory {

  public static final ScaleParser INSTANCE = new ScaleParser();

  @Override 
  public Object parse(JsonReader reader, float scale) throws IOException {
    // Token code 1 opens an array.
    boolean array = reader.peek() == 1;
    if (array) {
      reader.beginArray();
    }

    // Values are read as x then y.
    float sx = (float) reader.nextDouble();
    float sy = (float) reader.nextDouble();

    // Any extra entries are skipped so that the closing bracket is next when endArray runs.
    while (reader.hasNext()) {
      reader.skipValue();
    }

    if (array) {
      reader.endArray();
    }

    // For example, sx 50 with scale 2 gives (50 / 100) * 2 = 1.0.
    return new ScaleXY(
        (sx / 100f) * scale, (sy / 100f) * scale);
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    //noinspection unchecked
    return (T) new EmptyViewModel();
  }
}
