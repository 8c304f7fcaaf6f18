// Stand-in for XPopup's CenterPopupView (com.github.li-xiaojun:XPopup, not served): the layout in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = addPopupBox(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        contentView = inflateInto(centerPopupContainer, getImplLayoutId());
    }

    /** As the library: at most 80% of the screen width unless a subclass says otherwise. */
    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
