/*
 * Binds a merge layout with nothing to evaluate: ViewDataBinding keeps only the first root, yet
 * setRootTag registers the binding on each root in the array.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The layout is a merge: its root views come as an array, the first one tagged. */
public class LayoutStartGameScheduleBindingImpl extends ViewDataBinding {
    public LayoutStartGameScheduleBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        // root[0] needs a non-empty array; an empty one throws ArrayIndexOutOfBoundsException.
        super(bindingComponent, root[0], 0);
        root[0].setTag(null);
        setRootTag(root);
    }
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {}
}
