/* Stand-in for the XPopup dialog library (com.lxj.xpopup, not served by the registries here): a popup whose layout
 * (getImplLayoutId()) is wrapped to its own size and centred on the screen, or placed against the edge named by
 * popupInfo.popupPosition. Default animation: fade-and-grow when centred, slide from that edge otherwise. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContainerLayoutParams() {
        PopupPosition position = popupInfo == null ? null : popupInfo.popupPosition;
        int gravity = Gravity.CENTER;
        if (position != null) {
            switch (position) {
                case Top:
                    gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    break;
                case Bottom:
                    gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    break;
                case Left:
                    gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    break;
                case Right:
                    gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    break;
                default:
                    break;
            }
        }
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }
}
