/*
 * Finds the four welcome views by id and hands them to the parent's fields. No variables are
 * bound, so the binding hooks do nothing and no rebind is ever pending.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.dravovel.mobileirdc.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {
    /**
     * The slots are pager 1, dot row 2, focus dot 3 and enter button 4. The constructor passes
     * them in reverse, from 4 down to 1, to match the parent's parameters.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.view_group_dots, 2);
        sViewsWithIds.put(R.id.view_dot_focus, 3);
        sViewsWithIds.put(R.id.btn_enter, 4);
    }

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (LinearLayout) bindings[2]
            , (ViewPager) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
    }

    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * Returns true for any id without storing the value, so variables set here change nothing.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {}
}
