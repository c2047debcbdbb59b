/* Stand-in for the XPopup dialog library (com.lxj.xpopup, not served by the registries here): a popup whose layout
 * (getImplLayoutId()) fills the whole content area of the Activity. Default animation: slide in from the bottom. */
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class FullScreenPopupView extends BasePopupView {
    /** The shade colour the animation copy (app/ui/animation/AnimationUpdater) sets while it runs. */
    public int M;


    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.TranslateFromBottom;
    }
}
