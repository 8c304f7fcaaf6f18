/*
 * Binds the notice dialog: it locates the content text view once, at construction, and routes one
 * listener to two views. Setting the click object stores it, marks the binding dirty and requests
 * a rebind. executeBindings then builds a single forwarding listener and attaches it to both the
 * confirm button and the tips link, or clears both when the object is null.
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

public class DialogMinorConsumptionProtectionNoticeBindingImpl extends DialogMinorConsumptionProtectionNoticeBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the content text id to slot 1; mapBindings returns an array of length 2 with that
        // view at index 1, which the private constructor reads.
        sViewsWithIds.put(R.id.content_text, 1);
    }

    public DialogMinorConsumptionProtectionNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogMinorConsumptionProtectionNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Clears the root's plain tag, then setRootTag records this binding on the root so it can
        // be found from the view.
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
        final Object click = mClick;
        // The confirm button and the tips link send their clicks to the dialog's listener.
        View.OnClickListener listener = click == null ? null
                : v -> ((com.dravovel.mobileirdc.ui.dialog.MinorConsumptionProtectionNoticeDialog.ClickListener) click).onClick(v);
        getRoot().findViewById(com.dravovel.mobileirdc.R.id.anti_addiction_confirm).setOnClickListener(listener);
        // Both views get the same listener object, and each click passes on the tapped view, which
        // is how the handler can tell them apart.
        getRoot().findViewById(com.dravovel.mobileirdc.R.id.minor_consumption_protection_tips).setOnClickListener(listener);
    }
}
