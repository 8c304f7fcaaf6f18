/*
 * Binds the reply dialog's send view to a click handler. setClick and setVariable store the
 * handler, mark the binding dirty and request a rebind; executeBindings later clears the flag and
 * sets or clears the send view's listener. The edit field is found at construction but is never
 * bound.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravovel.mobileirdc.BR;
import com.dravovel.mobileirdc.R;

public class DialogReplyEvaluationBindingImpl extends DialogReplyEvaluationBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_content, 1);
        // mapBindings fills an array of length 3, and the private constructor reads slot 1 as the
        // EditText and slot 2 as the send TextView.
        sViewsWithIds.put(R.id.send_msg, 2);
    }

    public DialogReplyEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogReplyEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            );
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Starts true, so the first pass through executeBindings runs even when no handler has been
     * set, leaving the send view without a listener.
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
        // The cast happens here, at bind time, so a click object of another type throws during
        // executeBindings rather than on a tap.
        final com.dravovel.mobileirdc.ui.dialog.ReplyEvaluationDialog.ClickHandler click = (com.dravovel.mobileirdc.ui.dialog.ReplyEvaluationDialog.ClickHandler) mClick;
        // Send goes to the dialog's handler.
        sendMsg.setOnClickListener(click == null ? null : click::onClick);
    }
}
