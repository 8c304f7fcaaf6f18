/*
 * Binds the cancellation submit layout to its handler without any view fields. setClick or
 * setVariable stores the handler and requests a rebind. executeBindings then attaches the back and
 * submit listeners, which call the handler's goBack and submitCancellation.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravovel.mobileirdc.BR;

public class ActivityCancelAccountSubmitBindingImpl extends ActivityCancelAccountSubmitBinding {
    public ActivityCancelAccountSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are mapped here, so the parent receives only the root; the listeners' views are
        // found by id at bind time instead.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * True from construction so that the first rebind attaches both listeners.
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
        // The handler must be null or a SubmitHandler, or the cast throws; a null handler clears
        // both listeners.
        final com.dravovel.mobileirdc.ui.activity.CancelAccountSubmitActivity.SubmitHandler click = (com.dravovel.mobileirdc.ui.activity.CancelAccountSubmitActivity.SubmitHandler) mClick;
        // The layout sends its clicks to the screen's handler.
        getRoot().findViewById(com.dravovel.mobileirdc.R.id.back).setOnClickListener(click == null ? null : v -> click.goBack());
        getRoot().findViewById(com.dravovel.mobileirdc.R.id.submit).setOnClickListener(click == null ? null : v -> click.submitCancellation());
    }
}
