/*
 * Wraps one ad image for the NativeImage API, built from either a Drawable or a Uri; the field not
 * passed to the constructor stays null, and the scale is fixed at 1.0.
 */
package app.ads.facebook;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.ads.media.NativeImage;

public final class FacebookAdImage extends NativeImage {
    public Drawable drawable;
    public Uri uri;

    public FacebookAdImage(Drawable drawable) {
        this.drawable = drawable;
    }

    public FacebookAdImage(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final double getScale() {
        return 1.0d;
    }
}
