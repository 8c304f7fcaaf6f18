// Stand-in for XPopup's AttachPopupView (com.github.li-xiaojun:XPopup, not served): the layout placed under the builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = addPopupBox(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        inflateInto(attachPopupContainer, getImplLayoutId());
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        doAttach();
    }

    /** Below atView, left-aligned with it or centred under it. */
    protected void doAttach() {
        // XPopup also opens the popup above atView when there is too little room below; this stub
        // places it below, with only the left edge clamped to zero.
        View atView = popupInfo.atView;
        if (atView == null) return;
        int[] at = new int[2];
        atView.getLocationInWindow(at);
        attachPopupContainer.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int shift = popupInfo.isCenterHorizontal ? (atView.getWidth() - attachPopupContainer.getMeasuredWidth()) / 2 : 0;
        LayoutParams params = (LayoutParams) attachPopupContainer.getLayoutParams();
        params.leftMargin = Math.max(0, at[0] + shift);
        params.topMargin = at[1] + atView.getHeight() + popupInfo.offsetY;
        attachPopupContainer.setLayoutParams(params);
    }
}
