/*
 * Binds the payment verification screen to a PaymentNavigationViewModel. The amount text, held
 * only in the private mboundView2, follows valueMoney, and the payment details view follows
 * billEntity. Setters and observable callbacks just set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits and rewrites only the views those bits
 * select. invalidateAll in the constructor guarantees a full first pass.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnobex.R;

public class FragmentPaymentStepVerifyBindingImpl extends FragmentPaymentStepVerifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These four ids are only exposed as fields; no data is bound to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.text_view_payment_verify, 4);
        sViewsWithIds.put(R.id.text_view_payment_verify_tip, 5);
        sViewsWithIds.put(R.id.fragment_payment_step_verify_button_finish, 6);
    }
    /**
     * TextView in slot 2 that shows the formatted amount. It has no public field, so it is reached
     * only through this binding.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentPaymentStepVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots. Slots 3 to 6 come from the id map, and slots 0 to 2 hold the
        // root layout, the details view and the amount text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentStepVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are tracked: 0 for valueMoney and 1 for billEntity.
        super(bindingComponent, root, 2
            , (com.valnobex.base.view.actionbar.ActionBarView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.valnobex.base.view.paymentdetails.PaymentDetailsView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.constraintLayoutFragmentPaymentStepVerify.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.paymentDetailsView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the amount and details are written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x8, which by itself selects both the amount mask and the
                // details mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 29; a wrong value type fails at the cast.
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
        // Bit 0x4 is shared by both masks, so replacing the view model rewrites both the amount
        // and the details.
        this.mParentViewModel = ParentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field index chooses the handler; any other index reports no change.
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
                    // Bit 0x1 appears only in mask 0xd, so only the amount text is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParentViewModelBillEntity(androidx.databinding.ObservableField<com.valnobex.domain.bill.entity.BillEntity> ParentViewModelBillEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 appears only in mask 0xe, so only the details view is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change arriving during the pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingViewModelBillEntityBankAccount = null;
        java.math.BigDecimal valueMoneyGet = null;
        java.lang.String bindingViewModelBillEntityName = null;
        androidx.databinding.ObservableField<com.valnobex.domain.bill.entity.BillEntity> parentViewModelBillEntity = null;
        java.lang.String parentViewModelValueMoneyMboundView2AndroidStringMoneyFormatJavaLangObjectValueMoneyGet = null;
        java.lang.String bindingViewModelBillEntitySortCode = null;
        java.lang.String bindingViewModelBillEntityUtilityAccountNumber = null;
        androidx.databinding.ObservableField<java.math.BigDecimal> parentViewModelValueMoney = null;
        java.lang.String bindingViewModelBillEntityIban = null;
        // A single read of the view model keeps the pass consistent.
        com.valnobex.payment.make.PaymentNavigationViewModel parentViewModel = mParentViewModel;
        com.valnobex.domain.bill.entity.BillEntity bindingViewModelBillEntity = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // For example, setting a new view model gives dirtyFlags 0x4, and 0x4 & 0xd is 0x4, so
            // the amount is re-read and its registration moved to the new observable.
            if ((dirtyFlags & 0xdL) != 0) {

                if (parentViewModel != null) {
                    // read parentViewModel.valueMoney
                    parentViewModelValueMoney = parentViewModel.getValueMoney();
                }
                // Moves the listener for local field 0 to the current valueMoney observable, or to
                // null without a view model.
                updateRegistration(0, parentViewModelValueMoney);


                // The string is formatted even when valueMoneyGet stays null.
                if (parentViewModelValueMoney != null) {
                    // read ParentViewModel.valueMoney.get()
                    valueMoneyGet = parentViewModelValueMoney.get();
                }


                // read mboundView2.getResources().getString(R.string.money_format, ParentViewModel.valueMoney.get())
                parentViewModelValueMoneyMboundView2AndroidStringMoneyFormatJavaLangObjectValueMoneyGet = mboundView2.getResources().getString(R.string.money_format, valueMoneyGet);
            }
        }
        // Entered for invalidateAll, a new view model or a billEntity change, but not for a
        // valueMoney-only change.
        if ((dirtyFlags & 0xeL) != 0) {


                if (parentViewModel != null) {
                    // read ParentViewModel.billEntity
                    parentViewModelBillEntity = parentViewModel.getBillEntity();
                }
                // Moves the listener for local field 1 to the current billEntity observable.
                updateRegistration(1, parentViewModelBillEntity);


                if (parentViewModelBillEntity != null) {
                    // read ParentViewModel.billEntity.get()
                    bindingViewModelBillEntity = parentViewModelBillEntity.get();
                }


                // Without an entity, the five strings stay null and the details view is still
                // given those nulls below.
                if (bindingViewModelBillEntity != null) {
                    // read ParentViewModel.billEntity.bankAccount
                    bindingViewModelBillEntityBankAccount = bindingViewModelBillEntity.getBankAccount();
                    // read ParentViewModel.billEntity.name
                    bindingViewModelBillEntityName = bindingViewModelBillEntity.getName();
                    // read ParentViewModel.billEntity.sortCode
                    bindingViewModelBillEntitySortCode = bindingViewModelBillEntity.getSortCode();
                    // read ParentViewModel.billEntity.utilityAccountNumber
                    bindingViewModelBillEntityUtilityAccountNumber = bindingViewModelBillEntity.getUtilityAccountNumber();
                    // read ParentViewModel.billEntity.iban
                    bindingViewModelBillEntityIban = bindingViewModelBillEntity.getIban();
                }
        }
        // The amount is written before the details here. The two writes touch different views and
        // neither reads the other's result.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, parentViewModelValueMoneyMboundView2AndroidStringMoneyFormatJavaLangObjectValueMoneyGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.paymentDetailsView.setName(bindingViewModelBillEntityName);
            this.paymentDetailsView.setSortCode(bindingViewModelBillEntitySortCode);
            this.paymentDetailsView.setBankAccount(bindingViewModelBillEntityBankAccount);
            this.paymentDetailsView.setIban(bindingViewModelBillEntityIban);
            // The utility account number fills the reference slot.
            this.paymentDetailsView.setRef(bindingViewModelBillEntityUtilityAccountNumber);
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
