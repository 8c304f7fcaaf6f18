/*
 * Binds an information-details layout to an actions handler. Construction maps the title bar and
 * the web container by id into the base class fields. setClick stores the handler, marks the
 * binding dirty, notifies listeners of the click property and schedules a rebind. The later
 * executeBindings pass routes taps on the close and share views to close and showShareDialog.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravovel.mobileirdc.BR;
import com.dravovel.mobileirdc.R;

public class ActivityInformationDetailsBindingImpl extends ActivityInformationDetailsBinding {
    /**
     * Gives the title bar slot 1 and the container slot 2 in the three-element array that
     * mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.web_container, 2);
    }

    public ActivityInformationDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityInformationDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[2]
            );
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
        // A null handler clears both listeners; a non-null value must be an ActivityActions or the
        // cast fails. The layout must also contain views with the ids close and share, since the
        // findViewById results are used without a check.
        final com.dravovel.mobileirdc.ui.activity.InformationDetailsActivity.ActivityActions click = (com.dravovel.mobileirdc.ui.activity.InformationDetailsActivity.ActivityActions) mClick;
        // The layout sends its clicks to the screen's handler.
        getRoot().findViewById(R.id.close).setOnClickListener(click == null ? null : v -> click.close());
        getRoot().findViewById(R.id.share).setOnClickListener(click == null ? null : v -> click.showShareDialog());
    }
}
