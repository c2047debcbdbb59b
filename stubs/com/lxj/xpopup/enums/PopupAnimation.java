/* Stand-in for the XPopup dialog library (com.lxj.xpopup, not served by the registries here): how a popup's content
 * enters and leaves (null in PopupInfo means the popup type's default). The shadow always fades with it. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Appears and disappears at once. */
    NoAnimation,
    /** Fades in while growing from 80% size around its centre. */
    ScaleAlphaFromCenter,
    /** Slides in from the bottom edge. */
    TranslateFromBottom,
    /** Slides in from the top edge. */
    TranslateFromTop,
    /** Slides in from the left edge. */
    TranslateFromLeft,
    /** Slides in from the right edge. */
    TranslateFromRight
}
