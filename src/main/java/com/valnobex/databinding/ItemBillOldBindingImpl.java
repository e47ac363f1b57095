/*
 * Binds one row of an old bill. A BillEntity supplies the name, sort code, bank account, IBAN and
 * utility account number texts, and the sort code, bank account and IBAN rows are set to GONE when
 * their text is empty. The view model's observable canPay flag makes the pay button VISIBLE or
 * INVISIBLE. The setters and the observable callback only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views tied to them. A click on the pay button goes through mCallback1 to
 * _internalCallbackOnClick, which passes the current entity to the view model's payBill.
 */
package com.valnobex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnobex.dashboard.fragment.bills.old.OldBillsFragmentViewModel;
import com.valnobex.domain.bill.entity.BillEntity;
import com.valnobex.generated.callback.OnClickListener;

public class ItemBillOldBindingImpl extends ItemBillOldBinding implements com.valnobex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and collects 10 views. Index 9 is handed to the
     * superclass as payButton, and indexes 0 to 8 are kept here.
     */
    public ItemBillOldBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBillOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, slot 0. It holds viewModel.canPay and is
        // registered in executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is cleared here, because mapBindings used those tags to locate the
        // view and no later code reads them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valnobex.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is the full-refresh bit, and every block in executeBindings tests a mask
            // that contains it (0xa, 0xd or 0x8). Assigning it instead of ORing it is enough to
            // refresh all views.
            mDirtyFlags = 0x8L;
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
        // Returns false for any id other than the two handled here, which tells the caller that
        // this layout has no such variable.
        boolean variableSet = true;
        // 9: entity, 33: viewModel
        if (9 == variableId) {
            setEntity((BillEntity) variable);
        }
        else if (33 == variableId) {
            setViewModel((OldBillsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable BillEntity Entity) {
        // The field is written before bit 0x2 is set, so the next pass reads the new entity.
        // Several setter calls before that pass merge into a single refresh, because each call
        // only ORs a bit.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OldBillsFragmentViewModel ViewModel) {
        // Bit 0x4 reruns only the pay-button block, which re-registers canPay on the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the canPay observable, is tracked. Changes from any other slot return false
        // and do not schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanPay((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanPay(ObservableBoolean ViewModelCanPay, int fieldId) {
        // A fieldId of 0 signals that the whole observable changed. Setting bit 0x1 reruns only
        // the pay-button visibility block, and returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and then zeroed under the lock. A setter that runs during this pass
        // therefore sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelCanPay = null;
        boolean viewModelCanPayGet = false;
        java.lang.String entityIban = null;
        java.lang.String entitySortCode = null;
        java.lang.String entityName = null;
        java.lang.String entityUtilityAccountNumber = null;
        int payButtonVisibility = 0;
        // mEntity and mViewModel are each read once into locals, so the whole pass works on one
        // consistent pair even if a setter runs concurrently.
        com.valnobex.domain.bill.entity.BillEntity entity = mEntity;
        int entitySortCodeVisibility = 0;
        java.lang.String entityBankAccount = null;
        com.valnobex.dashboard.fragment.bills.old.OldBillsFragmentViewModel viewModel = mViewModel;
        int entityBankAccountVisibility = 0;
        int entityIbanVisibility = 0;

        // 0xa is the entity bit (0x2) or the full-refresh bit (0x8). With a null entity all five
        // strings stay null, TextUtils.isEmpty returns true for each, and all three bank rows
        // become GONE. For example, a sort code of "" gives GONE and "12-34-56" gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                if (entity != null) {
                    // read entity.utilityAccountNumber
                    entityUtilityAccountNumber = entity.getUtilityAccountNumber();
                    // read entity.sortCode
                    entitySortCode = entity.getSortCode();
                    // read entity.bankAccount
                    entityBankAccount = entity.getBankAccount();
                    // read entity.iban
                    entityIban = entity.getIban();
                    // read entity.name
                    entityName = entity.getName();
                }


                // read TextUtils.isEmpty(entity.sortCode)
                boolean entitySortCodeEmpty = android.text.TextUtils.isEmpty(entitySortCode);
                // read TextUtils.isEmpty(entity.bankAccount)
                boolean entityBankAccountEmpty = android.text.TextUtils.isEmpty(entityBankAccount);
                // read TextUtils.isEmpty(entity.iban)
                boolean entityIbanEmpty = android.text.TextUtils.isEmpty(entityIban);
            if((dirtyFlags & 0xaL) != 0) {
                if(entitySortCodeEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(entityBankAccountEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(entityIbanEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(entity.sortCode) ? View.GONE : View.VISIBLE
                entitySortCodeVisibility = ((entitySortCodeEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(entity.bankAccount) ? View.GONE : View.VISIBLE
                entityBankAccountVisibility = ((entityBankAccountEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(entity.iban) ? View.GONE : View.VISIBLE
                entityIbanVisibility = ((entityIbanEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xd is the canPay bit (0x1), the view-model bit (0x4) or the full-refresh bit (0x8).
        // With a null view model, viewModelCanPayGet stays false and the button becomes INVISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.canPay
                    viewModelCanPay = viewModel.getCanPay();
                }
                // Points observable slot 0 at the current canPay object, so that its later changes
                // arrive through onFieldChange. When the view model is replaced, the old flag
                // stops driving this binding.
                updateRegistration(0, viewModelCanPay);


                if (viewModelCanPay != null) {
                    // read viewModel.canPay.get()
                    viewModelCanPayGet = viewModelCanPay.get();
                }
        if((dirtyFlags & 0xdL) != 0) {
            if(viewModelCanPayGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }

                // read viewModel.canPay.get() ? View.VISIBLE : View.INVISIBLE
                payButtonVisibility = ((viewModelCanPayGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // View writes use the same masks as the value computations. A canPay-only change (0x1)
        // therefore leaves all the text views untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityName);
            this.mboundView2.setVisibility(entitySortCodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entitySortCode);
            this.mboundView4.setVisibility(entityBankAccountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entityBankAccount);
            this.mboundView6.setVisibility(entityIbanVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, entityIban);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, entityUtilityAccountNumber);
        }
        // The listener is attached only on a full refresh. It never changes, because it reads the
        // current fields at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.payButton.setOnClickListener(mCallback1);
        }
        // Bit 0x1 alone reaches this block, so a toggle of canPay updates only this button.
        if ((dirtyFlags & 0xdL) != 0) {

            this.payButton.setVisibility(payButtonVisibility);
        }
    }
    /**
     * mViewModel and mEntity are read at click time, so the entity bound at that moment is the one
     * paid. A null view model makes the click do nothing, and a null entity is passed on as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.valnobex.dashboard.fragment.bills.old.OldBillsFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // entity
        com.valnobex.domain.bill.entity.BillEntity entity = mEntity;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.payBill(entity);
        }
    }
}
