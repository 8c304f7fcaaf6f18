/*
 * Wires a layout with two tab labels to a TabActions handler. The public constructor finds six
 * views by id and hands them to the base class. setClick stores the handler, marks the binding
 * dirty and schedules a rebind. executeBindings later attaches the back view and both labels to
 * that handler.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.ui.view.NoScrollViewPager;

import com.dravovel.mobileirdc.BR;
import com.dravovel.mobileirdc.R;

public class ActivityCollectNewBindingImpl extends ActivityCollectNewBinding {
    /**
     * Id-to-slot table for mapBindings uses slots 1 to 6, with the array sized 7 so that slot 6
     * fits.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_game, 2);
        sViewsWithIds.put(R.id.indicator_game, 3);
        sViewsWithIds.put(R.id.tv_room, 4);
        sViewsWithIds.put(R.id.indicator_room, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    public ActivityCollectNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityCollectNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[5]
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (NoScrollViewPager) bindings[6]
            );
        // Clears the root's plain tag, then registers this binding on the root so the library can
        // find it from the view.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Starts true so the first bind pass counts as pending; it is cleared by executeBindings and
     * set again by setClick or invalidateAll.
     */
    private boolean mDirty = true;

    @Override public void invalidateAll() { mDirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return mDirty; }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.click != variableId) {
            return false;
        }
        setClick(variable);
        return true;
    }
    @Override
    public void setClick(@Nullable Object click) {
        this.mClick = click;
        mDirty = true;
        notifyPropertyChanged(BR.click);
        requestRebind();
    }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {
        mDirty = false;
        // mClick must be a TabActions or this cast throws; a null handler removes all three
        // listeners.
        final com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity.TabActions click = (com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity.TabActions) mClick;
        // The layout sends its clicks to the screen's handler.
        getRoot().findViewById(R.id.back).setOnClickListener(click == null ? null : v -> click.back());
        tvGame.setOnClickListener(click == null ? null : v -> click.selectGame());
        tvRoom.setOnClickListener(click == null ? null : v -> click.selectRoom());
    }
}
