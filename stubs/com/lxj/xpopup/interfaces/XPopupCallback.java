/* Stand-in for the XPopup dialog library (com.lxj.xpopup, not served by the registries here): the listener a
 * PopupInfo can carry. BasePopupView calls it at each step of a popup's life. */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** After the popup's onCreate(), once per popup instance. */
    void onCreated();

    /** Right before the show animation starts. */
    void beforeShow();

    /** When the popup is fully shown. */
    void onShow();

    /** When a dismiss starts (before the dismiss animation). */
    void beforeDismiss();

    /** When the popup has been removed from the screen. */
    void onDismiss();
}
