/*
 * A concrete binding for the offer details description layout. It walks the inflated tree once,
 * fills a 27-slot array and hands each slot to the superclass constructor as a typed view or
 * nested binding. Two slots hold the included reward item bindings, which are registered as
 * contained bindings and observed as local fields 0 and 1, and their changes set bits in
 * mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act
 * on this binding and then forward to both nested bindings. No variables are held, so a binding
 * pass only clears the flags and runs the children.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewOfferDetailsDescriptionBindingImpl extends ViewOfferDetailsDescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the container for the includes, and the two item_offer_reward layouts land in
        // slots 2 and 3. So bindings[2] becomes firstOfferReward and bindings[3] becomes
        // secondOfferReward in the constructor below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"item_offer_reward", "item_offer_reward"},
            new int[] {2, 3},
            new int[] {com.valnobex.R.layout.item_offer_reward,
                com.valnobex.R.layout.item_offer_reward});
        // Maps view ids to slots 4 to 26, for example left_guideline to 4 and
        // you_have_full_support_content to 26. Slots 0 and 1, the root and the include container,
        // are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valnobex.R.id.left_guideline, 4);
        sViewsWithIds.put(com.valnobex.R.id.right_guideline, 5);
        sViewsWithIds.put(com.valnobex.R.id.online_shop_section, 6);
        sViewsWithIds.put(com.valnobex.R.id.top_online_shop_divider, 7);
        sViewsWithIds.put(com.valnobex.R.id.online_shop, 8);
        sViewsWithIds.put(com.valnobex.R.id.online_ecommerce, 9);
        sViewsWithIds.put(com.valnobex.R.id.bottom_online_shop_divider, 10);
        sViewsWithIds.put(com.valnobex.R.id.addtional_section_barrier, 11);
        sViewsWithIds.put(com.valnobex.R.id.description, 12);
        sViewsWithIds.put(com.valnobex.R.id.divider_after_description, 13);
        sViewsWithIds.put(com.valnobex.R.id.important_step_title_text_view, 14);
        sViewsWithIds.put(com.valnobex.R.id.important_step_content_text_view, 15);
        sViewsWithIds.put(com.valnobex.R.id.valnobex_email, 16);
        sViewsWithIds.put(com.valnobex.R.id.important_part_two, 17);
        sViewsWithIds.put(com.valnobex.R.id.divider5, 18);
        sViewsWithIds.put(com.valnobex.R.id.limits_title, 19);
        sViewsWithIds.put(com.valnobex.R.id.grace_period, 20);
        sViewsWithIds.put(com.valnobex.R.id.divider_before_offers_details_when_will, 21);
        sViewsWithIds.put(com.valnobex.R.id.when_i_will_see_title_text_view, 22);
        sViewsWithIds.put(com.valnobex.R.id.when_i_will_see_content_text_view, 23);
        sViewsWithIds.put(com.valnobex.R.id.divider_before_full_support, 24);
        sViewsWithIds.put(com.valnobex.R.id.you_have_full_support_title, 25);
        sViewsWithIds.put(com.valnobex.R.id.you_have_full_support_content, 26);
    }
    /**
     * The root ConstraintLayout taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewOfferDetailsDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 27-slot array before the private constructor runs, so each cast
        // below reads a view that has already been located.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewOfferDetailsDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one for each nested reward binding. The
        // casts follow the superclass parameter order slot by slot; for example, slot 11 is the
        // barrier and slot 16 is the email view.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.view.View) bindings[10]
            , (com.valnobex.offers.details.children.ExtendableSectionView) bindings[12]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[21]
            , (com.valnobex.databinding.ItemOfferRewardBinding) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.valnobex.databinding.ItemOfferRewardBinding) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.valnobex.base.view.zipzeroemail.EmailDisplayView) bindings[16]
            );
        // Marks the reward binding as contained in this one, so its rebind requests are routed
        // through this parent.
        setContainedBinding(this.firstOfferReward);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the include container carry tags only so they can be located during
        // mapping, so those tags are cleared once both are held.
        this.mboundView0.setTag(null);
        this.rewardIncludeSection.setTag(null);
        setContainedBinding(this.secondOfferReward);
        setRootTag(root);
        // Sets a non-zero flag and schedules the first pass, so a new binding reports pending
        // bindings until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4, the flag that the mapping at the bottom
                // lists as null.
                mDirtyFlags = 0x4L;
        }
        firstOfferReward.invalidateAll();
        secondOfferReward.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the binding's own flags are read under the lock, and the nested bindings are
            // asked outside it. The answer is true if this binding or either reward item still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstOfferReward.hasPendingBindings()) {
            return true;
        }
        if (secondOfferReward.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, since this class holds no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down as well, so both reward items observe with the same owner as
        // their parent.
        super.setLifecycleOwner(lifecycleOwner);
        firstOfferReward.setLifecycleOwner(lifecycleOwner);
        secondOfferReward.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is secondOfferReward and field 1 is firstOfferReward, matching the flag
        // mapping; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondOfferReward((com.valnobex.databinding.ItemOfferRewardBinding) object, fieldId);
            case 1 :
                return onChangeFirstOfferReward((com.valnobex.databinding.ItemOfferRewardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondOfferReward(com.valnobex.databinding.ItemOfferRewardBinding SecondOfferReward, int fieldId) {
        // Only fieldId 0, a change to the whole nested binding, sets a bit. For example, a
        // whole-object change on the second reward sets 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstOfferReward(com.valnobex.databinding.ItemOfferRewardBinding FirstOfferReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so bits set by a change during this
            // pass stay for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Nothing in this layout reads the flags, so each pass runs the first and then the second
        // reward binding.
        executeBindingsOn(firstOfferReward);
        executeBindingsOn(secondOfferReward);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondOfferReward
        flag 1 (0x2L): firstOfferReward
        flag 2 (0x4L): null
    flag mapping end*/
}
