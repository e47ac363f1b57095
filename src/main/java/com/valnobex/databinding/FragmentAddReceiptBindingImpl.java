/*
 * Fills three text views of the add-receipt layout from StateFlow properties of the view model and
 * keeps them current. Setting the view model, invalidating, or an emission from one of the flows
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits, re-reads only the flows whose bits are set, re-registers their observation and writes the
 * new strings. mDirtyFlags is shared between observer callbacks and the binding pass, so each
 * later access to it holds the instance lock.
 */
package com.valnobex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.valnobex.R;

public class FragmentAddReceiptBindingImpl extends FragmentAddReceiptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views without binding expressions to bindings-array slots 4
        // through 9. Slots 0 to 3 are the root and the three text views that show flow values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.sendConfirmationButton, 5);
        sViewsWithIds.put(R.id.confirmation_address_section_separator, 6);
        sViewsWithIds.put(R.id.yourOffersButton, 7);
        sViewsWithIds.put(R.id.your_offers_section_separator, 8);
        sViewsWithIds.put(R.id.addReceiptButton, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 entries, one per slot, from the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAddReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one observation slot for each StateFlow, matching localFieldId values 0 to 2
        // in onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (com.valnobex.base.view.actionbar.ActionBarView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // The tags of the four views found by slot are reset to null once the lookup has used
        // them.
        this.hintTextView.setTag(null);
        this.mailAddressTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendConfirmationHintTextView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the text views are filled even if no view model is
        // ever set; with a null view model they get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the initial all-ones value. 0x10 alone
                // falls inside all three masks tested in executeBindings, so every flow is re-read
                // and every text rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only variable id this binding accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (33 == variableId) {
            setViewModel((com.valnobex.receipt.AddReceiptFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.valnobex.receipt.AddReceiptFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside every per-view mask, so a new view model makes all three flows be
            // fetched from it and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 is the email address, 1
        // the in-store receipt hint and 2 the send-confirmation hint. An unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomerEmailAddress((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInStoreReceiptHint((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendConfirmationHint((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCustomerEmailAddress(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelCustomerEmailAddress, int fieldId) {
        // Only fieldId 0 sets the email bit and reports a change; any other fieldId leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInStoreReceiptHint(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelInStoreReceiptHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendConfirmationHint(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelSendConfirmationHint, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a flow that emits during this
            // pass sets a fresh bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        com.valnobex.receipt.AddReceiptFragmentViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelSendConfirmationHint = null;
        java.lang.String viewModelInStoreReceiptHintViewModel = null;
        java.lang.String viewModelCustomerEmailAddressViewModel = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelCustomerEmailAddress = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelInStoreReceiptHint = null;
        java.lang.String viewModelSendConfirmationHintViewModel = null;

        // 0x1f covers all five flags. With none set, nothing is read, and the setText steps below
        // are skipped too, since their masks lie inside it.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only the email flow emitted, dirtyFlags is 0x1. 0x1 & 0x19 is nonzero,
            // so this block runs, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the two hint views
            // are left untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerEmailAddress
                        viewModelCustomerEmailAddress = viewModel.getCustomerEmailAddress();
                    }
                    // Runs even when the flow is null, which happens when viewModel is null; the
                    // email text is then set to null below.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCustomerEmailAddress);


                    if (viewModelCustomerEmailAddress != null) {
                        // read viewModel.customerEmailAddress.getValue()
                        viewModelCustomerEmailAddressViewModel = viewModelCustomerEmailAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inStoreReceiptHint
                        viewModelInStoreReceiptHint = viewModel.getInStoreReceiptHint();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelInStoreReceiptHint);


                    if (viewModelInStoreReceiptHint != null) {
                        // read viewModel.inStoreReceiptHint.getValue()
                        viewModelInStoreReceiptHintViewModel = viewModelInStoreReceiptHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendConfirmationHint
                        viewModelSendConfirmationHint = viewModel.getSendConfirmationHint();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSendConfirmationHint);


                    if (viewModelSendConfirmationHint != null) {
                        // read viewModel.sendConfirmationHint.getValue()
                        viewModelSendConfirmationHintViewModel = viewModelSendConfirmationHint.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintTextView, viewModelInStoreReceiptHintViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailAddressTextView, viewModelCustomerEmailAddressViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendConfirmationHintTextView, viewModelSendConfirmationHintViewModel);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x10 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.customerEmailAddress
        flag 1 (0x2L): viewModel.inStoreReceiptHint
        flag 2 (0x4L): viewModel.sendConfirmationHint
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
