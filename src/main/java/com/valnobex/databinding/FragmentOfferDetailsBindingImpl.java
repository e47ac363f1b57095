/*
 * Pushes four Spanned texts and three StateFlows of a view model into an included description
 * binding and a header view. Setters and change callbacks do no view work: they only set bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings then takes and clears those
 * bits. It re-reads and re-registers each flow only when that flow's bit, the view-model bit or
 * the invalidate-all bit is set. It forwards the results to the child and runs the child's pending
 * work in the same pass.
 */
package com.valnobex.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.valnobex.R;
import com.valnobex.offers.details.OfferDetailsFragmentViewModel;

public class FragmentOfferDetailsBindingImpl extends FragmentOfferDetailsBinding  {

    /**
     * Marks the view at slot 2 (the NestedScrollView) as holding one included layout, whose
     * binding is stored at slot 3; 5 is the size of the array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"view_offer_details_fragment_description"},
            new int[] {3},
            new int[] {com.valnobex.R.layout.view_offer_details_fragment_description});
        // The action bar has no binding expression, so it is found by its id instead, and
        // mapBindings places it at slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
    }

    public FragmentOfferDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills five slots: 0 container, 1 header view, 2 scroll
        // view, 3 included description binding, 4 action bar; the private constructor casts each
        // slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOfferDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.valnobex.base.view.actionbar.ActionBarView) bindings[4]
            , (com.valnobex.databinding.ViewOfferDetailsFragmentDescriptionBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.valnobex.offers.details.children.OffersDetailsFragmentHeaderView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        // Links the included binding to this one, so its rebind requests are handled through this
        // parent.
        setContainedBinding(this.offerDetails);
        this.offerDetailsContainer.setTag(null);
        this.offerHeader.setTag(null);
        this.offerScrollableDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings includes 0x200,
                // so this single bit reruns all reads and all setters on the child.
                mDirtyFlags = 0x200L;
        }
        offerDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding too.
        if (offerDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids as assigned in the generated BR class
        boolean variableSet = true;
        // A matching id routes to its typed setter, and the cast throws ClassCastException if the
        // object has the wrong type; unknown ids return false so the caller can tell this layout
        // has no such variable.
        if (15 == variableId) {
            setImportantStepSpan((Spanned) variable);
        }
        else if (11 == variableId) {
            setFindOutMoreHereSpan((Spanned) variable);
        }
        else if (33 == variableId) {
            setViewModel((com.valnobex.offers.details.OfferDetailsFragmentViewModel) variable);
        }
        else if (4 == variableId) {
            setContactSpan((Spanned) variable);
        }
        else if (34 == variableId) {
            setWhenIWillSeeContentSpan((Spanned) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImportantStepSpan(@Nullable Spanned ImportantStepSpan) {
        // Each setter keeps the same order: store the value, set its dirty bit under the lock,
        // notify observers with the variable id, then request a rebind; executeBindings pushes the
        // value only when that bit is set.
        this.mImportantStepSpan = ImportantStepSpan;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setFindOutMoreHereSpan(@Nullable Spanned FindOutMoreHereSpan) {
        this.mFindOutMoreHereSpan = FindOutMoreHereSpan;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OfferDetailsFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Replacing the view model sets 0x40, which every flow mask contains, so all three
            // flows are fetched again from the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setContactSpan(@Nullable Spanned ContactSpan) {
        this.mContactSpan = ContactSpan;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setWhenIWillSeeContentSpan(@Nullable Spanned WhenIWillSeeContentSpan) {
        this.mWhenIWillSeeContentSpan = WhenIWillSeeContentSpan;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        offerDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations made in executeBindings: 0 email, 2 description, 3
        // header, and 1 is the included binding. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailAddress((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOfferDetails((com.valnobex.databinding.ViewOfferDetailsFragmentDescriptionBinding) object, fieldId);
            case 2 :
                return onChangeViewModelOfferDetailsDescription((kotlinx.coroutines.flow.StateFlow<com.valnobex.offers.details.OfferDetailsDescription>) object, fieldId);
            case 3 :
                return onChangeViewModelOfferDetailsHeader((kotlinx.coroutines.flow.StateFlow<com.valnobex.offers.details.OfferDetailsHeaderViewProperties>) object, fieldId);
        }
        return false;
    }
    // A field id of 0 (BR._all) means the whole observable changed
    private boolean onChangeViewModelEmailAddress(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfferDetails(com.valnobex.databinding.ViewOfferDetailsFragmentDescriptionBinding OfferDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfferDetailsDescription(kotlinx.coroutines.flow.StateFlow<com.valnobex.offers.details.OfferDetailsDescription> ViewModelOfferDetailsDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfferDetailsHeader(kotlinx.coroutines.flow.StateFlow<com.valnobex.offers.details.OfferDetailsHeaderViewProperties> ViewModelOfferDetailsHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared together under the lock, so a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so a setter running mid-pass affects the next pass and
        // not values already partly pushed.
        android.text.Spanned importantStepSpan = mImportantStepSpan;
        android.text.Spanned findOutMoreHereSpan = mFindOutMoreHereSpan;
        com.valnobex.offers.details.OfferDetailsFragmentViewModel viewModel = mViewModel;
        android.text.Spanned contactSpan = mContactSpan;
        android.text.Spanned whenIWillSeeContentSpan = mWhenIWillSeeContentSpan;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelEmailAddress = null;
        kotlinx.coroutines.flow.StateFlow<com.valnobex.offers.details.OfferDetailsDescription> viewModelOfferDetailsDescription = null;
        com.valnobex.offers.details.OfferDetailsDescription viewModelOfferDetailsDescriptionGetValue = null;
        java.lang.String viewModelEmailAddressGetValue = null;
        kotlinx.coroutines.flow.StateFlow<com.valnobex.offers.details.OfferDetailsHeaderViewProperties> viewModelOfferDetailsHeader = null;

        // Each span mask joins that span's own bit with 0x200; with dirtyFlags 0x10 only
        // importantStepSpan is pushed, since 0x10 & 0x220 is 0.
        long importantStepSpanJavaLangObjectNull = dirtyFlags & 0x210L;
        long findOutMoreHereSpanJavaLangObjectNull = dirtyFlags & 0x220L;
        // Masks 0x241, 0x244 and 0x248 each join one flow's bit (0x1, 0x4, 0x8) with the
        // view-model bit 0x40 and 0x200; after setViewModel, 0x40 & 0x241 = 0x40, so the email
        // flow is fetched again.
        if ((dirtyFlags & 0x241L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailAddress
                    viewModelEmailAddress = viewModel.getEmailAddress();
                }
                // Slot 0 is pointed at the current flow, or at none when there is no view model,
                // so a replaced model's flow stops reaching onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEmailAddress);


                // With no flow the value stays null, and setEmailAddress below receives null.
                if (viewModelEmailAddress != null) {
                    // read viewModel.emailAddress.getValue()
                    viewModelEmailAddressGetValue = viewModelEmailAddress.getValue();
                }
        }
        if ((dirtyFlags & 0x244L) != 0) {



                if (viewModel != null) {
                    // read viewModel.offerDetailsDescription
                    viewModelOfferDetailsDescription = viewModel.getOfferDetailsDescription();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelOfferDetailsDescription);


                if (viewModelOfferDetailsDescription != null) {
                    // read viewModel.offerDetailsDescription.getValue()
                    viewModelOfferDetailsDescriptionGetValue = viewModelOfferDetailsDescription.getValue();
                }
        }
        if ((dirtyFlags & 0x248L) != 0) {



                if (viewModel != null) {
                    // read viewModel.offerDetailsHeader
                    viewModelOfferDetailsHeader = viewModel.getOfferDetailsHeader();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelOfferDetailsHeader);


                if (viewModelOfferDetailsHeader != null) {
                    // read viewModel.offerDetailsHeader.getValue()
                    com.valnobex.offers.details.OfferDetailsHeaderViewProperties viewModelOfferDetailsHeaderGetValue = viewModelOfferDetailsHeader.getValue();
                }
        }
        long whenIWillSeeContentSpanJavaLangObjectNull = dirtyFlags & 0x300L;

        if ((dirtyFlags & 0x280L) != 0) {

            this.offerDetails.setContactSpan(contactSpan);
        }
        if (findOutMoreHereSpanJavaLangObjectNull != 0) {

            this.offerDetails.setFindOutMoreHereSpan(findOutMoreHereSpan);
        }
        if (whenIWillSeeContentSpanJavaLangObjectNull != 0) {

            this.offerDetails.setWhenIWillSeeContentSpan(whenIWillSeeContentSpan);
        }
        if (importantStepSpanJavaLangObjectNull != 0) {

            this.offerDetails.setImportantStepSpan(importantStepSpan);
        }
        // These setter guards repeat the read guards above; pushing without the matching read
        // would send the null initial locals and clear the child's values.
        if ((dirtyFlags & 0x241L) != 0) {

            this.offerDetails.setEmailAddress(viewModelEmailAddressGetValue);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            this.offerDetails.setOfferDetailsDescription(viewModelOfferDetailsDescriptionGetValue);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            // The header view is handed the flow itself rather than its current value, through a
            // static binding adapter; it receives null when there is no view model.
            com.valnobex.base.databinding.bindings.view.HeaderViewBindingKt.setOfferDetailsHeaderFlow(this.offerHeader, viewModelOfferDetailsHeader);
        }
        // Runs the child's pending bindings now, so the values set above reach its views in this
        // same pass.
        executeBindingsOn(offerDetails);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emailAddress
        flag 1 (0x2L): offerDetails
        flag 2 (0x4L): viewModel.offerDetailsDescription
        flag 3 (0x8L): viewModel.offerDetailsHeader
        flag 4 (0x10L): importantStepSpan
        flag 5 (0x20L): findOutMoreHereSpan
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): contactSpan
        flag 8 (0x100L): whenIWillSeeContentSpan
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
