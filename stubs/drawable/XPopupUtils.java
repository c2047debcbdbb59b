/* Stand-in for XPopup's XPopupUtils (XPopup is not served) as PostedTask case 23 names it: a solid bitmap drawable of the given width. */
package drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    public static BitmapDrawable createBitmapDrawable(Context context, int width, int color) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
