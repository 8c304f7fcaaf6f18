/*
 * Connects the authentication layout to its click handler. A static id table lets the public
 * constructor collect five views into an array, and the private constructor hands them to the
 * parent in field order. setClick or setVariable stores the handler, marks the binding dirty and
 * requests a rebind. executeBindings then clears the flag and attaches a listener on the back view
 * that calls the handler's close.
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

public class ActivityAuthenticationBindingImpl extends ActivityAuthenticationBinding {
    /**
     * Maps each view id to its slot in the bindings array; the slots run from 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.authentication_input_name_et, 2);
        sViewsWithIds.put(R.id.authentication_input_card_et, 3);
        sViewsWithIds.put(R.id.authentication_next_button_cs, 4);
        sViewsWithIds.put(R.id.authentication_next_button_tv, 5);
    }

    public ActivityAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 6 so that slots 1 to 5 from the table fit; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the table order. The card field takes
        // slot 3 and the name field slot 2, matching their ids in the table.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (CardView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the root's tag before setRootTag registers this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Starts true so that the first pending-bindings pass runs executeBindings, even before a
     * handler is set.
     */
    private boolean mDirty = true;

    @Override public void invalidateAll() { mDirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return mDirty; }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the click variable is accepted; any other id returns false and leaves the binding
        // untouched.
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
    /**
     * No observable fields are watched, since the parent was given 0, so field changes never
     * trigger a rebind here.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {
        mDirty = false;
        // The stored handler must be null or a CloseAction, or this cast throws; a null handler
        // removes the back listener.
        final com.dravovel.mobileirdc.ui.activity.AuthenticationActivity.CloseAction click = (com.dravovel.mobileirdc.ui.activity.AuthenticationActivity.CloseAction) mClick;
        // The layout sends its clicks to the screen's handler.
        getRoot().findViewById(com.dravovel.mobileirdc.R.id.back).setOnClickListener(click == null ? null : v -> click.close());
    }
}
