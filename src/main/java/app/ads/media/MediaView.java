/*
 * FrameLayout subclass whose constructor passes a null context to the superclass and whose media
 * and scale-type setters do nothing.
 */
package app.ads.media;

import com.google.android.gms.ads.MediaContent;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaView extends FrameLayout {

    protected MediaView() {
        super(null);
    }

    /**
     * The content is accepted but is neither stored nor shown.
     */
    public void setMediaContent(MediaContent content) {
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

}
