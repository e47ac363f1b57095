/*
 * Binds an OfferDetailsHeaderViewProperties object onto the views of the offer details header
 * layout. The constructor maps the layout's views into a 24-slot array, passes them to the
 * superclass and schedules a first full bind. Setting the header or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock, reads the header properties once, derives the add button's state and the expiry
 * text, and pushes each value to its view through static TextView adapters or through adapters
 * held by the binding component. Changes made inside a header object are not observed, so only
 * setting the header again or invalidating refreshes the views.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.base.databinding.bindings.imageview.ImageViewBinding;
import com.valnobex.offers.details.OfferDetailsHeaderViewProperties;

public class ViewOfferDetailsFragmentHeaderBindingImpl extends ViewOfferDetailsFragmentHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, placed in array slots 14 to 23 after the
     * bound views in slots 0 to 13; the superclass receives them as plain references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.offer_title, 14);
        sViewsWithIds.put(R.id.offer_title_gone, 15);
        sViewsWithIds.put(R.id.offer_title_expanded, 16);
        sViewsWithIds.put(R.id.divider_after_title, 17);
        sViewsWithIds.put(R.id.offer_title_collapsed, 18);
        sViewsWithIds.put(R.id.barrier_title, 19);
        sViewsWithIds.put(R.id.offer_summary, 20);
        sViewsWithIds.put(R.id.reward_description, 21);
        sViewsWithIds.put(R.id.top_buttons_layout, 22);
        sViewsWithIds.put(R.id.favourite_offer_action, 23);
    }
    /**
     * Root ConstraintLayout from slot 0; this class uses it only in the constructor, where its tag
     * is cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills the 24-slot array, which the private constructor then
     * unpacks by index.
     */
    public ViewOfferDetailsFragmentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow both the superclass parameter order and the slot numbers from the
     * layout, or a cast fails or a field gets the wrong view; the 0 passed first means no
     * observable local fields are tracked, which matches onFieldChange having nothing to handle.
     */
    private ViewOfferDetailsFragmentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[22]
            );
        // Checks early that a binding component was supplied, since executeBindings reaches the
        // image, text and view adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ImageViewBinding.class);
        // Clears the tags that the layout used to locate bound views during mapping, so they do
        // not stay on the views afterwards.
        this.addToYourOffersButton.setTag(null);
        this.goToShopButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantLogo.setTag(null);
        this.merchantName.setTag(null);
        this.offerCategories.setTag(null);
        this.offerName.setTag(null);
        this.offerNameTitle.setTag(null);
        this.offerTypeTextView.setTag(null);
        this.offlineOfferExpires.setTag(null);
        this.rewardPercent.setTag(null);
        this.rewardPercentTitle.setTag(null);
        this.saveOfferButton.setTag(null);
        this.sendReceiptButton.setTag(null);
        // Stores this binding on the root so it can be found from the view later; invalidateAll
        // then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the initial all-ones value drops to just 0x2, and that is
        // enough for a full refresh because executeBindings tests the 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 20, the header, is accepted; any other id returns false and changes
     * nothing, and a value of the wrong type for id 20 fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setOfferDetailsHeader((OfferDetailsHeaderViewProperties) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next bind passes null to the text adapters, passes false to every
     * visibility adapter, enables the add button at alpha 1.0 and formats the expiry from 0 days.
     */
    @Override
    public void setOfferDetailsHeader(@Nullable OfferDetailsHeaderViewProperties OfferDetailsHeader) {
        this.mOfferDetailsHeader = OfferDetailsHeader;
        // Flag 0x1 marks the header as changed; notifyPropertyChanged informs listeners on this
        // binding, and requestRebind schedules executeBindings instead of running it now.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this bind
        // sets fresh bits and gets another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean addOfferContainerEnabled = false;
        java.lang.String offerName = null;
        com.valnobex.offers.details.OfferDetailsHeaderViewProperties offerDetailsHeader = mOfferDetailsHeader;
        boolean offerDetailsHeaderShowCategory = false;
        float addOfferContainerAlpha = 0;
        java.lang.String offerDetailsHeaderTotalRewardPercentage = null;
        boolean offerDetailsHeaderShowOfferExpiration = false;
        boolean offerDetailsHeaderOnlineOffer = false;
        java.lang.String offerDetailsHeaderLogoUrl = null;
        boolean offerDetailsHeaderOfflineOffer = false;
        boolean offerDetailsHeaderMyOffer = false;
        java.lang.String offerDetailsHeaderCategoriesLabel = null;
        java.lang.Integer offerDetailsHeaderOfferTypeLabelStringRes = null;
        java.lang.String offerExpiresText = null;
        int offerDetailsHeaderOfferExpiresInDays = 0;
        java.lang.String offerDetailsHeaderBrandName = null;

        // Flag 0x1 (new header) and flag 0x2 (full invalidate) both lead to the same full read,
        // since every bound view depends only on the header.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null header every local keeps its default: null strings and label
                // resource, false flags and 0 expiry days.
                if (offerDetailsHeader != null) {
                    // read offerDetailsHeader.totalRewardPercentage
                    offerDetailsHeaderTotalRewardPercentage = offerDetailsHeader.getTotalRewardPercentage();
                    // read offerDetailsHeader.showOfferExpiration
                    offerDetailsHeaderShowOfferExpiration = offerDetailsHeader.getShowOfferExpiration();
                    // read offerDetailsHeader.onlineOffer
                    offerDetailsHeaderOnlineOffer = offerDetailsHeader.isOnlineOffer();
                    // read offerDetailsHeader.logoUrl
                    offerDetailsHeaderLogoUrl = offerDetailsHeader.getLogoUrl();
                    // read offerDetailsHeader.showCategories
                    offerDetailsHeaderShowCategory = offerDetailsHeader.getShowCategories();
                    // read offerDetailsHeader.offlineOffer
                    offerDetailsHeaderOfflineOffer = offerDetailsHeader.isOfflineOffer();
                    // read offerDetailsHeader.offerName
                    offerName = offerDetailsHeader.getOfferName();
                    // read offerDetailsHeader.myOffer
                    offerDetailsHeaderMyOffer = offerDetailsHeader.isMyOffer();
                    // read offerDetailsHeader.categoriesLabel
                    offerDetailsHeaderCategoriesLabel = offerDetailsHeader.getCategoriesLabel();
                    // read offerDetailsHeader.offerTypeLabelStringRes
                    offerDetailsHeaderOfferTypeLabelStringRes = offerDetailsHeader.getOfferTypeLabelStringRes();
                    // read offerDetailsHeader.offerExpiresInDays
                    offerDetailsHeaderOfferExpiresInDays = offerDetailsHeader.getOfferExpiresInDays();
                    // read offerDetailsHeader.brandName
                    offerDetailsHeaderBrandName = offerDetailsHeader.getBrandName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(offerDetailsHeaderMyOffer) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !offerDetailsHeader.myOffer
                addOfferContainerEnabled = !offerDetailsHeaderMyOffer;
                // read offerDetailsHeader.myOffer ? 0.5f : 1.0f
                addOfferContainerAlpha = offerDetailsHeaderMyOffer ? 0.5f : 1.0f;
                // read OfferDetailsTextConverters.formatOfferExpiration(getRoot().getContext(), offerDetailsHeader.offerExpiresInDays)
                offerExpiresText = com.valnobex.offers.details.OfferDetailsTextConverters.formatOfferExpiration(getRoot().getContext(), offerDetailsHeaderOfferExpiresInDays);
        }
        // Example: myOffer true gives the add button enabled false and alpha 0.5 and passes true
        // for the send receipt button; myOffer false gives enabled true, alpha 1.0 and passes
        // false for that button.
        if ((dirtyFlags & 0x3L) != 0) {



            // Only setAlpha depends on the reported build SDK level being 11 or more; the enabled
            // state and every later call run regardless.
            if (getBuildSdkInt() >= 11) {

            this.addToYourOffersButton.setAlpha(addOfferContainerAlpha);
        }
        this.addToYourOffersButton.setEnabled(addOfferContainerEnabled);
        // The add button follows the offline flag while the go-to-shop and save buttons follow the
        // online flag, so an offer with both flags false passes false to all three.
        this.mBindingComponent.getViewBindingAdapters().isVisible(this.addToYourOffersButton, offerDetailsHeaderOfflineOffer);
        this.mBindingComponent.getViewBindingAdapters().isVisible(this.goToShopButton, offerDetailsHeaderOnlineOffer);
        // The raw URL, null when the header is null, goes to the component's image adapter.
        this.mBindingComponent.getImageViewBinding().setImageFromUrl(this.merchantLogo, offerDetailsHeaderLogoUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantName, offerDetailsHeaderBrandName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerCategories, offerDetailsHeaderCategoriesLabel);
        this.mBindingComponent.getViewBindingAdapters().isVisible(this.offerCategories, offerDetailsHeaderShowCategory);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerName, offerName);
        // The offer name fills both offerName and offerNameTitle, so changing one source
        // changes both views.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerNameTitle, offerName);
        // The offer type label arrives as a nullable Integer resource id, so it goes to a custom
        // text adapter rather than to setText.
        this.mBindingComponent.getTextViewBinding().setStringResource(this.offerTypeTextView, offerDetailsHeaderOfferTypeLabelStringRes);
        // The expiry text is formatted from the root's context and the day count on every bind,
        // even when showOfferExpiration is false.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offlineOfferExpires, offerExpiresText);
        this.mBindingComponent.getViewBindingAdapters().isVisible(this.offlineOfferExpires, offerDetailsHeaderShowOfferExpiration);
        // The same percentage string fills both rewardPercent and rewardPercentTitle.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardPercent, offerDetailsHeaderTotalRewardPercentage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardPercentTitle, offerDetailsHeaderTotalRewardPercentage);
        this.mBindingComponent.getViewBindingAdapters().isVisible(this.saveOfferButton, offerDetailsHeaderOnlineOffer);
        this.mBindingComponent.getViewBindingAdapters().isVisible(this.sendReceiptButton, offerDetailsHeaderMyOffer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerDetailsHeader
        flag 1 (0x2L): null
        flag 2 (0x4L): !offerDetailsHeader.myOffer
        flag 3 (0x8L): offerDetailsHeader.myOffer
    flag mapping end*/
}
