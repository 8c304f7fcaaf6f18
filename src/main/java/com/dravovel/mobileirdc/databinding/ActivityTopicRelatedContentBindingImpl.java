/*
 * Finds the seven topic-content views by id and passes them to the parent's fields. With no
 * variables, invalidateAll, executeBindings and field-change handling do nothing, and nothing is
 * ever pending.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;

public class ActivityTopicRelatedContentBindingImpl extends ActivityTopicRelatedContentBinding {
    /**
     * Slots follow layout order, from the back icon at 1 to the participate button at 7. The
     * constructor reorders them into the parent's alphabetical parameters; for example, slot 7
     * comes first as btnParticipate.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_topic_name, 2);
        sViewsWithIds.put(R.id.tv_participation, 3);
        sViewsWithIds.put(R.id.rv_filter, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
        sViewsWithIds.put(R.id.btn_participate, 7);
    }

    public ActivityTopicRelatedContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7; index 0 is not used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityTopicRelatedContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (SmartRefreshLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        root.setTag(null);
        setRootTag(root);
    }

    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * Reports every id as accepted although nothing is stored, so setting a variable has no effect
     * on the views.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {}
}
