/*
 * Implements the user-centre binding by mapping the views of the inflated layout into a 49-slot
 * array and passing them to the parent constructor by position. It also keeps six id-less text
 * views privately, because they are needed only for font setup. It declares no bindable variables
 * and observes no fields, so its only binding work is applying fonts. That work is driven by a
 * single dirty bit: `invalidateAll` sets it and requests a rebind, and `executeBindings` clears it
 * under the object's lock and then applies a font to 16 text views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;

import bindingadapter.FontHelper;

/**
 * Concrete subclass that supplies the views to the abstract binding and runs its one-time font
 * setup.
 */
public class FragmentUserCenter1BindingImpl extends FragmentUserCenter1Binding {

    /**
     * No included sub-layouts, so `mapBindings` receives `null` and merges no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the binding array. Slots 17–48 belong to views that have ids,
     * while slots 0–16 are filled from layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, `R.id.iv_top_bg` goes to slot 17, which the constructor then passes as
        // `ivTopBg`.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 17);
        sViewsWithIds.put(R.id.rl_message_right, 18);
        sViewsWithIds.put(R.id.iv_top_message, 19);
        sViewsWithIds.put(R.id.layout_float_timeout, 20);
        sViewsWithIds.put(R.id.tv_float_timeout, 21);
        sViewsWithIds.put(R.id.iv_user_avatar, 22);
        sViewsWithIds.put(R.id.layout_assets, 23);
        sViewsWithIds.put(R.id.layout_item_card_count, 24);
        sViewsWithIds.put(R.id.layout_remaining_time, 25);
        sViewsWithIds.put(R.id.tv_remaining_time, 26);
        sViewsWithIds.put(R.id.layout_game_file, 27);
        sViewsWithIds.put(R.id.tv_game_file_count, 28);
        sViewsWithIds.put(R.id.layout_game_account, 29);
        sViewsWithIds.put(R.id.tv_game_account_count, 30);
        sViewsWithIds.put(R.id.space_assets_tag, 31);
        sViewsWithIds.put(R.id.remaining_time_lock, 32);
        sViewsWithIds.put(R.id.game_file_lock, 33);
        sViewsWithIds.put(R.id.game_account_lock, 34);
        sViewsWithIds.put(R.id.layout_game_career, 35);
        sViewsWithIds.put(R.id.layout_play_time, 36);
        sViewsWithIds.put(R.id.tv_play_time, 37);
        sViewsWithIds.put(R.id.layout_already_play_game, 38);
        sViewsWithIds.put(R.id.tv_already_play_game_count, 39);
        sViewsWithIds.put(R.id.layout_game_value, 40);
        sViewsWithIds.put(R.id.tv_game_value, 41);
        sViewsWithIds.put(R.id.diver_game_career_1, 42);
        sViewsWithIds.put(R.id.diver_game_career_2, 43);
        sViewsWithIds.put(R.id.recycler_view_game_career, 44);
        sViewsWithIds.put(R.id.space_game_career, 45);
        sViewsWithIds.put(R.id.layout_more_serve, 46);
        sViewsWithIds.put(R.id.space_more_serve_bottom, 47);
        sViewsWithIds.put(R.id.recycler_view_more_server, 48);
    }
    /**
     * Slot 0 is the layout root; it is kept privately because the parent type declares no field
     * for it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    /**
     * These six text views have no ids, so they exist only here, so that `executeBindings` can set
     * their fonts.
     */
    @NonNull
    private final android.widget.TextView textView13;
    @NonNull
    private final android.widget.TextView textView14;
    @NonNull
    private final android.widget.TextView textView15;
    @NonNull
    private final android.widget.TextView textView6;
    @NonNull
    private final android.widget.TextView textView7;
    @NonNull
    private final android.widget.TextView textView8;

    /**
     * 49 is the array size: one slot for every index from 0 to 48 used below. Lowering it would
     * make the highest indices fall outside the array.
     */
    public FragmentUserCenter1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * The `bindings` array is indexed by slot, and each entry is cast to the exact type that the
     * parent constructor expects at that position.
     */
    private FragmentUserCenter1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches `onFieldChange` returning false: nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[46]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.Space) bindings[31]
            , (android.widget.Space) bindings[45]
            , (android.widget.Space) bindings[47]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (com.dravovel.mobileirdc.ui.view.NoPaddingTextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once `mapBindings` has used them to locate these views, so no
        // layout tag stays attached to the views.
        this.buttonPay.setTag(null);
        this.gameAccountTag.setTag(null);
        this.gameFileTag.setTag(null);
        // The root is read from slot 0, the first tag-mapped position.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.textView13 = (android.widget.TextView) bindings[13];
        this.textView13.setTag(null);
        this.textView14 = (android.widget.TextView) bindings[14];
        this.textView14.setTag(null);
        this.textView15 = (android.widget.TextView) bindings[15];
        this.textView15.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[7];
        this.textView7.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[8];
        this.textView8.setTag(null);
        this.remainingTimeTag.setTag(null);
        this.tvAssetsTitle.setTag(null);
        this.tvGameCareerTitle.setTag(null);
        this.tvItemCardCount.setTag(null);
        this.tvMoreServeTitle.setTag(null);
        this.tvNickName.setTag(null);
        this.tvUserName.setTag(null);
        // Links the root back to this binding, so a later `bind` on the same root can reuse this
        // binding.
        setRootTag(root);
        // Marks the font work as pending and schedules the first rebind, without waiting for a
        // caller to request one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards `mDirtyFlags`, which `executeBindings` also reads and clears under the
        // same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules `executeBindings` rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, which includes the all-ones starting value as
            // well as the 0x1 set by `invalidateAll`.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset atomically, so an `invalidateAll` that arrives during the
        // font calls sets the bit again and causes one more pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag that is ever set. For example, after `invalidateAll` the copy
        // is 1 and 1 & 1 is non-zero, so all 16 calls run; a second pass with no new invalidate
        // reads 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                // The views use three font spec strings: a medium weight for most, a semibold
                // weight for the titles and nickname, and a regular weight for the user name. The
                // third argument varies from view to view and is passed to `FontHelper` as given.
                FontHelper.setFont(this.buttonPay, "PingFangSC-Medium, sans-serif;", true);
                FontHelper.setFont(this.gameAccountTag, "PingFangSC-Medium, sans-serif;", false);
                FontHelper.setFont(this.gameFileTag, "PingFangSC-Medium, sans-serif;", false);
                FontHelper.setFont(this.textView13, "PingFangSC-Medium, sans-serif;", true);
                FontHelper.setFont(this.textView14, "PingFangSC-Medium, sans-serif;", true);
                FontHelper.setFont(this.textView15, "PingFangSC-Medium, sans-serif;", true);
                FontHelper.setFont(this.textView6, "PingFangSC-Medium, sans-serif;", true);
                FontHelper.setFont(this.textView7, "PingFangSC-Medium, sans-serif;", false);
                FontHelper.setFont(this.textView8, "PingFangSC-Medium, sans-serif;", false);
                FontHelper.setFont(this.remainingTimeTag, "PingFangSC-Medium, sans-serif;", false);
                // The section titles and the nickname below use the semibold spec.
                FontHelper.setFont(this.tvAssetsTitle, "PingFangSC-Semibold, sans-serif;", true);
                FontHelper.setFont(this.tvGameCareerTitle, "PingFangSC-Semibold, sans-serif;", true);
                FontHelper.setFont(this.tvItemCardCount, "PingFangSC-Medium, sans-serif;", false);
                FontHelper.setFont(this.tvMoreServeTitle, "PingFangSC-Semibold, sans-serif;", true);
                FontHelper.setFont(this.tvNickName, "PingFangSC-Semibold, sans-serif;", true);
                // The user name is the only view given the regular-weight spec.
                FontHelper.setFont(this.tvUserName, "PingFangSC-Regular, sans-serif;", true);
        }
    }

    /**
     * Starts with every bit set, so `hasPendingBindings` reports true from the start;
     * `invalidateAll` in the constructor then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
