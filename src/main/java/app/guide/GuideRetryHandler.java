/*
 * Polls through a Handler message loop until the guide ad is ready or enough attempts have passed,
 * then runs the activity's pending action once. The activity's currentPage field counts attempts,
 * and its handler2 field holds the pending action, which is cleared after use.
 */
package app.guide;

import android.os.Handler;
import android.os.Message;

import app.ads.AdManager;

import kotlin.jvm.functions.Function0;

import com.c2f.guide.GuideActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GuideRetryHandler implements Handler.Callback {
    public final GuideActivity activity;

    public GuideRetryHandler(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int defaultPage = GuideActivity.defaultPage;
        Intrinsics.checkNotNullParameter(message, "message");
        GuideActivity guideActivity = this.activity;
        // If currentPage starts at 0, the fifth message raises it to 5 and ends polling even when
        // no ad is ready.
        guideActivity.currentPage++;
        // Retries every second, up to five times, until the guide ad is ready.
        if (AdManager.isAdReady("guide") || guideActivity.currentPage >= 5) {
            // If the activity is destroyed or finishing, the action is neither run nor cleared.
            if (!guideActivity.isDestroyed() && !guideActivity.isFinishing()) {
                Function0 callback = guideActivity.handler2;
                if (callback != null) {
                    callback.invoke();
                }
                // Clearing handler2 keeps a later message from running the same action again.
                guideActivity.handler2 = null;
            }
        } else {
            Handler handler = guideActivity.handler;
            try {
                // Removing queued messages first keeps at most one retry pending, so repeated
                // sends don't pile up.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
