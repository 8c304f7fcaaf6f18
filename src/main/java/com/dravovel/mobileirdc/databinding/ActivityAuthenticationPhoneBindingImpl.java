/*
 * Binds the phone authentication layout. The public constructor looks up six views through the id
 * table, and the private one passes them to the parent in field order. A handler set with setClick
 * or setVariable marks the binding dirty and requests a rebind. executeBindings then sends the
 * back view's clicks to the handler's goBack.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dravovel.mobileirdc.BR;
import com.dravovel.mobileirdc.R;

public class ActivityAuthenticationPhoneBindingImpl extends ActivityAuthenticationPhoneBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six ids take slots 1 to 6, so the array below has 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.phone_hint_text, 2);
        sViewsWithIds.put(R.id.code_edit, 3);
        sViewsWithIds.put(R.id.get_code_text, 4);
        sViewsWithIds.put(R.id.submit_card, 5);
        sViewsWithIds.put(R.id.submit_text, 6);
    }

    public ActivityAuthenticationPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityAuthenticationPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's order: slot 3, the code input, comes first and slot 1, the
        // title bar, comes last.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (CardView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Starts true so that the first rebind attaches the back listener.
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
        // A null handler clears the back listener; any non-null value must be a BackHandler, or
        // the cast throws.
        final com.dravovel.mobileirdc.ui.activity.AuthenticationPhoneActivity.BackHandler click = (com.dravovel.mobileirdc.ui.activity.AuthenticationPhoneActivity.BackHandler) mClick;
        // The layout sends its clicks to the screen's handler.
        getRoot().findViewById(com.dravovel.mobileirdc.R.id.back).setOnClickListener(click == null ? null : v -> click.goBack());
    }
}
