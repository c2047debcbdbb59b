/* Stand-in for XPopup's internal drawable helper (PostedTask case 23): a solid bitmap drawable of the given width. */
package drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class DelayKt {
    private DelayKt() {
    }

    public static BitmapDrawable createSolidDrawable(Context context, int width, int color) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
