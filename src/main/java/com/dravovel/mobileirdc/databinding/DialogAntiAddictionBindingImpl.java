/*
 * Binds nothing for its layout: the root view is registered with the data binding runtime, but
 * every override is a constant or does nothing.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogAntiAddictionBindingImpl extends ViewDataBinding {
    public DialogAntiAddictionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The plain tag from inflation is cleared; setRootTag then records this binding on the
        // root.
        root.setTag(null);
        setRootTag(root);
    }
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {}
}
