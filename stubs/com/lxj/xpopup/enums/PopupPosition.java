/* Stand-in for the XPopup dialog library (com.lxj.xpopup, not served by the registries here): the screen edge a
 * CenterPopupView's content sits against (null in PopupInfo means centred). */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left,
    Right,
    Top,
    Bottom
}
