/* Stand-in for the XPopup dialog library (com.lxj.xpopup, not served by the registries here): the options of one
 * popup, set on BasePopupView.popupInfo before show(). Plain public fields, read by BasePopupView. */
package com.lxj.xpopup.core;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** Back press dismisses the popup (null counts as true). When false, back is swallowed while it shows. */
    public Boolean isDismissOnBackPressed = Boolean.TRUE;
    /** A tap outside the popup's content dismisses it (null counts as true). */
    public Boolean isDismissOnTouchOutside = Boolean.TRUE;
    /** Kept for callers that set it; this stand-in has no item-list popups, so it has no effect here. */
    public Boolean autoDismiss = Boolean.TRUE;
    /** Dim the screen behind the popup (null counts as true). */
    public Boolean hasShadowBg = Boolean.TRUE;
    /** Kept for callers that set it; this stand-in has no drag support, so it has no effect here. */
    public Boolean enableDrag = Boolean.TRUE;
    /** Show and dismiss animation length in ms; 0 or less means no animation. */
    public int animationDuration = 250;
    /** Edge a CenterPopupView's content sits against; null = centred. */
    public PopupPosition popupPosition;
    /** Enter/leave animation; null = the popup type's default. */
    public PopupAnimation popupAnimation;
    /** Told about the popup's life steps; may be null. */
    public XPopupCallback xPopupCallback;
    /** When set, the popup is removed at once when this lifecycle is destroyed. */
    public Lifecycle hostLifecycle;
}
