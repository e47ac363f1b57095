/*
 * Binds an OfferReward to a reward row: setOfferReward stores the model and marks a dirty bit,
 * requestRebind schedules a pass, and executeBindings reads the merchant name, profit and logo
 * URL, formats the profit and pushes all three into the views. mDirtyFlags is the shared state,
 * always read and written under synchronized(this): bit 0x1 marks a changed reward and bit 0x2
 * marks a full refresh requested by invalidateAll. The constructor calls invalidateAll last, so
 * the first pass updates the views even if no reward is ever set.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnobex.R;
import com.valnobex.base.databinding.bindings.imageview.ImageViewBinding;

public class ItemOfferRewardBindingImpl extends ItemOfferRewardBinding  {

    /**
     * Null because the layout has no included sub-layouts; it is handed to mapBindings unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is the one view located by id; the private constructor reads slots 0 to 3 for the
        // root, logo, merchant name and profit views.
        sViewsWithIds.put(R.id.reward_label_text_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOfferRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 5 slots to match indices 0 through 4 read below; a smaller
        // count would put bindings[4] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOfferRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Checks the binding component before any pass runs, because executeBindings calls
        // getImageViewBinding on it to load the logo.
        ensureBindingComponentIsNotNull(ImageViewBinding.class);
        // Once mapBindings has located the views, their tags are reset to null; setRootTag then
        // attaches this binding to the root.
        this.rewardMerchantLogo.setTag(null);
        this.rewardMerchantName.setTag(null);
        this.rewardProfit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing any pending bits; this is harmless because
                // executeBindings tests the 0x3 mask and treats either bit as a full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted; any other id leaves the binding untouched and returns
        // false, so the caller can tell that the variable was not handled.
        if (21 == variableId) {
            setOfferReward((com.valnobex.offers.details.children.OfferReward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfferReward(@Nullable com.valnobex.offers.details.children.OfferReward OfferReward) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mOfferReward = OfferReward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so listeners on this binding are told that
        // the reward changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offerRewardMerchantName = null;
        java.lang.String offerRewardProfitInString = null;
        com.valnobex.offers.details.children.OfferReward offerReward = mOfferReward;
        java.math.BigDecimal offerRewardProfit = null;
        java.lang.String offerRewardLogoUrl = null;

        // The 0x3 mask covers both the reward bit and the invalidate bit, so a new reward or
        // invalidateAll each rebuilds all three values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null reward, the name, profit and URL stay null; the formatter is still
                // called with a null profit, and the views then receive that result, null text and
                // a null URL.
                if (offerReward != null) {
                    // read offerReward.merchantName
                    offerRewardMerchantName = offerReward.getMerchantName();
                    // read offerReward.profit
                    offerRewardProfit = offerReward.getProfit();
                    // read offerReward.logoUrl
                    offerRewardLogoUrl = offerReward.getLogoUrl();
                }


                // read OfferDetailsTextConverters.formatPercentageProfit(offerRewardProfit)
                offerRewardProfitInString = com.valnobex.offers.details.OfferDetailsTextConverters.formatPercentageProfit(offerRewardProfit);
        }
        // Views are touched only when a pass has something dirty, which avoids reloading the logo
        // when nothing changed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getImageViewBinding().setImageFromUrl(this.rewardMerchantLogo, offerRewardLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardMerchantName, offerRewardMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardProfit, offerRewardProfitInString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerReward
        flag 1 (0x2L): null
    flag mapping end*/
}
