/*
 * Binds a feedback layout to its dialog's cancel handler. The public constructor maps the root
 * with a static id table, giving the tips text view to the base class; setClick, also reached
 * through setVariable, stores the handler, marks the binding dirty and requests a rebind. The next
 * executeBindings clears the dirty flag and wires the handler's onCancelClick to the cancel view,
 * or removes the listener when the handler is null.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravovel.mobileirdc.BR;
import com.dravovel.mobileirdc.R;

public class DialogFeedbackCompleteBindingImpl extends DialogFeedbackCompleteBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The tips view is placed in bindings[1], the slot the private constructor casts to
        // TextView.
        sViewsWithIds.put(R.id.feedback_tips, 1);
    }

    public DialogFeedbackCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogFeedbackCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Starts true so hasPendingBindings reports work before any setClick; executeBindings resets
     * it.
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
        // A handler of any other type throws ClassCastException during binding, not at click time.
        final com.dravovel.mobileirdc.ui.dialog.FeedbackCompleteDialog.CancelClickListener click = (com.dravovel.mobileirdc.ui.dialog.FeedbackCompleteDialog.CancelClickListener) mClick;
        // Cancel goes to the dialog's handler.
        getRoot().findViewById(R.id.feedback_cancelled).setOnClickListener(click == null ? null : click::onCancelClick);
    }
}
