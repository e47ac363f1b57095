/*
 * Binds the purchase-list screen's views to a PurchaseFragmentViewModel, a parent
 * DashboardActivityViewModel and a filters click listener. Each setter records its input as one
 * bit in mDirtyFlags and requests a rebind; emissions from the three observed StateFlows come in
 * through onFieldChange and set their own bits. executeBindings takes and clears the flags under
 * the lock, re-reads only the inputs whose bits are set, and pushes visibility, checked state, the
 * filter icon and click listeners onto the views. Clicks on the menu icon and the three toggle
 * buttons come back through _internalCallbackOnClick with a numeric source id. Each click is
 * forwarded to whichever view model is held at the moment of the click.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnobex.R;

/**
 * Implementing the listener interface lets the four OnClickListener objects made in the
 * constructor route every click back to _internalCallbackOnClick, tagged with the id each was
 * created with.
 */
public class FragmentPurchaseBindingImpl extends FragmentPurchaseBinding implements com.valnobex.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here get slots 8 to 15. Slots 0 to 7 hold the views whose tags the
        // constructor clears, and those are the only ones this class pushes values or listeners
        // onto.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_panel, 8);
        sViewsWithIds.put(R.id.filters, 9);
        sViewsWithIds.put(R.id.loader_icon, 10);
        sViewsWithIds.put(R.id.purchasesList, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.imageView4, 13);
        sViewsWithIds.put(R.id.add_button, 14);
        sViewsWithIds.put(R.id.bottom_bar, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: slots 0 to 15, with 15 (bottom_bar) as the highest
        // index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which are the StateFlows registered as
        // slots 0, 1 and 2 in executeBindings and dispatched in onFieldChange. The order of the
        // casts must match the superclass constructor's parameter order. A wrong slot index gives
        // a ClassCastException or hands over the wrong view.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.valnobex.base.view.bottombar.BottomBar) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ToggleButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clears the tags on the bound views in slots 0 to 7. The root gets the binding's own tag
        // through setRootTag instead.
        this.filtersIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.menuIcon.setTag(null);
        this.noReceiptsLayout.setTag(null);
        this.orderConfirmationsSelect.setTag(null);
        this.receiptSelect.setTag(null);
        this.shoppingSelect.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new com.valnobex.generated.callback.OnClickListener(this, 2);
        this.mCallback4 = new com.valnobex.generated.callback.OnClickListener(this, 3);
        this.mCallback5 = new com.valnobex.generated.callback.OnClickListener(this, 4);
        this.mCallback1 = new com.valnobex.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40 so that the first executeBindings pass does the full work. That pass reads
        // all three flows, attaches every click listener and applies every view value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough. Every mask that executeBindings tests
                // (0x67, 0x61, 0x62, 0x64, 0x50 and 0x40) contains bit 0x40, so this single bit
                // makes every branch run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some input change has not yet been applied. executeBindings zeroes the
            // field once it has taken a snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 29, 10 and 33 are the same numbers that the matching setters pass to
        // notifyPropertyChanged. Any other id returns false, so the caller learns the variable is
        // not part of this layout. A value of the wrong type fails the cast.
        if (29 == variableId) {
            setParentViewModel((com.valnobex.dashboard.base.DashboardActivityViewModel) variable);
        }
        else if (10 == variableId) {
            setFiltersOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setViewModel((com.valnobex.dashboard.fragment.purchase.PurchaseFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in none of the masks tested by executeBindings, so this setter refreshes no view.
     * The parent view model is only read when the menu icon is clicked.
     */
    public void setParentViewModel(@Nullable com.valnobex.dashboard.base.DashboardActivityViewModel ParentViewModel) {
        this.mParentViewModel = ParentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches mask 0x50, so the next pass attaches this listener to filtersIcon. Passing
     * null leaves filtersIcon with no click listener.
     */
    public void setFiltersOnClickListener(@Nullable android.view.View.OnClickListener FiltersOnClickListener) {
            this.mFiltersOnClickListener = FiltersOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in masks 0x61, 0x62 and 0x64. Replacing the view model therefore re-reads all
     * three flows and re-points their observations at the new instance.
     */
    public void setViewModel(@Nullable com.valnobex.dashboard.fragment.purchase.PurchaseFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateStateFlowRegistration: 0 is isLoading,
        // 1 is hasNoReceipts and 2 is purchaseFilterViewState. Returning true makes the base class
        // schedule a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasNoReceipts((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPurchaseFilterViewState((kotlinx.coroutines.flow.MutableStateFlow<com.valnobex.dashboard.fragment.purchase.PurchaseFilterViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0, the change of the flow's whole value, marks the binding dirty. Any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNoReceipts(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelHasNoReceipts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseFilterViewState(kotlinx.coroutines.flow.MutableStateFlow<com.valnobex.dashboard.fragment.purchase.PurchaseFilterViewState> ViewModelPurchaseFilterViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means a change that arrives during
        // this pass sets fresh bits. That change is then applied by the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three inputs are read into locals once, so the whole pass works from one consistent
        // set even if a setter runs on another thread meanwhile.
        com.valnobex.dashboard.base.DashboardActivityViewModel parentViewModel = mParentViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingValue = false;
        int viewModelGetReceiptsLabelAndroidViewViewVISIBLEViewModelIsLoadingViewGONE = 0;
        boolean isFilterSet = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelHasNoReceipts = null;
        boolean viewModelHasNoReceiptsValue = false;
        boolean viewModelPurchaseFilterViewStateHasStatusPENDING = false;
        android.view.View.OnClickListener filtersOnClickListener = mFiltersOnClickListener;
        kotlinx.coroutines.flow.MutableStateFlow<com.valnobex.dashboard.fragment.purchase.PurchaseFilterViewState> viewModelPurchaseFilterViewState = null;
        int viewModelGetNoReceiptsLabelAndroidViewViewVISIBLEViewModelHasNoReceiptsViewGONE = 0;
        boolean viewModelPurchaseFilterViewStateHasStatusAVAILABLE = false;
        android.graphics.drawable.Drawable filtersIconAndroidDrawableFilterDrawableAsDrawableViewModelPurchaseFilterViewStateFilterSetIconOn = null;
        com.valnobex.dashboard.fragment.purchase.PurchaseFragmentViewModel viewModel = mViewModel;
        com.valnobex.dashboard.fragment.purchase.PurchaseFilterViewState viewModelPurchaseFilterViewStateValue = null;
        boolean viewModelPurchaseFilterViewStateHasStatusREJECTED = false;

        // 0x67 is the union of the three flow bits (0x1, 0x2, 0x4), the view model bit 0x20 and
        // the full-invalidate bit 0x40. When only the parent view model or the filters listener
        // changed, no flow is read at all.
        if ((dirtyFlags & 0x67L) != 0) {


            // Runs when the isLoading flow emitted, the view model was replaced, or a full
            // invalidate happened. For example, after setViewModel, 0x20 & 0x61 = 0x20, which is
            // nonzero, so this block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Re-points observation slot 0 at the current flow, so that its later
                    // emissions reach onFieldChange with localFieldId 0.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoading);
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);

                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelIsLoadingValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
                    viewModelGetReceiptsLabelAndroidViewViewVISIBLEViewModelIsLoadingViewGONE = ((viewModelIsLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for hasNoReceipts: it runs on bit 0x2, 0x20 or 0x40 and observes the
            // flow in slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasNoReceipts()
                        viewModelHasNoReceipts = viewModel.getHasNoReceipts();
                    }
                    // Re-points observation slot 1 at the current hasNoReceipts flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelHasNoReceipts);
                    // read viewModel.hasNoReceipts.getValue()
                    viewModelHasNoReceiptsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasNoReceipts != null ? viewModelHasNoReceipts.getValue() : null);

                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelHasNoReceiptsValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.hasNoReceipts.getValue() ? View.VISIBLE : View.GONE
                    viewModelGetNoReceiptsLabelAndroidViewViewVISIBLEViewModelHasNoReceiptsViewGONE = ((viewModelHasNoReceiptsValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for the filter state: it runs on bit 0x4, 0x20 or 0x40 and observes the
            // flow in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPurchaseFilterViewState()
                        viewModelPurchaseFilterViewState = viewModel.getPurchaseFilterViewState();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelPurchaseFilterViewState);

                    // If the flow or its value is null, all three hasStatus results and
                    // isFilterSet stay false. The toggles then show unchecked and the filter icon
                    // uses ic_filters_off.
                    if (viewModelPurchaseFilterViewState != null) {
                        // read viewModel.purchaseFilterViewState.value
                        viewModelPurchaseFilterViewStateValue = viewModelPurchaseFilterViewState.getValue();
                    }


                    // Each status is later shown on one toggle: PENDING on receiptSelect,
                    // AVAILABLE on orderConfirmationsSelect and REJECTED on shoppingSelect.
                    if (viewModelPurchaseFilterViewStateValue != null) {
                        // read viewModel.purchaseFilterViewState.value.hasStatus(Status.PENDING)
                        viewModelPurchaseFilterViewStateHasStatusPENDING = viewModelPurchaseFilterViewStateValue.hasStatus(com.valnobex.domain.purchase.entity.PurchaseTransactionEntity.FilterStatus.PENDING);
                        // read viewModel.purchaseFilterViewState.value.hasStatus(Status.REJECTED)
                        viewModelPurchaseFilterViewStateHasStatusREJECTED = viewModelPurchaseFilterViewStateValue.hasStatus(com.valnobex.domain.purchase.entity.PurchaseTransactionEntity.FilterStatus.REJECTED);
                        // read viewModel.purchaseFilterViewState.value.hasStatus(Status.AVAILABLE)
                        viewModelPurchaseFilterViewStateHasStatusAVAILABLE = viewModelPurchaseFilterViewStateValue.hasStatus(com.valnobex.domain.purchase.entity.PurchaseTransactionEntity.FilterStatus.AVAILABLE);
                        // read viewModel.purchaseFilterViewState.value.isFilterSet()
                        isFilterSet = viewModelPurchaseFilterViewStateValue.isFilterSet();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(isFilterSet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }



                    // read viewModel.purchaseFilterViewState.value.isFilterSet() ? @drawable/ic_filters_on : @drawable/ic_filters_off
                    filtersIconAndroidDrawableFilterDrawableAsDrawableViewModelPurchaseFilterViewStateFilterSetIconOn = androidx.appcompat.content.res.AppCompatResources.getDrawable(filtersIcon.getContext(), isFilterSet ? R.drawable.ic_filters_on : R.drawable.ic_filters_off);
            }
        }
        // Runs when the filters listener changed (0x10) or on a full invalidate (0x40). For
        // example, 0x10 & 0x50 = 0x10.
        if ((dirtyFlags & 0x50L) != 0) {

            this.filtersIcon.setOnClickListener(filtersOnClickListener);
        }
        // Only a full invalidate re-attaches these listeners. The four callback objects are final,
        // so after the first attachment nothing else needs to refresh them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.menuIcon.setOnClickListener(mCallback1);
            this.orderConfirmationsSelect.setOnClickListener(mCallback4);
            this.receiptSelect.setOnClickListener(mCallback3);
            this.shoppingSelect.setOnClickListener(mCallback5);
        }
        // The icon and all three checked states come from values computed under the same 0x64
        // mask, so they are always applied together from one read of the filter state.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.filtersIcon, filtersIconAndroidDrawableFilterDrawableAsDrawableViewModelPurchaseFilterViewStateFilterSetIconOn);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.orderConfirmationsSelect, viewModelPurchaseFilterViewStateHasStatusAVAILABLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.receiptSelect, viewModelPurchaseFilterViewStateHasStatusPENDING);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shoppingSelect, viewModelPurchaseFilterViewStateHasStatusREJECTED);
        }
        // mboundView6 is VISIBLE while isLoading is true and GONE otherwise.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView6.setVisibility(viewModelGetReceiptsLabelAndroidViewViewVISIBLEViewModelIsLoadingViewGONE);
        }
        // noReceiptsLayout is VISIBLE while hasNoReceipts is true and GONE otherwise, including
        // when no view model is set.
        if ((dirtyFlags & 0x62L) != 0) {

            this.noReceiptsLayout.setVisibility(viewModelGetNoReceiptsLabelAndroidViewViewVISIBLEViewModelHasNoReceiptsViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // parentViewModel
                com.valnobex.dashboard.base.DashboardActivityViewModel parentViewModel = mParentViewModel;
                // parentViewModel != null
                boolean parentViewModelJavaLangObjectNull = false;



                // The field is read into a local once, so the null check and the call see the same
                // object. Without a parent view model the click does nothing.
                parentViewModelJavaLangObjectNull = (parentViewModel) != (null);
                if (parentViewModelJavaLangObjectNull) {




                    parentViewModel.openNavigation();
                }
                break;
            }
            // Click on receiptSelect. The toggle's checked state is set again from
            // purchaseFilterViewState on the next pass that has bit 0x4.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.valnobex.dashboard.fragment.purchase.PurchaseFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Without a view model the click does nothing.
                    viewModel.toggleGeneralStatus(com.valnobex.domain.purchase.entity.PurchaseTransactionEntity.FilterStatus.PENDING);
                }
                break;
            }
            // Click on orderConfirmationsSelect, which toggles the AVAILABLE status.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.valnobex.dashboard.fragment.purchase.PurchaseFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleGeneralStatus(com.valnobex.domain.purchase.entity.PurchaseTransactionEntity.FilterStatus.AVAILABLE);
                }
                break;
            }
            // Click on shoppingSelect, which toggles the REJECTED status.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.valnobex.dashboard.fragment.purchase.PurchaseFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleGeneralStatus(com.valnobex.domain.purchase.entity.PurchaseTransactionEntity.FilterStatus.REJECTED);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel.hasNoReceipts
        flag 2 (0x4L): viewModel.purchaseFilterViewState
        flag 3 (0x8L): parentViewModel
        flag 4 (0x10L): filtersOnClickListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.purchaseFilterViewState.value.isFilterSet() false
        flag 8 (0x100L): viewModel.purchaseFilterViewState.value.isFilterSet() true
        flag 9 (0x200L): viewModel.isLoading().getValue() false
        flag 10 (0x400L): viewModel.isLoading().getValue() true
        flag 11 (0x800L): viewModel.hasNoReceipts.getValue() false
        flag 12 (0x1000L): viewModel.hasNoReceipts.getValue() true
    flag mapping end*/
}
