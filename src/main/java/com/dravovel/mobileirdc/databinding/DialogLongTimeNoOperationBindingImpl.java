/*
 * Connects a confirm view in its layout to the dialog's click handler. setClick, also reached
 * through setVariable for the click id, stores the handler, marks the binding dirty, notifies
 * observers and requests a rebind; executeBindings then looks up the confirm view and sets or
 * clears its listener.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravovel.mobileirdc.BR;

public class DialogLongTimeNoOperationBindingImpl extends DialogLongTimeNoOperationBinding {
    public DialogLongTimeNoOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is built; the confirm view is found with findViewById on every binding pass.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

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
        // The cast to ClickHandler runs inside the lambda, so a wrong handler type fails only when
        // confirm is tapped, not while binding.
        final Object click = mClick;
        // The layout sends the confirm click to the dialog's handler.
        getRoot().findViewById(com.dravovel.mobileirdc.R.id.confirm).setOnClickListener(click == null ? null
                : v -> ((com.dravovel.mobileirdc.ui.dialog.LongTimeNoOperationDialog.ClickHandler) click).onClick(v));
    }
}
