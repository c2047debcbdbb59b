/*
 * Serves as a one-argument callback for the guide screen, with the type code choosing how to read
 * the argument. Types 0 and 1 take an Integer status code and only set flags on the activity.
 * Types 2 and above, and any negative code, take the clicked View and advance the guide through
 * goNext(). No flag is reset here, so each one stays set until other code clears it.
 */
package app.guide;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.c2f.guide.GuideActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class GuideClickHandler implements Function1 {
    public final GuideActivity activity;
    public final int type;

    public GuideClickHandler(GuideActivity guideActivity, int type) {
        this.type = type;
        this.activity = guideActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        GuideActivity guideActivity = this.activity;
        switch (type) {
            case 0: {
                // Code 10 sets adEnabled and code 14 sets pendingOpenMain; any other code, say 12,
                // changes nothing. A null argument throws on unboxing.
                int intValue = (Integer) obj;
                if (intValue != 10) {
                    if (intValue != 14) {
                        int defaultPage = GuideActivity.defaultPage;
                    } else {
                        guideActivity.pendingOpenMain = true;
                    }
                } else {
                    guideActivity.adEnabled = true;
                }
                return unit;
            }
            case 1: {
                // Reads the same codes as type 0, except that 10 sets adLoaded instead of
                // adEnabled.
                int intValue2 = (Integer) obj;
                if (intValue2 != 10) {
                    if (intValue2 != 14) {
                        int defaultPage = GuideActivity.defaultPage;
                    } else {
                        guideActivity.pendingOpenMain = true;
                    }
                } else {
                    guideActivity.adLoaded = true;
                }
                return unit;
            }
            case 2: {
                View view = (View) obj;
                int defaultPage = GuideActivity.defaultPage;
                // Throws before goNext() runs if the callback is invoked with a null view.
                Intrinsics.checkNotNullParameter(view, "it");
                guideActivity.goNext();
                return unit;
            }
            case 3: {
                View view2 = (View) obj;
                int defaultPage = GuideActivity.defaultPage;
                Intrinsics.checkNotNullParameter(view2, "it");
                guideActivity.goNext();
                return unit;
            }
            case 4: {
                View view3 = (View) obj;
                int defaultPage = GuideActivity.defaultPage;
                Intrinsics.checkNotNullParameter(view3, "it");
                guideActivity.goNext();
                return unit;
            }
            case 5: {
                View view4 = (View) obj;
                int defaultPage = GuideActivity.defaultPage;
                Intrinsics.checkNotNullParameter(view4, "it");
                guideActivity.goNext();
                return unit;
            }
            // Covers codes 6 and up and any negative code, all acting like types 2 to 5.
            default: {
                View view5 = (View) obj;
                int defaultPage = GuideActivity.defaultPage;
                Intrinsics.checkNotNullParameter(view5, "it");
                guideActivity.goNext();
                return unit;
            }
        }
    }
}
