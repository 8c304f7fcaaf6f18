/*
 * Binds a list dialog layout to its cancel handler. Construction maps the root through a one-entry
 * id table and hands the RecyclerView to the base class. setClick, or setVariable with the click
 * id, records the handler, flags the binding dirty, notifies property observers and asks for a
 * rebind; executeBindings then attaches onCancelClick to the cancel view, or a null listener when
 * no handler is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.BR;
import com.dravovel.mobileirdc.R;

public class DialogFeedbackListBindingImpl extends DialogFeedbackListBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public DialogFeedbackListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array; with the table above the RecyclerView ends up in slot
        // 1, and null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogFeedbackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
    }

    private boolean mDirty = true;

    @Override public void invalidateAll() { mDirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return mDirty; }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other variable ids leave the handler untouched and return false.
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
        // The cast runs during binding, so a handler that is not this dialog's CancelClickListener
        // fails here rather than on click.
        final com.dravovel.mobileirdc.ui.dialog.FeedbackListDialog.CancelClickListener click = (com.dravovel.mobileirdc.ui.dialog.FeedbackListDialog.CancelClickListener) mClick;
        // Cancel goes to the dialog's handler.
        getRoot().findViewById(R.id.feedback_cancelled).setOnClickListener(click == null ? null : click::onCancelClick);
    }
}
