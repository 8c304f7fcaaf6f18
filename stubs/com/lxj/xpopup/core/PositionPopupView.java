// Stand-in for XPopup's PositionPopupView (com.github.li-xiaojun:XPopup, not served): the layout at the top of the screen, moved down by offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    protected FrameLayout positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = addPopupBox(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        inflateInto(positionPopupContainer, getImplLayoutId());
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        LayoutParams params = (LayoutParams) positionPopupContainer.getLayoutParams();
        params.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        params.topMargin = popupInfo.offsetY;
        positionPopupContainer.setLayoutParams(params);
    }
}
