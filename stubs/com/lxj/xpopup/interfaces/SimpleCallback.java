/* Stand-in for the XPopup dialog library (com.lxj.xpopup, not served by the registries here): an XPopupCallback
 * whose methods do nothing, for subclasses that override only the ones they need. */
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated() {}

    @Override
    public void beforeShow() {}

    @Override
    public void onShow() {}

    @Override
    public void beforeDismiss() {}

    @Override
    public void onDismiss() {}
}
