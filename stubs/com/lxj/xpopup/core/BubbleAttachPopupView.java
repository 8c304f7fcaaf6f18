// Stand-in for XPopup's BubbleAttachPopupView (com.github.li-xiaojun:XPopup, not served): an attached popup (the bubble frame is not drawn).
package com.lxj.xpopup.core;

import android.content.Context;

public class BubbleAttachPopupView extends AttachPopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
