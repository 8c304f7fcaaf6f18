/*
 * Binds the horizontal reconnect-tips dialog. Rather than deferring work to executeBindings,
 * setClick stores the object, notifies observers and attaches a forwarding listener to the cancel
 * and reconnect buttons straight away, so there is no dirty flag and nothing is ever pending. A
 * null click object removes both listeners.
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

public class DialogReconnectTipsHorizontalBindingImpl extends DialogReconnectTipsHorizontalBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the tips text is mapped; the cancel and reconnect buttons are instead looked up by
        // id on each setClick call.
        sViewsWithIds.put(R.id.tv_tips, 1);
    }

    public DialogReconnectTipsHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogReconnectTipsHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
    }

    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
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
        notifyPropertyChanged(BR.click);
        // Cancel and reconnect send their clicks to the dialog's listener.
        View.OnClickListener listener = click == null ? null : v -> ((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsHorizontalDialog.ReconnectTipsButtonListener) click).onClick(v);
        // The cast sits inside the lambda, so an object of the wrong type throws only when a
        // button is tapped; both ids must exist in the root's view tree, or findViewById returns
        // null and this call throws.
        getRoot().findViewById(R.id.cancel).setOnClickListener(listener);
        getRoot().findViewById(R.id.reconnect).setOnClickListener(listener);
    }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {}
}
