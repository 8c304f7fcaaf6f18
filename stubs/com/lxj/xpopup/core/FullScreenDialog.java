// Stand-in for XPopup's FullScreenDialog (com.github.li-xiaojun:XPopup, not served): closing the host takes the popup off the screen without its dismiss hooks.
package com.lxj.xpopup.core;

public class FullScreenDialog {
    private final BasePopupView popupView;

    FullScreenDialog(BasePopupView popupView) {
        this.popupView = popupView;
    }

    public void dismiss() {
        popupView.detach();
    }
}
