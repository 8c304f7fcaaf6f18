// Stand-in for XPopup's BottomPopupView (com.github.li-xiaojun:XPopup, not served): the layout across the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = addPopupBox(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        inflateInto(bottomPopupContainer, getImplLayoutId());
    }
}
