/* Stand-in for XPopup's input-confirm popup (PostedTask case 23): a centre popup with its input field O. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;

public class InputConfirmPopupView extends CenterPopupView {
    public EditText O;

    public InputConfirmPopupView(Context context) {
        super(context);
        O = new EditText(context);
    }
}
