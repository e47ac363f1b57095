/*
 * Binds a payment confirmation screen to a PaymentNavigationViewModel, so the amount text follows
 * the view model's valueMoney field and the payment details view follows its billEntity field.
 * Setters and field-change callbacks never touch views directly. They only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose bits are set. The constructor's invalidateAll gives the first
 * pass every view, and every read is null-guarded, so views stay blank until a view model with
 * values is set.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnobex.R;

public class FragmentPaymentStepConfirmBindingImpl extends FragmentPaymentStepConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the array built by mapBindings. The action bar, the two
        // texts and the edit and pay buttons listed here receive no data and are only exposed as
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.text_view_confirm_click_pay, 4);
        sViewsWithIds.put(R.id.text_view_payment_confirm, 5);
        sViewsWithIds.put(R.id.edit_button, 6);
        sViewsWithIds.put(R.id.pay_button, 7);
    }

    public FragmentPaymentStepConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots. Slots 3 to 7 come from the id lookup above. Slots
        // 0 to 2 hold the root layout, the details view and the amount text, which are cast and
        // cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentStepConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields watched: 0 for valueMoney and 1 for
        // billEntity, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.valnobex.base.view.actionbar.ActionBarView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.valnobex.base.view.paymentdetails.PaymentDetailsView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views have their tags reset to null once their slots are filled.
        this.constraintLayoutPaymentConfirm.setTag(null);
        this.paymentDetailsView.setTag(null);
        this.textViewValueMoney.setTag(null);
        setRootTag(root);
        // Sets only the invalidateAll bit 0x8, which lies inside both masks 0xd and 0xe, so the
        // first pass refreshes both the amount and the details.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; earlier bits need
                // not be kept because 0x8 alone already selects every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags, and again after any
        // setter call or field change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 29 is known. Any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 29: id of the parentViewModel variable
        if (29 == variableId) {
            setParentViewModel((com.valnobex.payment.make.PaymentNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentViewModel(@Nullable com.valnobex.payment.make.PaymentNavigationViewModel ParentViewModel) {
        // Stored before the flag is raised so the rebind pass, which reads mParentViewModel once,
        // sees the new model. Bit 0x4 is in both masks, so a new or null view model refreshes
        // every bound view.
        this.mParentViewModel = ParentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 29 changed, then schedules the rebind.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes callbacks by the local field index given to updateRegistration: 0 is valueMoney
        // and 1 is billEntity. Returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeParentViewModelValueMoney((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 1 :
                return onChangeParentViewModelBillEntity((androidx.databinding.ObservableField<com.valnobex.domain.bill.entity.BillEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentViewModelValueMoney(androidx.databinding.ObservableField<java.math.BigDecimal> ParentViewModelValueMoney, int fieldId) {
        // 0: the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParentViewModelBillEntity(androidx.databinding.ObservableField<com.valnobex.domain.bill.entity.BillEntity> ParentViewModelBillEntity, int fieldId) {
        // Same rule as valueMoney, but sets bit 0x2, which only the details mask 0xe contains.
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
        // Copies and zeroes the flags inside one lock, so a change arriving mid-pass sets fresh
        // bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal valueMoneyGet = null;
        androidx.databinding.ObservableField<com.valnobex.domain.bill.entity.BillEntity> parentViewModelBillEntity = null;
        java.lang.String parentViewModelValueMoneyTextViewValueMoneyAndroidStringMoneyFormatJavaLangObjectValueMoneyGet = null;
        com.valnobex.domain.bill.entity.BillEntity bindingViewModelBillEntity = null;
        androidx.databinding.ObservableField<java.math.BigDecimal> parentViewModelValueMoney = null;
        java.lang.String bindingViewModelBillEntityName = null;
        java.lang.String bindingViewModelBillEntitySortCode = null;
        java.lang.String bindingViewModelBillEntityBankAccount = null;
        // Read once so the whole pass works from a single view model even if the setter runs
        // meanwhile.
        com.valnobex.payment.make.PaymentNavigationViewModel parentViewModel = mParentViewModel;
        java.lang.String bindingViewModelBillEntityUtilityAccountNumber = null;
        java.lang.String bindingViewModelBillEntityIban = null;

        // 0xf covers all four flags, so this outer test skips only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is invalidateAll, parentViewModel and valueMoney. For example, a billEntity-only
            // change gives dirtyFlags 0x2, and 0x2 & 0xd is 0, so the amount is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (parentViewModel != null) {
                    // read parentViewModel.valueMoney
                    parentViewModelValueMoney = parentViewModel.getValueMoney();
                }
                // Points local field 0 at the current observable so its later changes reach
                // onFieldChange; with no view model this is given null.
                updateRegistration(0, parentViewModelValueMoney);


                // The format call below still runs when the field or its value is null, passing a
                // null amount to money_format.
                if (parentViewModelValueMoney != null) {
                    // read ParentViewModel.valueMoney.get()
                    valueMoneyGet = parentViewModelValueMoney.get();
                }


                // read textViewValueMoney.getResources().getString(R.string.money_format, ParentViewModel.valueMoney.get())
                parentViewModelValueMoneyTextViewValueMoneyAndroidStringMoneyFormatJavaLangObjectValueMoneyGet = textViewValueMoney.getResources().getString(R.string.money_format, valueMoneyGet);
            }
        }
        // 0xe is invalidateAll, parentViewModel and billEntity, so a valueMoney-only change (0x1)
        // skips this block.
        if ((dirtyFlags & 0xeL) != 0) {


                if (parentViewModel != null) {
                    // read ParentViewModel.billEntity
                    parentViewModelBillEntity = parentViewModel.getBillEntity();
                }
                updateRegistration(1, parentViewModelBillEntity);


                if (parentViewModelBillEntity != null) {
                    // read ParentViewModel.billEntity.get()
                    bindingViewModelBillEntity = parentViewModelBillEntity.get();
                }


                // A null entity leaves all five strings null, and they are still passed to the
                // details view below.
                if (bindingViewModelBillEntity != null) {
                    // read ParentViewModel.billEntity.name
                    bindingViewModelBillEntityName = bindingViewModelBillEntity.getName();
                    // read ParentViewModel.billEntity.sortCode
                    bindingViewModelBillEntitySortCode = bindingViewModelBillEntity.getSortCode();
                    // read ParentViewModel.billEntity.bankAccount
                    bindingViewModelBillEntityBankAccount = bindingViewModelBillEntity.getBankAccount();
                    // read ParentViewModel.billEntity.utilityAccountNumber
                    bindingViewModelBillEntityUtilityAccountNumber = bindingViewModelBillEntity.getUtilityAccountNumber();
                    // read ParentViewModel.billEntity.iban
                    bindingViewModelBillEntityIban = bindingViewModelBillEntity.getIban();
                }
        }
        // Uses the same mask as the read block, so the details view is written only when its
        // strings were just recomputed.
        if ((dirtyFlags & 0xeL) != 0) {

            this.paymentDetailsView.setName(bindingViewModelBillEntityName);
            this.paymentDetailsView.setSortCode(bindingViewModelBillEntitySortCode);
            this.paymentDetailsView.setBankAccount(bindingViewModelBillEntityBankAccount);
            this.paymentDetailsView.setIban(bindingViewModelBillEntityIban);
            // The utility account number is what the details view shows as the reference.
            this.paymentDetailsView.setRef(bindingViewModelBillEntityUtilityAccountNumber);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Goes through TextViewBindingAdapter rather than calling setText, so an unchanged
            // text is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValueMoney, parentViewModelValueMoneyTextViewValueMoneyAndroidStringMoneyFormatJavaLangObjectValueMoneyGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentViewModel.valueMoney
        flag 1 (0x2L): parentViewModel.billEntity
        flag 2 (0x4L): parentViewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
