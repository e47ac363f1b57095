/*
 * Implements the payment details binding: it maps the inflated view tree into an index array,
 * tracks changed inputs in a bit mask, and writes them to the views in executeBindings. Setters
 * and observed StateFlow changes only set bits in mDirtyFlags under the object's lock and request
 * a rebind. executeBindings later takes and clears the mask in one step and updates only the views
 * whose inputs are marked. The isLoading flow, the paymentDetailsViewParams flow and the included
 * loader binding are the three observed local fields, numbered 0 to 2 in onFieldChange. The loader
 * binding is invalidated, checked for pending work and executed together with this one.
 */
package com.valnobex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.valnobex.R;

public class FragmentPaymentDetailsBindingImpl extends FragmentPaymentDetailsBinding  {

    /**
     * Describes the single included layout: the loader overlay sits in slot 11 of the bindings
     * array, under the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to array slots 12 to 19. The other
     * slots are filled by mapBindings from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 is the size of the bindings array and matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"view_material_loader_overlay"},
            new int[] {11},
            new int[] {com.valnobex.R.layout.view_material_loader_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 12);
        sViewsWithIds.put(R.id.end_guideline, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.separator1, 15);
        sViewsWithIds.put(R.id.status, 16);
        sViewsWithIds.put(R.id.separator2, 17);
        sViewsWithIds.put(R.id.illustration_bill, 18);
        sViewsWithIds.put(R.id.divider, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group in slot 6 whose visibility follows processedDateVisible, so all the views it
     * references are shown or hidden together.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;

    public FragmentPaymentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 20-slot array, which the private constructor
        // casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields. Each array index below must match the slot the
        // layout assigned to that view, or the cast fails or binds the wrong view.
        super(bindingComponent, root, 3
            , (com.valnobex.purchase.ValueAndLabelView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (com.valnobex.databinding.ViewMaterialLoaderOverlayBinding) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.valnobex.purchase.ValueAndLabelView) bindings[5]
            , (com.valnobex.purchase.ValueAndLabelView) bindings[7]
            , (com.valnobex.purchase.ValueAndLabelView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (com.valnobex.purchase.ValueAndLabelView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (com.valnobex.purchase.StatusSectionView) bindings[10]
            , (com.valnobex.purchase.ValueAndLabelView) bindings[8]
            );
        // Fails early when the binding component cannot supply ViewBindingAdapters, which
        // executeBindings uses to show or hide the loader overlay.
        ensureBindingComponentIsNotNull(com.valnobex.base.databinding.bindings.view.ViewBindingAdapters.class);
        // Clears the binding tags that mapBindings used to find these views.
        this.bankAccount.setTag(null);
        this.closeButton.setTag(null);
        // Marks loaderLayout as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.loaderLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.onlineStoreNameTextView.setTag(null);
        this.purchaseDate.setTag(null);
        this.purchaseIssueDate.setTag(null);
        this.ref.setTag(null);
        this.sortCode.setTag(null);
        this.statusSectionView.setTag(null);
        this.total.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it. The all bit 0x20 matches the 0x33,
                // 0x31, 0x32 and 0x28 tests in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set here or in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id; 25 and 33 are the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false and the value is ignored.
        if (25 == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setViewModel((com.valnobex.payment.details.PaymentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            // Bit 0x8 matches only the 0x28 test in executeBindings, so setting the listener
            // rebinds closeButton and nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valnobex.payment.details.PaymentDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 matches the 0x33, 0x31 and 0x32 tests, so a new view model re-reads and
            // re-registers both flows and rewrites every data view. closeButton is left alone
            // because 0x10 & 0x28 is 0.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding's observers follow the same lifecycle.
        this.loaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in the registration calls: 0 for isLoading, 1 for the
        // details flow, 2 for the loader binding. Returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPaymentDetailsViewParams((kotlinx.coroutines.flow.StateFlow<com.valnobex.payment.details.PaymentDetailsViewParams>) object, fieldId);
            case 2 :
                return onChangeLoaderLayout((com.valnobex.databinding.ViewMaterialLoaderOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only a change of the whole value (BR._all) sets bit 0x1; any other field id is ignored
        // and returns false.
        if (fieldId == com.valnobex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentDetailsViewParams(kotlinx.coroutines.flow.StateFlow<com.valnobex.payment.details.PaymentDetailsViewParams> ViewModelPaymentDetailsViewParams, int fieldId) {
        if (fieldId == com.valnobex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderLayout(com.valnobex.databinding.ViewMaterialLoaderOverlayBinding LoaderLayout, int fieldId) {
        // Bit 0x4 matches none of the masks tested in executeBindings, so a loader change leads
        // only to the executeBindingsOn(loaderLayout) call at the end.
        if (fieldId == com.valnobex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock, so a change that arrives while views are being
        // written sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener and view model are read once into locals, so the whole pass works from one
        // value of each.
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        boolean viewModelPaymentDetailsViewParamsProcessedDateVisible = false;
        int viewModelPaymentDetailsViewParamsProcessedDateVisibleViewVISIBLEViewGONE = 0;
        java.math.BigDecimal viewModelPaymentDetailsViewParamsTotal = null;
        java.lang.String viewModelPaymentDetailsViewParamsTotalMoneyFormat = null;
        com.valnobex.purchase.StatusSectionView.StatusColor viewModelPaymentDetailsViewParamsStatusSectionParamsColor = null;
        com.valnobex.payment.details.PaymentDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelPaymentDetailsViewParamsBankAccount = null;
        com.valnobex.payment.details.PaymentDetailsViewParams viewModelPaymentDetailsViewParams = null;
        java.lang.String viewModelPaymentDetailsViewParamsRef = null;
        java.lang.String viewModelStatusName = null;
        java.lang.String viewModelPaymentDetailsViewParamsPaymentProcessedDate = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingValue = false;
        java.lang.String viewModelPaymentDetailsViewParamsPaymentOrderDate = null;
        java.lang.String viewModelPaymentDetailsViewParamsSortCode = null;
        com.valnobex.payment.details.StatusSectionParams viewModelPaymentDetailsViewParamsStatusSectionParams = null;
        int viewModelPaymentDetailsViewParamsStatusSectionParamsText = 0;
        boolean viewModelPaymentDetailsViewParamsStatusSectionParamsTextInt0 = false;
        java.lang.String viewModelPaymentDetailsViewParamsStatusSectionParamsTextString = null;
        java.lang.String viewModelPaymentDetailsViewParamsStatusSectionParamsTextInt0StringEmpty = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsLoading = null;
        kotlinx.coroutines.flow.StateFlow<com.valnobex.payment.details.PaymentDetailsViewParams> viewModelPaymentDetailsViewParams_values = null;

        // 0x33 covers the two flows, the view model and the all bit. When none of them is set,
        // nothing derived from the view model is read or written.
        if ((dirtyFlags & 0x33L) != 0) {


            // isLoading is recomputed when bit 0x1, 0x10 or 0x20 is set.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Re-registers slot 0 on each recompute, moving the observer to the current
                    // flow, or passing null when there is no view model.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }

            // Details are recomputed when bit 0x2, 0x10 or 0x20 is set; every details write
            // further down is guarded by this same mask.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPaymentDetailsViewParams()
                        viewModelPaymentDetailsViewParams_values = viewModel.getPaymentDetailsViewParams();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPaymentDetailsViewParams_values);


                    if (viewModelPaymentDetailsViewParams_values != null) {
                        // read viewModel.paymentDetailsViewParams.value
                        viewModelPaymentDetailsViewParams = viewModelPaymentDetailsViewParams_values.getValue();
                    }


                    // With null params every detail stays null or false, so the value views
                    // receive null and the processed-date group is hidden.
                    if (viewModelPaymentDetailsViewParams != null) {
                        // read viewModel.paymentDetailsViewParams.value.bankAccount
                        viewModelPaymentDetailsViewParamsBankAccount = viewModelPaymentDetailsViewParams.getBankAccount();
                        // read viewModel.paymentDetailsViewParams.value.ref
                        viewModelPaymentDetailsViewParamsRef = viewModelPaymentDetailsViewParams.getRef();
                        // read viewModel.paymentDetailsViewParams.value.paymentOrderDate
                        viewModelPaymentDetailsViewParamsPaymentOrderDate = viewModelPaymentDetailsViewParams.getPaymentOrderDate();
                        // read viewModel.paymentDetailsViewParams.value.total
                        viewModelPaymentDetailsViewParamsTotal = viewModelPaymentDetailsViewParams.getTotal();
                        // read viewModel.paymentDetailsViewParams.value.paymentProcessedDate
                        viewModelPaymentDetailsViewParamsPaymentProcessedDate = viewModelPaymentDetailsViewParams.getPaymentProcessedDate();
                        // read viewModel.paymentDetailsViewParams.value.statusSectionParams
                        viewModelPaymentDetailsViewParamsStatusSectionParams = viewModelPaymentDetailsViewParams.getStatusSectionParams();
                        // read viewModel.paymentDetailsViewParams.value.name
                        viewModelStatusName = viewModelPaymentDetailsViewParams.getName();
                        // read viewModel.paymentDetailsViewParams.value.sortCode
                        viewModelPaymentDetailsViewParamsSortCode = viewModelPaymentDetailsViewParams.getSortCode();
                        // read viewModel.paymentDetailsViewParams.value.processedDateVisible
                        viewModelPaymentDetailsViewParamsProcessedDateVisible = viewModelPaymentDetailsViewParams.isProcessedDateVisible();
                    }
                // The branch bits 0x100/0x200 and 0x80/0x40 are set only in the local copy and
                // record which side of a condition this pass took. Of these, 0x80 later decides
                // whether the status text is looked up.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelPaymentDetailsViewParamsProcessedDateVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read money_format with viewModel.paymentDetailsViewParams.value.total
                    viewModelPaymentDetailsViewParamsTotalMoneyFormat = ((this.total.getResources().getString(com.valnobex.R.string.money_format, viewModelPaymentDetailsViewParamsTotal)));
                    // read viewModel.paymentDetailsViewParams.value.processedDateVisible ? View.VISIBLE : View.GONE
                    viewModelPaymentDetailsViewParamsProcessedDateVisibleViewVISIBLEViewGONE = ((viewModelPaymentDetailsViewParamsProcessedDateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // Without status params the text stays 0 and the colour stays null.
                    if (viewModelPaymentDetailsViewParamsStatusSectionParams != null) {
                        // read viewModel.paymentDetailsViewParams.value.statusSectionParams.color
                        viewModelPaymentDetailsViewParamsStatusSectionParamsColor = viewModelPaymentDetailsViewParamsStatusSectionParams.getColor();
                        // read viewModel.paymentDetailsViewParams.value.statusSectionParams.text
                        viewModelPaymentDetailsViewParamsStatusSectionParamsText = viewModelPaymentDetailsViewParamsStatusSectionParams.getText();
                    }


                    // read viewModel.paymentDetailsViewParams.value.statusSectionParams.text > 0
                    viewModelPaymentDetailsViewParamsStatusSectionParamsTextInt0 = (viewModelPaymentDetailsViewParamsStatusSectionParamsText) > 0;
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelPaymentDetailsViewParamsStatusSectionParamsTextInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // Only a positive id is resolved, so getString is never called with 0. For example, a text
        // of 0 sets bit 0x40 instead, and the status view gets an empty string.
        if ((0x80L & dirtyFlags) != 0) {

                viewModelPaymentDetailsViewParamsStatusSectionParamsTextString = ((getRoot().getContext().getString(viewModelPaymentDetailsViewParamsStatusSectionParamsText)));
        }

        if ((0x32L & dirtyFlags) != 0) {

                viewModelPaymentDetailsViewParamsStatusSectionParamsTextInt0StringEmpty = ((viewModelPaymentDetailsViewParamsStatusSectionParamsTextInt0) ? (viewModelPaymentDetailsViewParamsStatusSectionParamsTextString) : (""));
        }

        if ((0x32L & dirtyFlags) != 0) {

            // All details views are written together whenever the details or the view model
            // changed, even if only one value differs.
            this.bankAccount.setValue(viewModelPaymentDetailsViewParamsBankAccount);
            this.mboundView6.setVisibility(viewModelPaymentDetailsViewParamsProcessedDateVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineStoreNameTextView, viewModelStatusName);
            this.purchaseDate.setValue(viewModelPaymentDetailsViewParamsPaymentOrderDate);
            this.purchaseIssueDate.setValue(viewModelPaymentDetailsViewParamsPaymentProcessedDate);
            this.ref.setValue(viewModelPaymentDetailsViewParamsRef);
            this.sortCode.setValue(viewModelPaymentDetailsViewParamsSortCode);
            this.statusSectionView.setStatusSectionViewColor(viewModelPaymentDetailsViewParamsStatusSectionParamsColor);
            this.statusSectionView.setStatusSectionViewText(viewModelPaymentDetailsViewParamsStatusSectionParamsTextInt0StringEmpty);
            this.total.setValue(viewModelPaymentDetailsViewParamsTotalMoneyFormat);
        }
        // 0x28 combines the listener bit and the all bit.
        if ((0x28L & dirtyFlags) != 0) {

            this.closeButton.setOnClickListener(onCloseClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Shows or hides the loader overlay's root through the component's adapter, using the
            // unboxed isLoading value.
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.loaderLayout.getRoot(), viewModelIsLoadingValue);
        }
        // Runs any pending bindings of the included overlay after this layout's own views are
        // written.
        executeBindingsOn(loaderLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.paymentDetailsViewParams
        flag 2 (0x4L): loaderLayout
        flag 3 (0x8L): onCloseClickListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all
        flag 6 (0x40L): viewModel.paymentDetailsViewParams.value.statusSectionParams.text > 0 is false
        flag 7 (0x80L): viewModel.paymentDetailsViewParams.value.statusSectionParams.text > 0 is true
        flag 8 (0x100L): viewModel.paymentDetailsViewParams.value.processedDateVisible is false
        flag 9 (0x200L): viewModel.paymentDetailsViewParams.value.processedDateVisible is true
    flag mapping end*/
}
