// Part of the XPopup stand-in (com.github.li-xiaojun:XPopup, not served): the frame that holds a popup's layout within its size limits.
package com.lxj.xpopup.core;

import android.widget.FrameLayout;

final class PopupBox extends FrameLayout {
    private final BasePopupView popupView;

    PopupBox(BasePopupView popupView) {
        super(popupView.getContext());
        this.popupView = popupView;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(limit(widthSpec, popupView.getPopupWidth(), popupView.getMaxWidth()),
                limit(heightSpec, popupView.getPopupHeight(), popupView.getMaxHeight()));
    }

    private static int limit(int spec, int size, int max) {
        if (size > 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int room = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(max, MeasureSpec.getSize(spec));
        return MeasureSpec.makeMeasureSpec(room, mode == MeasureSpec.EXACTLY ? mode : MeasureSpec.AT_MOST);
    }
}
