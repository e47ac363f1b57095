/*
 * Binds the available-money payment step to its two variables. It copies the bill's payee details
 * into the payment details view, the view model's available money into a text view, and a
 * validator and an input filter into the amount field. Setters and observable-field callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and recomputes only the values whose bits are set. A DataBindingComponent must be present,
 * because the validator and the filter are applied through its EditTextBaseValidationViewBinding.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnobex.R;
import com.valnobex.base.databinding.bindings.validation.EditTextBaseValidationViewBinding;

@SuppressWarnings("unchecked")
public class FragmentPaymentStepAvailableBindingImpl extends FragmentPaymentStepAvailableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.available_money_text, 5);
        sViewsWithIds.put(R.id.text_view_pay_this_bill, 6);
        sViewsWithIds.put(R.id.text_view_agreement, 7);
        sViewsWithIds.put(R.id.button_zero_next, 8);
    }
    /**
     * The layout's top view, taken from slot 0, is kept here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPaymentStepAvailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers the highest slot used, 8. The private constructor then casts each slot to
        // the view type the parent constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentStepAvailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields watched: slot 0 for billEntity and slot 1 for
        // availableMoney. These are the same slot ids used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.valnobex.base.view.actionbar.ActionBarView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.valnobex.base.view.validation.edittext.normal.EditTextValidationView) bindings[3]
            , (com.valnobex.base.view.paymentdetails.PaymentDetailsView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Checks up front that a component is present, since every bind of the validator or the
        // filter goes through mBindingComponent.
        ensureBindingComponentIsNotNull(EditTextBaseValidationViewBinding.class);
        // Tags on slots 0 to 3 are cleared once the views have been found; setRootTag then tags
        // the root with this binding.
        this.availableMoneyAmount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentAmountValidator.setTag(null);
        this.paymentDetailsView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 is set, but every mask in executeBindings includes 0x10, so this one
                // bit forces all groups of reads and writes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after any setter or field change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 and 29 are the ids these setters pass to notifyPropertyChanged. Any other id returns
        // false, telling the caller the variable is not bound here. A value of the wrong type
        // throws ClassCastException at the cast.
        if (30 == variableId) {
            setPaymentAmountInputFilter((com.valnobex.payment.make.steps.available.PaymentAmountInputFilter) variable);
        }
        else if (29 == variableId) {
            setParentViewModel((com.valnobex.payment.make.PaymentNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentAmountInputFilter(@Nullable com.valnobex.payment.make.steps.available.PaymentAmountInputFilter PaymentAmountInputFilter) {
        this.mPaymentAmountInputFilter = PaymentAmountInputFilter;
        synchronized(this) {
            // Flag 2 (0x4) triggers only the setCustomFilter step, whose mask is 0x14; all view
            // model reads are skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setParentViewModel(@Nullable com.valnobex.payment.make.PaymentNavigationViewModel ParentViewModel) {
        this.mParentViewModel = ParentViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in every view model mask, so a new view model rereads the bill, the
            // money and the validator. For example, 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x18 are all
            // non-zero, while 0x8 & 0x14 is zero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return tells the base class
        // a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeParentViewModelBillEntity((androidx.databinding.ObservableField<com.valnobex.domain.bill.entity.BillEntity>) object, fieldId);
            case 1 :
                return onChangeParentViewModelAvailableMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentViewModelBillEntity(androidx.databinding.ObservableField<com.valnobex.domain.bill.entity.BillEntity> ParentViewModelBillEntity, int fieldId) {
        // Only fieldId 0 sets flag 0; any other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParentViewModelAvailableMoney(androidx.databinding.ObservableField<java.lang.String> ParentViewModelAvailableMoney, int fieldId) {
        // Same rule as the bill callback, but a match sets flag 1, which the available-money masks
        // check.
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
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock the setters use. A change that lands
        // mid-bind therefore sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String parentViewModelBillEntityUtilityAccountNumber = null;
        java.lang.String parentViewModelBillEntityBankAccount = null;
        com.valnobex.base.validation.InputValidator<java.lang.String> parentViewModelMoneyToPayValidator = null;
        com.valnobex.payment.make.PaymentNavigationViewModel parentViewModel = mParentViewModel;
        java.lang.String parentViewModelAvailableMoneyGet = null;
        java.lang.String parentViewModelBillEntityIban = null;
        com.valnobex.payment.make.steps.available.PaymentAmountInputFilter paymentAmountInputFilter = mPaymentAmountInputFilter;
        com.valnobex.domain.bill.entity.BillEntity parentViewModelBillEntityGet = null;
        androidx.databinding.ObservableField<com.valnobex.domain.bill.entity.BillEntity> parentViewModelBillEntity = null;
        androidx.databinding.ObservableField<java.lang.String> parentViewModelAvailableMoney = null;
        java.lang.String parentViewModelBillEntityName = null;
        java.lang.String parentViewModelBillEntitySortCode = null;

        // 0x1b is the union of the three view model masks below, so a dirty state of only 0x4
        // skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (parentViewModel != null) {
                        // read parentViewModel.billEntity
                        parentViewModelBillEntity = parentViewModel.getBillEntity();
                    }
                    // This runs even when the field is null, so slot 0 follows the current view
                    // model. A replaced view model's field then stops triggering rebinds.
                    updateRegistration(0, parentViewModelBillEntity);


                    if (parentViewModelBillEntity != null) {
                        // read parentViewModel.billEntity.get()
                        parentViewModelBillEntityGet = parentViewModelBillEntity.get();
                    }


                    // With no view model or no bill, all five detail strings stay null and are
                    // passed to paymentDetailsView as null.
                    if (parentViewModelBillEntityGet != null) {
                        // read parentViewModel.billEntity.get().utilityAccountNumber
                        parentViewModelBillEntityUtilityAccountNumber = parentViewModelBillEntityGet.getUtilityAccountNumber();
                        // read parentViewModel.billEntity.get().bankAccount
                        parentViewModelBillEntityBankAccount = parentViewModelBillEntityGet.getBankAccount();
                        // read parentViewModel.billEntity.get().iban
                        parentViewModelBillEntityIban = parentViewModelBillEntityGet.getIban();
                        // read parentViewModel.billEntity.get().name
                        parentViewModelBillEntityName = parentViewModelBillEntityGet.getName();
                        // read parentViewModel.billEntity.get().sortCode
                        parentViewModelBillEntitySortCode = parentViewModelBillEntityGet.getSortCode();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (parentViewModel != null) {
                        // read parentViewModel.availableMoney
                        parentViewModelAvailableMoney = parentViewModel.getAvailableMoney();
                    }
                    updateRegistration(1, parentViewModelAvailableMoney);


                    if (parentViewModelAvailableMoney != null) {
                        // read parentViewModel.availableMoney.get()
                        parentViewModelAvailableMoneyGet = parentViewModelAvailableMoney.get();
                    }
            }


            // The validator is not observable, so it is read again only when the view model
            // changes or everything is invalidated (mask 0x18).
            if (((dirtyFlags & 0x18L) != 0) && (parentViewModel != null)) {
                    // read parentViewModel.moneyToPayValidator
                    parentViewModelMoneyToPayValidator = parentViewModel.getMoneyToPayValidator();
            }
        }
        if ((0x1aL & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableMoneyAmount, parentViewModelAvailableMoneyGet);
        }
        if ((0x18L & dirtyFlags) != 0) {

            // A null view model sends a null validator through the component.
            this.mBindingComponent.getEditTextBaseValidationViewBinding().setValidator(this.paymentAmountValidator, parentViewModelMoneyToPayValidator);
        }
        if ((0x14L & dirtyFlags) != 0) {

            this.mBindingComponent.getEditTextBaseValidationViewBinding().setCustomFilter(this.paymentAmountValidator, paymentAmountInputFilter);
        }
        // Uses the same mask as the bill reads above, so these setters only get values recomputed
        // in this pass; utilityAccountNumber goes to setRef.
        if ((dirtyFlags & 0x19L) != 0) {

            this.paymentDetailsView.setName(parentViewModelBillEntityName);
            this.paymentDetailsView.setSortCode(parentViewModelBillEntitySortCode);
            this.paymentDetailsView.setBankAccount(parentViewModelBillEntityBankAccount);
            this.paymentDetailsView.setIban(parentViewModelBillEntityIban);
            this.paymentDetailsView.setRef(parentViewModelBillEntityUtilityAccountNumber);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentViewModel.billEntity
        flag 1 (0x2L): parentViewModel.availableMoney
        flag 2 (0x4L): paymentAmountInputFilter
        flag 3 (0x8L): parentViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
