/*
 * Applies toolbar settings to the web layout's title bar. The constructor maps four views by id.
 * setToolbarData, or setVariable with BR.toolbarData, stores the data, notifies observers and
 * requests a rebind. executeBindings then writes the title text and, when data is present, the
 * title colour and the bar background.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravovel.mobileirdc.BR;
import com.dravovel.mobileirdc.R;

public class ActivityWebBindingImpl extends ActivityWebBinding {
    /**
     * The slots are title bar 1, back button 2, title text 3 and web container 4; the constructor
     * casts each slot to its view type in that pairing.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.web_container, 4);
    }

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots span indices 0 to 4; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            );
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * True at creation, so the first pass runs executeBindings, which sets the title to null when
     * no data has been given yet.
     */
    private boolean mDirty = true;

    @Override public void invalidateAll() { mDirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return mDirty; }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.toolbarData returns false and leaves mToolbarData unchanged.
        if (BR.toolbarData != variableId) {
            return false;
        }
        setToolbarData(variable);
        return true;
    }
    @Override
    public void setToolbarData(@Nullable Object toolbarData) {
        this.mToolbarData = toolbarData;
        mDirty = true;
        notifyPropertyChanged(BR.toolbarData);
        requestRebind();
    }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {
        mDirty = false;
        final com.dravovel.mobileirdc.data.model.bean.ToolbarData toolbarData = (com.dravovel.mobileirdc.data.model.bean.ToolbarData) mToolbarData;
        // The title bar shows the title, its colour and the bar's background the screen hands in.
        titleText.setText(toolbarData == null ? null : toolbarData.getTitle());
        // Colours are written only when data is present, so setting the data to null clears the
        // title but keeps the last colours shown.
        if (toolbarData != null) {
            titleText.setTextColor(toolbarData.getTitleColor());
            titleBar.setBackgroundColor(toolbarData.getBgColor());
        }
    }
}
