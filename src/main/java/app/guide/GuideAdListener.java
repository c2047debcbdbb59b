/*
 * Sends the user to the next screen once an ad ends: type 0 opens the main screen from the guide,
 * and any other type advances the splash screen. Closing and completing the ad take the same step,
 * so both callbacks must change together.
 */
package app.guide;

import app.ads.AdCloseListener;

import base.BaseActivity;

import com.c2f.guide.GuideActivity;
import com.c2f.splash.SplashActivity;

public final class GuideAdListener implements AdCloseListener {
    /**
     * Cast to GuideActivity for type 0 and to SplashActivity otherwise, so it must match the type
     * passed in.
     */
    public final BaseActivity target;
    public final int type;

    public GuideAdListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.target = baseActivity;
    }

    @Override
    public final void onAdClose() {
        int type = this.type;
        BaseActivity baseActivity = this.target;
        switch (type) {
            case 0: {
                GuideActivity guideActivity = (GuideActivity) baseActivity;
                int defaultPage = GuideActivity.defaultPage;
                guideActivity.openMain();
                return;
            }
            default:
                SplashActivity.goNext((SplashActivity) baseActivity);
                return;
        }
    }

    @Override
    public final void onAdComplete() {
        int type = this.type;
        BaseActivity baseActivity = this.target;
        switch (type) {
            case 0: {
                GuideActivity guideActivity = (GuideActivity) baseActivity;
                int defaultPage = GuideActivity.defaultPage;
                guideActivity.openMain();
                return;
            }
            default:
                SplashActivity.goNext((SplashActivity) baseActivity);
                return;
        }
    }
}
