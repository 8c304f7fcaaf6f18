// Stand-in for XPopup's XPopupCallback (com.github.li-xiaojun:XPopup, not served): the dismissal hooks callers use.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
