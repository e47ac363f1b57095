/*
 * Binds an offer-details description layout to five plain variables and an
 * OfferDetailsDescription, and manages two included reward item bindings. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values into views through the
 * binding component's adapters. Whole-object changes reported by the two nested reward bindings
 * arrive through onFieldChange and set their own bits. The constructor must map, untag and link
 * every view, then call invalidateAll, before the first binding pass can run.
 */
package com.valnobex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.base.databinding.bindings.view.ViewBindingAdapters;

public class ViewOfferDetailsFragmentDescriptionBindingImpl extends ViewOfferDetailsFragmentDescriptionBinding  {

    /**
     * Records that the LinearLayout at slot 3 hosts two item_offer_reward includes, whose bindings
     * land in slots 12 and 13 of the view array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the size of the binding array; it must match the count passed to mapBindings,
        // since slots run from 0 to 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(3, 
            new String[] {"item_offer_reward", "item_offer_reward"},
            new int[] {12, 13},
            new int[] {R.layout.item_offer_reward, R.layout.item_offer_reward});
        // Views that have ids but no binding expressions get slots 14 to 26, so the constructor
        // can hand them to the base-class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 14);
        sViewsWithIds.put(R.id.right_guideline, 15);
        sViewsWithIds.put(R.id.top_online_shop_divider, 16);
        sViewsWithIds.put(R.id.online_shop, 17);
        sViewsWithIds.put(R.id.bottom_online_shop_divider, 18);
        sViewsWithIds.put(R.id.addtional_section_barrier, 19);
        sViewsWithIds.put(R.id.divider_after_description, 20);
        sViewsWithIds.put(R.id.divider5, 21);
        sViewsWithIds.put(R.id.limits_title, 22);
        sViewsWithIds.put(R.id.divider_before_offers_details_when_will, 23);
        sViewsWithIds.put(R.id.when_i_will_see_title_text_view, 24);
        sViewsWithIds.put(R.id.divider_before_full_support, 25);
        sViewsWithIds.put(R.id.you_have_full_support_title, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the root view tree once with the two static tables to fill a 27-element array, then
     * passes that array to the private constructor.
     */
    public ViewOfferDetailsFragmentDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the mapped array into typed view references by slot index.
     */
    private ViewOfferDetailsFragmentDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two nested reward bindings, which
        // appear as local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.view.View) bindings[18]
            , (com.valnobex.offers.details.children.ExtendableSectionView) bindings[4]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[23]
            , (com.valnobex.databinding.ItemOfferRewardBinding) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.valnobex.databinding.ItemOfferRewardBinding) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (com.valnobex.base.view.zipzeroemail.EmailDisplayView) bindings[7]
            );
        // Fails at construction if there is no binding component, because executeBindings calls
        // getTextViewBinding and getViewBindingAdapters on mBindingComponent.
        ensureBindingComponentIsNotNull(ViewBindingAdapters.class);
        // Clears the tags that mapBindings used to locate bound views, so they no longer hold
        // binding markers.
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its parent, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.firstOfferReward);
        this.gracePeriod.setTag(null);
        this.importantPartTwo.setTag(null);
        this.importantStepContentTextView.setTag(null);
        this.importantStepTitleTextView.setTag(null);
        this.onlineEcommerce.setTag(null);
        this.onlineShopSection.setTag(null);
        this.rewardIncludeSection.setTag(null);
        setContainedBinding(this.secondOfferReward);
        this.whenIWillSeeContentTextView.setTag(null);
        this.youHaveFullSupportContent.setTag(null);
        this.valnobexEmail.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full binding pass, which the constructor cannot skip: until it runs,
        // no view holds any value.
        invalidateAll();
    }

    /**
     * Assigns the 0x100 bit, not OR, because every mask in executeBindings (0x180, 0x140, 0x108,
     * 0x120, 0x110, 0x104) contains it, so each view update runs once. The children keep their own
     * flags and have to be invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        firstOfferReward.invalidateAll();
        secondOfferReward.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either nested reward binding
     * still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * Dispatches by variable id; the ids 6, 15, 4, 34, 11 and 19 match the ones each setter passes
     * to notifyPropertyChanged. An unknown id returns false, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setEmailAddress((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setImportantStepSpan((android.text.Spanned) variable);
        }
        else if (4 == variableId) {
            setContactSpan((android.text.Spanned) variable);
        }
        else if (34 == variableId) {
            setWhenIWillSeeContentSpan((android.text.Spanned) variable);
        }
        else if (11 == variableId) {
            setFindOutMoreHereSpan((android.text.Spanned) variable);
        }
        else if (19 == variableId) {
            setOfferDetailsDescription((com.valnobex.offers.details.OfferDetailsDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 matches only the 0x104 mask, so a new address updates only valnobexEmail on the next
     * pass.
     */
    @Override
    public void setEmailAddress(@Nullable java.lang.String EmailAddress) {
        this.mEmailAddress = EmailAddress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches only the 0x108 mask, which refreshes the span on
     * importantStepContentTextView.
     */
    @Override
    public void setImportantStepSpan(@Nullable android.text.Spanned ImportantStepSpan) {
        this.mImportantStepSpan = ImportantStepSpan;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches only the 0x110 mask, which refreshes youHaveFullSupportContent.
     */
    @Override
    public void setContactSpan(@Nullable android.text.Spanned ContactSpan) {
        this.mContactSpan = ContactSpan;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x20 matches only the 0x120 mask, which refreshes whenIWillSeeContentTextView.
     */
    @Override
    public void setWhenIWillSeeContentSpan(@Nullable android.text.Spanned WhenIWillSeeContentSpan) {
        this.mWhenIWillSeeContentSpan = WhenIWillSeeContentSpan;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x40 matches only the 0x140 mask, which refreshes importantPartTwo.
     */
    @Override
    public void setFindOutMoreHereSpan(@Nullable android.text.Spanned FindOutMoreHereSpan) {
        this.mFindOutMoreHereSpan = FindOutMoreHereSpan;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x80 matches the 0x180 mask, so one call reformats and rebinds all nine
     * description-driven views and both reward items.
     */
    @Override
    public void setOfferDetailsDescription(@Nullable com.valnobex.offers.details.OfferDetailsDescription OfferDetailsDescription) {
        this.mOfferDetailsDescription = OfferDetailsDescription;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to both nested bindings so that their LiveData observations follow
     * this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstOfferReward.setLifecycleOwner(lifecycleOwner);
        secondOfferReward.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the second reward binding and local id 1 is the first. Returning true tells
     * the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSecondOfferReward((com.valnobex.databinding.ItemOfferRewardBinding) object, fieldId);
            case 1 :
                return onChangeFirstOfferReward((com.valnobex.databinding.ItemOfferRewardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-object change, marks the binding dirty. No mask in
     * executeBindings tests bit 0x1, so the bit only makes hasPendingBindings true until the next
     * pass.
     */
    private boolean onChangeSecondOfferReward(com.valnobex.databinding.ItemOfferRewardBinding SecondOfferReward, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as for the second reward: field id 0 sets bit 0x2, which no view update here
     * tests.
     */
    private boolean onChangeFirstOfferReward(com.valnobex.databinding.ItemOfferRewardBinding FirstOfferReward, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the dirty bits and zeroes them inside the lock. A setter that runs during this pass
     * therefore leaves its bit for the next pass instead of losing it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so the whole pass works from one consistent
        // snapshot.
        java.lang.String emailAddress = mEmailAddress;
        android.text.Spanned importantStepSpan = mImportantStepSpan;
        android.text.Spanned contactSpan = mContactSpan;
        android.text.Spanned whenIWillSeeContentSpan = mWhenIWillSeeContentSpan;
        android.text.Spanned findOutMoreHereSpan = mFindOutMoreHereSpan;
        com.valnobex.offers.details.OfferDetailsDescription offerDetailsDescription = mOfferDetailsDescription;

        // These defaults are what views receive when the description is null: null texts, false
        // visibility and a grace period of 0.
        java.lang.String offerDetailsDescriptionName = null;
        boolean offerDetailsDescriptionEmailVisible = false;
        com.valnobex.offers.details.children.OfferReward offerDetailsDescriptionSpecialOfferReward = null;
        int offerDetailsDescriptionGracePeriod = 0;
        boolean offerDetailsDescriptionSpecialBrand = false;
        com.valnobex.offers.details.OfferDetails.OfferType offerDetailsDescriptionType = null;
        java.lang.String offerDetailsDescriptionDescription = null;
        java.lang.String gracePeriodAndroidStringOfferDetailsGracePeriodDaysOfferDetailsDescriptionGracePeriod = null;
        boolean offerDetailsDescriptionDedicatedBrand = false;
        int offerDetailsTextConvertersImportantStepsStringResOfferDetailsDescriptionType = 0;
        com.valnobex.offers.details.children.OfferReward offerDetailsDescriptionBasicOfferReward = null;

        // Runs when the description changed (0x80) or everything was invalidated (0x100).
        if ((dirtyFlags & 0x180L) != 0) {



                // If the description is null, the getters are skipped and the defaults stay. The
                // grace-period string is still formatted, with 0. With a grace period of 14, the
                // string resource is formatted with 14 and later set as HTML on gracePeriod.
                if (offerDetailsDescription != null) {
                    // read offerDetailsDescription.name
                    offerDetailsDescriptionName = offerDetailsDescription.getName();
                    // read offerDetailsDescription.emailVisible
                    offerDetailsDescriptionEmailVisible = offerDetailsDescription.isEmailVisible();
                    // read offerDetailsDescription.specialOfferReward
                    offerDetailsDescriptionSpecialOfferReward = offerDetailsDescription.getSpecialOfferReward();
                    // read offerDetailsDescription.gracePeriod
                    offerDetailsDescriptionGracePeriod = offerDetailsDescription.getGracePeriod();
                    // read offerDetailsDescription.specialBrand
                    offerDetailsDescriptionSpecialBrand = offerDetailsDescription.isSpecialBrand();
                    // read offerDetailsDescription.type
                    offerDetailsDescriptionType = offerDetailsDescription.getType();
                    // read offerDetailsDescription.dedicatedBrand
                    offerDetailsDescriptionDedicatedBrand = offerDetailsDescription.isDedicatedBrand();
                    // read offerDetailsDescription.basicOfferReward
                    offerDetailsDescriptionBasicOfferReward = offerDetailsDescription.getBasicOfferReward();
                    // read offerDetailsDescription.description
                    offerDetailsDescriptionDescription = offerDetailsDescription.getDescription();
                }


                // read @string/offer_details_grace_period_days
                gracePeriodAndroidStringOfferDetailsGracePeriodDaysOfferDetailsDescriptionGracePeriod = this.gracePeriod.getResources().getString(R.string.offer_details_grace_period_days, offerDetailsDescriptionGracePeriod);
                // read OfferDetailsTextConverters.convertToImportantStepsStringRes(offerDetailsDescription.type)
                offerDetailsTextConvertersImportantStepsStringResOfferDetailsDescriptionType = com.valnobex.offers.details.OfferDetailsTextConverters.convertToImportantStepsStringRes(offerDetailsDescriptionType);
        }

        // Uses the same mask as the read block, so the values pushed here are always the ones just
        // derived. Section visibility follows dedicatedBrand, specialBrand and emailVisible, and
        // the two rewards are handed to the nested bindings.
        if ((dirtyFlags & 0x180L) != 0) {

            this.description.setExtendableSectionContent(offerDetailsDescriptionDescription);
            this.firstOfferReward.setOfferReward(offerDetailsDescriptionBasicOfferReward);
            mBindingComponent.getTextViewBinding().setHtmlText(this.gracePeriod, gracePeriodAndroidStringOfferDetailsGracePeriodDaysOfferDetailsDescriptionGracePeriod);
            mBindingComponent.getTextViewBinding().setStringResource(this.importantStepTitleTextView, offerDetailsTextConvertersImportantStepsStringResOfferDetailsDescriptionType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineEcommerce, offerDetailsDescriptionName);
            mBindingComponent.getViewBindingAdapters().isVisible(this.onlineShopSection, offerDetailsDescriptionDedicatedBrand);
            mBindingComponent.getViewBindingAdapters().isVisible(this.rewardIncludeSection, offerDetailsDescriptionSpecialBrand);
            this.secondOfferReward.setOfferReward(offerDetailsDescriptionSpecialOfferReward);
            mBindingComponent.getViewBindingAdapters().isVisible(this.valnobexEmail, offerDetailsDescriptionEmailVisible);
        }
        // After a call to setFindOutMoreHereSpan alone, dirtyFlags is 0x40, so among these blocks
        // only this one runs.
        if ((dirtyFlags & 0x140L) != 0) {

            mBindingComponent.getTextViewBinding().setSpan(this.importantPartTwo, findOutMoreHereSpan);
        }
        // Refreshes the important-step span when bit 0x8 or the full-invalidation bit is set.
        if ((dirtyFlags & 0x108L) != 0) {

            mBindingComponent.getTextViewBinding().setSpan(this.importantStepContentTextView, importantStepSpan);
        }
        // Refreshes the when-will-I-see span when bit 0x20 or the full-invalidation bit is set.
        if ((dirtyFlags & 0x120L) != 0) {

            mBindingComponent.getTextViewBinding().setSpan(this.whenIWillSeeContentTextView, whenIWillSeeContentSpan);
        }
        // The contact span feeds youHaveFullSupportContent; it runs for bit 0x10 or a full
        // invalidation.
        if ((dirtyFlags & 0x110L) != 0) {

            mBindingComponent.getTextViewBinding().setSpan(this.youHaveFullSupportContent, contactSpan);
        }
        // Pushes the address even when it is null, so a cleared address also reaches the view.
        if ((dirtyFlags & 0x104L) != 0) {

            this.valnobexEmail.setEmail(emailAddress);
        }
        // The children are bound after setOfferReward has been called on them, so their pass sees
        // the newly assigned rewards.
        executeBindingsOn(firstOfferReward);
        executeBindingsOn(secondOfferReward);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondOfferReward
        flag 1 (0x2L): firstOfferReward
        flag 2 (0x4L): emailAddress
        flag 3 (0x8L): importantStepSpan
        flag 4 (0x10L): contactSpan
        flag 5 (0x20L): whenIWillSeeContentSpan
        flag 6 (0x40L): findOutMoreHereSpan
        flag 7 (0x80L): offerDetailsDescription
        flag 8 (0x100L): null
    flag mapping end*/
}
