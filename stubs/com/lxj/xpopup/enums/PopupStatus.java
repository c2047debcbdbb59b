/* Stand-in for the XPopup dialog library (com.lxj.xpopup, not served by the registries here): the life states of a
 * popup. The order matters: the app's obfuscated code compared the status with the ordinal 3, which is Dismiss. */
package com.lxj.xpopup.enums;

public enum PopupStatus {
    /** Added to the screen, show animation running. */
    Showing,
    /** Fully shown. */
    Show,
    /** Dismiss animation running. */
    Dismissing,
    /** Not on screen (never shown, or dismissed). */
    Dismiss
}
