/* Stand-in for the XPopup dialog library (com.lxj.xpopup, not served by the registries here): the life states of a
 * popup. */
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
