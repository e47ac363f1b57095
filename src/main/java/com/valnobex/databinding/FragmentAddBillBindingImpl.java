/*
 * Connects the add-bill view model to the inflated views. Six validation fields get InputValidator
 * instances from the view model, the add button calls addBill, and the localDetailsSelected flag
 * switches between two alternative form sections. setViewModel, invalidateAll and the observable
 * callback record changes as bits in mDirtyFlags. requestRebind later runs executeBindings, which
 * clears the bits under the lock and refreshes only the views those bits cover. Bit 0x1 marks a
 * change of localDetailsSelected, 0x2 a new view model and 0x4 a full refresh.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnobex.R;
import com.valnobex.base.databinding.bindings.validation.EditTextBaseValidationViewBinding;
import com.valnobex.base.validation.InputValidator;
import com.valnobex.generated.callback.OnClickListener;

public class FragmentAddBillBindingImpl extends FragmentAddBillBinding implements com.valnobex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 12 of the bindings array, for views that this class stores but
     * never updates. The other slots are filled from views tagged in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.local_details_iban_selector, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Private references for bound views that the base class does not expose; executeBindings
     * gives them validators or visibility.
     */
    @NonNull
    private final com.valnobex.base.view.validation.edittext.normal.EditTextValidationView mboundView3;
    @NonNull
    private final com.valnobex.base.view.validation.edittext.normal.EditTextValidationView mboundView4;
    @NonNull
    private final com.valnobex.base.view.validation.edittext.normal.EditTextValidationView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.valnobex.base.view.validation.edittext.normal.EditTextValidationView mboundView8;
    // listeners
    private final View.OnClickListener mCallback31;

    /**
     * Collects the 13 view slots (indices 0 to 12) of the hierarchy in one pass, then hands the
     * array to the private constructor, which casts each slot.
     */
    public FragmentAddBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because executeBindings registers only one observable,
        // localDetailsSelected, in slot 0.
        super(bindingComponent, root, 1
            , (com.valnobex.base.view.actionbar.ActionBarView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.valnobex.base.view.validation.edittext.normal.EditTextValidationView) bindings[7]
            , (com.valnobex.base.view.twooptionsselector.TwoOptionsSelectorView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.valnobex.base.view.validation.edittext.normal.EditTextValidationView) bindings[1]
            );
        // executeBindings fetches the validator adapter from mBindingComponent, so a component
        // providing EditTextBaseValidationViewBinding is required from construction onward.
        ensureBindingComponentIsNotNull(EditTextBaseValidationViewBinding.class);
        // Clears the tags the bound views carried during view lookup; they are not needed once the
        // references are stored.
        this.addBillerButton.setTag(null);
        this.ibanNumberEditText.setTag(null);
        this.localDetailsLayoutForm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.valnobex.base.view.validation.edittext.normal.EditTextValidationView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.valnobex.base.view.validation.edittext.normal.EditTextValidationView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.valnobex.base.view.validation.edittext.normal.EditTextValidationView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.valnobex.base.view.validation.edittext.normal.EditTextValidationView) bindings[8];
        this.mboundView8.setTag(null);
        this.textInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        // Sets only bit 0x4 and schedules a rebind. Because no view model is set yet, this first
        // pass installs the click listener, sets null validators, hides localDetailsLayoutForm and
        // shows mboundView6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone enables every branch of
                // executeBindings (each mask, 0x6 or 0x7, includes it), so earlier bits add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that a scheduled rebind has not
            // processed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is accepted and routed to setViewModel; any other id returns false,
        // so the caller learns this layout has no such variable.
        if (33 == variableId) {
            setViewModel((com.valnobex.bill.add.AddBillFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.valnobex.bill.add.AddBillFragmentViewModel ViewModel) {
        // The field is written before the bit is set, so a rebind that follows sees the new
        // instance. A null view model is allowed: it clears the validators, hides
        // localDetailsLayoutForm and shows mboundView6.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 33 on this binding, then schedules the rebind that
        // applies bit 0x2.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (localDetailsSelected) is ever registered, so any other id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocalDetailsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocalDetailsSelected(androidx.databinding.ObservableBoolean ViewModelLocalDetailsSelected, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the general change notification that ObservableBoolean.set sends. It
            // marks bit 0x1, which re-reads the flag and updates visibility but leaves the
            // validators alone, because their mask is 0x6.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLocalDetailsSelectedViewVISIBLEViewGONE = 0;
        InputValidator<String> viewModelIbanUtilityAccountNumber = null;
        androidx.databinding.ObservableBoolean viewModelLocalDetailsSelected = null;
        boolean viewModelLocalDetailsSelectedGet = false;
        InputValidator<String> viewModelUtilityAccountNumber = null;
        InputValidator<String> viewModelIbanAccount = null;
        InputValidator<String> viewModelBankAccount = null;
        int viewModelLocalDetailsSelectedViewGONEViewVISIBLE = 0;
        // Reads mViewModel once, so every expression in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.valnobex.bill.add.AddBillFragmentViewModel viewModel = mViewModel;
        InputValidator<String> viewModelSortCode = null;
        InputValidator<String> viewModelNameOfService = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Validators are re-read only for a new view model (0x2) or a full refresh (0x4); a
            // change of localDetailsSelected alone (0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ibanUtilityAccountNumber
                        viewModelIbanUtilityAccountNumber = viewModel.getIbanUtilityAccountNumber();
                        // read viewModel.utilityAccountNumber
                        viewModelUtilityAccountNumber = viewModel.getUtilityAccountNumber();
                        // read viewModel.ibanAccount
                        viewModelIbanAccount = viewModel.getIbanAccount();
                        // read viewModel.bankAccount
                        viewModelBankAccount = viewModel.getBankAccount();
                        // read viewModel.sortCode
                        viewModelSortCode = viewModel.getSortCode();
                        // read viewModel.nameOfService
                        viewModelNameOfService = viewModel.getNameOfService();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.localDetailsSelected
                    viewModelLocalDetailsSelected = viewModel.getLocalDetailsSelected();
                }
                // Points slot 0 at the current localDetailsSelected and drops the listener on any
                // previous observable, so a replaced view model stops triggering rebinds. Passing
                // null only unregisters.
                updateRegistration(0, viewModelLocalDetailsSelected);
                if (viewModelLocalDetailsSelected != null) {
                    // read viewModel.localDetailsSelected.get()
                    viewModelLocalDetailsSelectedGet = viewModelLocalDetailsSelected.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelLocalDetailsSelectedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.localDetailsSelected.get() ? VISIBLE : GONE
                viewModelLocalDetailsSelectedViewVISIBLEViewGONE = ((viewModelLocalDetailsSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x7L) != 0) {
                if(!viewModelLocalDetailsSelectedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !viewModel.localDetailsSelected.get() ? VISIBLE : GONE
                viewModelLocalDetailsSelectedViewGONEViewVISIBLE = ((!viewModelLocalDetailsSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each of the six validation views gets its validator through the component's adapter;
        // with a null view model, each gets null.
        if ((dirtyFlags & 0x6L) != 0) {

            mBindingComponent.getEditTextBaseValidationViewBinding().setValidator(this.ibanNumberEditText, viewModelIbanAccount);
            mBindingComponent.getEditTextBaseValidationViewBinding().setValidator(this.mboundView3, viewModelSortCode);
            mBindingComponent.getEditTextBaseValidationViewBinding().setValidator(this.mboundView4, viewModelBankAccount);
            mBindingComponent.getEditTextBaseValidationViewBinding().setValidator(this.mboundView5, viewModelUtilityAccountNumber);
            mBindingComponent.getEditTextBaseValidationViewBinding().setValidator(this.mboundView8, viewModelIbanUtilityAccountNumber);
            mBindingComponent.getEditTextBaseValidationViewBinding().setValidator(this.textInputLayout, viewModelNameOfService);
        }
        // The click listener is installed only on a full refresh. It reads mViewModel at click
        // time, so it need not be reset when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addBillerButton.setOnClickListener(mCallback31);
        }
        // The two sections are exclusive. True shows localDetailsLayoutForm and makes mboundView6
        // GONE, so it takes no space; false does the reverse.
        if ((dirtyFlags & 0x7L) != 0) {

            this.localDetailsLayoutForm.setVisibility(viewModelLocalDetailsSelectedViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelLocalDetailsSelectedViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.valnobex.bill.add.AddBillFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checked at click time, so clicks before a view model is set, or after it is cleared, do
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.addBill();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
