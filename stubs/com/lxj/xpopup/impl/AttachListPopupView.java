// Stand-in for XPopup's AttachListPopupView (com.github.li-xiaojun:XPopup, not served): a list of texts under atView; a tap selects one and closes.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int bindItemLayoutId;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, String[] data, int bindItemLayoutId, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.bindItemLayoutId = bindItemLayoutId;
        this.selectListener = selectListener;
    }

    /** Each row is bindItemLayoutId with the text in its tv_text, as the library's rows. */
    @Override
    protected void initPopupContent() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int textId = getResources().getIdentifier("tv_text", "id", getContext().getPackageName());
        for (int i = 0; i < data.length; i++) {
            View row = LayoutInflater.from(getContext()).inflate(bindItemLayoutId, list, false);
            ((TextView) row.findViewById(textId)).setText(data[i]);
            int position = i;
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(row);
        }
        attachPopupContainer.addView(list);
    }
}
