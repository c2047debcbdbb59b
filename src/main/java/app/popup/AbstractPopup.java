package app.popup;

import a6.BasePopupView2;

/**
 * Declares no members of its own beyond BasePopupView2.
 */
public abstract class AbstractPopup extends BasePopupView2 {
}
