/* Stand-in for XPopup's drawer popup (named only by the animation copy app/ui/animation/AnimationUpdater): a popup
 * that the animation redraws. */
package com.lxj.xpopup.core;

import android.content.Context;

public class DrawerPopupView extends BasePopupView {
    /** The background shade colour the animation copy sets while it runs. */
    public int currentColor;

    public DrawerPopupView(Context context) {
        super(context);
    }
}
