// Stand-in for XPopup's PopupInfo (com.github.li-xiaojun:XPopup, not served): the options the builder sets.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isCenterHorizontal;
    public boolean isDestroyOnDismiss;
    public boolean keepScreenOn;
    public int offsetY;
    public View atView;
    public XPopupCallback xPopupCallback;
}
