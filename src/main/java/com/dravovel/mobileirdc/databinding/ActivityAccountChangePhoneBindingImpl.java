/*
 * Connects the phone-change layout to a PhoneInputHandler: mapBindings fills slots from
 * sViewsWithIds, and the private constructor passes those slots to the base fields. setClick
 * stores the handler, marks the binding dirty and requests a rebind, during which executeBindings
 * sends back clicks to finishPage and tvGetCode clicks to resetInput.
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

public class ActivityAccountChangePhoneBindingImpl extends ActivityAccountChangePhoneBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: tv_get_code goes to slot
        // 4, which becomes the tvGetCode argument.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_sent_hint, 2);
        sViewsWithIds.put(R.id.verify_code_view, 3);
        sViewsWithIds.put(R.id.tv_get_code, 4);
    }

    public ActivityAccountChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 5-slot array whose slots 1 to 4 hold the views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityAccountChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (com.dravovel.mobileirdc.ui.view.VerifyCodeView) bindings[3]
            );
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Starts true so the first pending-bindings pass runs executeBindings even before setClick is
     * called.
     */
    private boolean mDirty = true;

    @Override public void invalidateAll() { mDirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return mDirty; }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.click != variableId) {
            // Any id other than click is refused with false, so the caller learns it is not a
            // variable of this layout.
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
        // setClick accepts any Object, but this cast requires a PhoneInputHandler or null, and a
        // null handler leaves both views without listeners.
        final com.dravovel.mobileirdc.ui.activity.AccountChangePhoneActivity.PhoneInputHandler click = (com.dravovel.mobileirdc.ui.activity.AccountChangePhoneActivity.PhoneInputHandler) mClick;
        // The layout sends its clicks to the screen's handler.
        getRoot().findViewById(com.dravovel.mobileirdc.R.id.back).setOnClickListener(click == null ? null : v -> click.finishPage());
        tvGetCode.setOnClickListener(click == null ? null : v -> click.resetInput());
    }
}
