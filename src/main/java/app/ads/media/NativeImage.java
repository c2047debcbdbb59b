/*
 * Abstract native ad image that gives a drawable, a URI and a scale; width and height return -1
 * unless overridden.
 */
package app.ads.media;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeImage {
    public int getWidth() {
        return -1;
    }

    public int getHeight() {
        return -1;
    }

    public abstract Drawable getDrawable();

    public abstract Uri getUri();

    public abstract double getScale();
}
