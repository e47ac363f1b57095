/*
 * Binds the wallet screen layout to a wallet view model, a parent view model and several click
 * listeners. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind, and
 * changes in the observed LiveData, StateFlow or included binding set bits through onFieldChange.
 * executeBindings takes and clears those bits under the lock, then re-applies only the blocks
 * whose masks match: formatted amounts and ring progress from the summary state, the click
 * listeners, and inbox info for the included notification-indicator binding, which it runs last.
 * The menu icon's click goes through a callback that calls openNavigation on the parent view model
 * when one is set.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnobex.R;
import com.valnobex.base.databinding.bindings.ring.RingBinding;

/**
 * Fields such as addButton and mViewModel are inherited rather than declared here; implementing
 * the click-callback listener lets the menu icon's callback (source id 1) land in
 * _internalCallbackOnClick.
 */
public class FragmentWalletBindingImpl extends FragmentWalletBinding implements com.valnobex.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the root in slot 0 contains
     * layout_messages_notification_indicator, whose binding goes into slot 10 of the 19-slot
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that this class never updates to slots 11 through 18 so mapBindings can
     * place them; slots 0 to 9 hold the root and the views updated below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_messages_notification_indicator"},
            new int[] {10},
            new int[] {com.valnobex.R.layout.layout_messages_notification_indicator});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valnobex.R.id.start_guideline, 11);
        sViewsWithIds.put(com.valnobex.R.id.end_guideline, 12);
        sViewsWithIds.put(com.valnobex.R.id.total_label, 13);
        sViewsWithIds.put(com.valnobex.R.id.pending_units_label, 14);
        sViewsWithIds.put(com.valnobex.R.id.available_units_label, 15);
        sViewsWithIds.put(com.valnobex.R.id.pager, 16);
        sViewsWithIds.put(com.valnobex.R.id.tab_dots, 17);
        sViewsWithIds.put(com.valnobex.R.id.bottom_bar, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views in slots 4 and 6 have no public field, so they are kept here to receive the
     * pending-units and available-units click listeners.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Built once in the constructor with source id 1; each menu icon click goes through it to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    /**
     * mapBindings walks the inflated tree and fills a 19-slot array using the two static tables;
     * the private constructor then casts each slot to its view type.
     */
    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the count of observed local fields, matching cases 0 to 2 in
     * onFieldChange; a slot holding a view of another type makes its cast throw
     * ClassCastException.
     */
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.valnobex.base.view.bottombar.BottomBar) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.valnobex.databinding.LayoutMessagesNotificationIndicatorBinding) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.valnobex.base.view.ring.RingView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // executeBindings calls mBindingComponent.getRingBinding(), so a component able to supply
        // RingBinding must be present; this check fails at construction instead of during the
        // first bind.
        ensureBindingComponentIsNotNull(RingBinding.class);
        // Clears the tags used to locate bound views now that mapBindings has found them.
        this.addButton.setTag(null);
        this.availableUnitsValue.setTag(null);
        this.historyButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.menuIcon.setTag(null);
        // Registers the included indicator binding as contained in this one; its own pending work
        // is run by executeBindingsOn at the end of each executeBindings pass.
        setContainedBinding(this.messagesIndicator);
        this.pendingUnitsValue.setTag(null);
        this.ringView.setTag(null);
        this.totalValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.valnobex.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills all values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit from the flag mapping and every mask tested in
                // executeBindings contains it, so one pass re-applies every block; assigning
                // instead of OR-ing drops single bits that this pass covers anyway.
                mDirtyFlags = 0x400L;
        }
        // The included indicator keeps its own flags, so it is invalidated separately.
        messagesIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it
        // through executeBindingsOn.
        if (messagesIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for an id this layout does
        // not use; a value of the wrong type throws ClassCastException in the cast, while null
        // passes through.
        boolean variableSet = true;
        if (28 == variableId) {
            setOnPendingUnitsClicked((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setParentViewModel((com.valnobex.dashboard.base.DashboardActivityViewModel) variable);
        }
        else if (26 == variableId) {
            setOnHistoryClicked((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setOnAvailableUnitsClicked((android.view.View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setOnAddReceipt((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setOnMessageNotificationIndicatorClicked((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setViewModel((com.valnobex.dashboard.fragment.wallet.WalletFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnPendingUnitsClicked(@Nullable android.view.View.OnClickListener OnPendingUnitsClicked) {
        this.mOnPendingUnitsClicked = OnPendingUnitsClicked;
        synchronized(this) {
            // Each setter keeps this order: store the value, set its bit under the lock, notify
            // the property id, then schedule a rebind; bit 0x8 is matched only by mask 0x408, so
            // just the slot-4 listener is re-applied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setParentViewModel(@Nullable com.valnobex.dashboard.base.DashboardActivityViewModel ParentViewModel) {
        this.mParentViewModel = ParentViewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x10; the parent view model is read when a click
            // happens in _internalCallbackOnClick, so a new value takes effect on the next click
            // without any view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setOnHistoryClicked(@Nullable android.view.View.OnClickListener OnHistoryClicked) {
        this.mOnHistoryClicked = OnHistoryClicked;
        synchronized(this) {
            // Matched by mask 0x420, which re-applies only the history button listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOnAvailableUnitsClicked(@Nullable android.view.View.OnClickListener OnAvailableUnitsClicked) {
        this.mOnAvailableUnitsClicked = OnAvailableUnitsClicked;
        synchronized(this) {
            // Matched by mask 0x440, for the image in slot 6.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setOnAddReceipt(@Nullable android.view.View.OnClickListener OnAddReceipt) {
        this.mOnAddReceipt = OnAddReceipt;
        synchronized(this) {
            // Matched by mask 0x480, for the add button.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setOnMessageNotificationIndicatorClicked(@Nullable android.view.View.OnClickListener OnMessageNotificationIndicatorClicked) {
        this.mOnMessageNotificationIndicatorClicked = OnMessageNotificationIndicatorClicked;
        synchronized(this) {
            // Matched by mask 0x500, which hands the listener to the included indicator binding.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valnobex.dashboard.fragment.wallet.WalletFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of both 0x601 and 0x602, so a new view model re-reads the summary
            // state and the inbox info and moves both observer registrations to the new model's
            // sources.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its lifecycle-aware sources under
        // the same lifecycle as this one.
        messagesIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 for the summary LiveData, 1 for the
        // inbox StateFlow, 2 for the included binding; any other slot returns false, meaning
        // nothing became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWalletSummaryViewState((androidx.lifecycle.LiveData<com.valnobex.dashboard.fragment.wallet.WalletSummaryViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelInboxMessagesCustomerInfo((kotlinx.coroutines.flow.StateFlow<com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity>) object, fieldId);
            case 2 :
                return onChangeMessagesIndicator((com.valnobex.databinding.LayoutMessagesNotificationIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWalletSummaryViewState(androidx.lifecycle.LiveData<com.valnobex.dashboard.fragment.wallet.WalletSummaryViewState> ViewModelWalletSummaryViewState, int fieldId) {
        // fieldId 0 means the whole observed value changed; only then is bit 0x1 set and true
        // returned, so a rebind runs the block under mask 0x601.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInboxMessagesCustomerInfo(kotlinx.coroutines.flow.StateFlow<com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity> ViewModelInboxMessagesCustomerInfo, int fieldId) {
        // Sets 0x2, which mask 0x602 matches, so the next pass re-reads the StateFlow value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessagesIndicator(com.valnobex.databinding.LayoutMessagesNotificationIndicatorBinding MessagesIndicator, int fieldId) {
        // Sets 0x4; no mask tests that bit, and the included binding's own changes are applied by
        // executeBindingsOn at the end of every pass.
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
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every block in this pass uses the same values even
        // if a setter runs meanwhile.
        android.view.View.OnClickListener onPendingUnitsClicked = mOnPendingUnitsClicked;
        com.valnobex.dashboard.base.DashboardActivityViewModel parentViewModel = mParentViewModel;
        android.view.View.OnClickListener onHistoryClicked = mOnHistoryClicked;
        android.view.View.OnClickListener onAvailableUnitsClicked = mOnAvailableUnitsClicked;
        android.view.View.OnClickListener onAddReceipt = mOnAddReceipt;
        android.view.View.OnClickListener onMessageNotificationIndicatorClicked = mOnMessageNotificationIndicatorClicked;
        com.valnobex.dashboard.fragment.wallet.WalletFragmentViewModel viewModel = mViewModel;

        // Each mask joins one variable's bit with 0x400; for example after setOnAddReceipt the
        // flags are 0x80, 0x80 & 0x480 is nonzero, and among the listener blocks only this one
        // runs.
        if ((dirtyFlags & 0x480L) != 0) {
            this.addButton.setOnClickListener(onAddReceipt);
        }
        // 0x601 covers a full refresh, a new view model and a change in the summary LiveData.
        if ((dirtyFlags & 0x601L) != 0) {


            // read viewModel.walletSummaryViewState
            androidx.lifecycle.LiveData<com.valnobex.dashboard.fragment.wallet.WalletSummaryViewState> viewModelWalletSummaryViewState = null;
            // read viewModel.walletSummaryViewState.getValue()
            com.valnobex.dashboard.fragment.wallet.WalletSummaryViewState viewModelWalletSummaryViewStateGetValue = null;
            // read viewModel.walletSummaryViewState.getValue().getTotal()
            java.math.BigDecimal viewModelWalletSummaryViewStateGetValueTotal = null;
            // read viewModel.walletSummaryViewState.getValue().getRingPercentage()
            com.valnobex.base.view.ring.RingProgress viewModelWalletSummaryViewStateGetValueRingPercentage = null;
            // read viewModel.walletSummaryViewState.getValue().getPendingUnits()
            java.math.BigDecimal viewModelWalletSummaryViewStateGetValuePendingUnits = null;
            // read viewModel.walletSummaryViewState.getValue().getAvailableUnits()
            java.math.BigDecimal viewModelWalletSummaryViewStateGetValueAvailableUnits = null;

            // With no view model or no current LiveData value, every amount and the ring progress
            // stay null and are still passed on below.
            if (viewModel != null) {
                // read viewModel.walletSummaryViewState
                viewModelWalletSummaryViewState = viewModel.getWalletSummaryViewState();
            }
            // Moves observer slot 0 to the current LiveData, or to none when it is null, so later
            // values arrive through onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelWalletSummaryViewState);


            if (viewModelWalletSummaryViewState != null) {
                // read viewModel.walletSummaryViewState.getValue()
                viewModelWalletSummaryViewStateGetValue = viewModelWalletSummaryViewState.getValue();
            }


            if (viewModelWalletSummaryViewStateGetValue != null) {
                // read viewModel.walletSummaryViewState.getValue().getTotal()
                viewModelWalletSummaryViewStateGetValueTotal = viewModelWalletSummaryViewStateGetValue.getTotal();
                // read viewModel.walletSummaryViewState.getValue().getRingPercentage()
                viewModelWalletSummaryViewStateGetValueRingPercentage = viewModelWalletSummaryViewStateGetValue.getRingPercentage();
                // read viewModel.walletSummaryViewState.getValue().getPendingUnits()
                viewModelWalletSummaryViewStateGetValuePendingUnits = viewModelWalletSummaryViewStateGetValue.getPendingUnits();
                // read viewModel.walletSummaryViewState.getValue().getAvailableUnits()
                viewModelWalletSummaryViewStateGetValueAvailableUnits = viewModelWalletSummaryViewStateGetValue.getAvailableUnits();
            }

            // read @string/money_format(viewModel.walletSummaryViewState.getValue().getAvailableUnits())
            java.lang.String stringMoneyFormatViewModelWalletSummaryViewStateGetValueAvailableUnits = null;
            // read @string/money_format(viewModel.walletSummaryViewState.getValue().getPendingUnits())
            java.lang.String stringMoneyFormatViewModelWalletSummaryViewStateGetValuePendingUnits = null;
            // read @string/money_format(viewModel.walletSummaryViewState.getValue().getTotal())
            java.lang.String stringMoneyFormatViewModelWalletSummaryViewStateGetValueTotal = null;

            // read @string/money_format(viewModel.walletSummaryViewState.getValue().getAvailableUnits())
            stringMoneyFormatViewModelWalletSummaryViewStateGetValueAvailableUnits = availableUnitsValue.getResources().getString(R.string.money_format, viewModelWalletSummaryViewStateGetValueAvailableUnits);
            // read @string/money_format(viewModel.walletSummaryViewState.getValue().getPendingUnits())
            stringMoneyFormatViewModelWalletSummaryViewStateGetValuePendingUnits = pendingUnitsValue.getResources().getString(R.string.money_format, viewModelWalletSummaryViewStateGetValuePendingUnits);
            // read @string/money_format(viewModel.walletSummaryViewState.getValue().getTotal())
            stringMoneyFormatViewModelWalletSummaryViewStateGetValueTotal = totalValue.getResources().getString(R.string.money_format, viewModelWalletSummaryViewStateGetValueTotal);

            // The three texts come from the money_format string resource read through each text
            // view's resources; a missing summary passes null as the format argument.
            TextViewBindingAdapter.setText(this.availableUnitsValue, stringMoneyFormatViewModelWalletSummaryViewStateGetValueAvailableUnits);
            TextViewBindingAdapter.setText(this.pendingUnitsValue, stringMoneyFormatViewModelWalletSummaryViewStateGetValuePendingUnits);
            // Ring progress goes through the RingBinding from the component checked in the
            // constructor, and is null when no summary exists.
            mBindingComponent.getRingBinding().setProgress(this.ringView, viewModelWalletSummaryViewStateGetValueRingPercentage);
            TextViewBindingAdapter.setText(this.totalValue, stringMoneyFormatViewModelWalletSummaryViewStateGetValueTotal);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.historyButton.setOnClickListener(onHistoryClicked);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.mboundView4.setOnClickListener(onPendingUnitsClicked);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.mboundView6.setOnClickListener(onAvailableUnitsClicked);
        }
        // The menu icon's listener is the fixed mCallback17, so it is set only on a full refresh.
        if ((dirtyFlags & 0x400L) != 0) {
            this.menuIcon.setOnClickListener(this.mCallback17);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // The listener is handed to the included indicator binding, not set on a view of this
            // layout.
            this.messagesIndicator.setOnClickListener(onMessageNotificationIndicatorClicked);
        }
        // 0x602 covers a full refresh, a new view model and a new StateFlow value.
        if ((dirtyFlags & 0x602L) != 0) {


            // read viewModel.inboxMessagesCustomerInfo
            kotlinx.coroutines.flow.StateFlow<com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity> viewModelInboxMessagesCustomerInfo = null;
            // read viewModel.inboxMessagesCustomerInfo.getValue()
            com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity viewModelInboxMessagesCustomerInfoGetValue = null;

            if (viewModel != null) {
                // read viewModel.inboxMessagesCustomerInfo
                viewModelInboxMessagesCustomerInfo = viewModel.getInboxMessagesCustomerInfo();
            }
            // Moves observer slot 1 to the current StateFlow so new emissions reach onFieldChange
            // case 1.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelInboxMessagesCustomerInfo);


            if (viewModelInboxMessagesCustomerInfo != null) {
                // read viewModel.inboxMessagesCustomerInfo.getValue()
                viewModelInboxMessagesCustomerInfoGetValue = viewModelInboxMessagesCustomerInfo.getValue();
            }

            // The indicator receives null when there is no view model or no flow.
            this.messagesIndicator.setMessagesInfo(viewModelInboxMessagesCustomerInfoGetValue);
        }
        // Runs the included binding's pending work in the same pass, whether or not any block
        // above ran.
        executeBindingsOn(messagesIndicator);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is not checked because mCallback17, with id 1, is the only callback; the parent
        // view model is read at click time, not at bind time.
        com.valnobex.dashboard.base.DashboardActivityViewModel parentViewModel = mParentViewModel;
        // parentViewModel != null
        boolean parentViewModelJavaLangObjectNull = false;



        parentViewModelJavaLangObjectNull = (parentViewModel) != (null);
        // With no parent view model set, the click does nothing.
        if (parentViewModelJavaLangObjectNull) {








            parentViewModel.openNavigation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.walletSummaryViewState
        flag 1 (0x2L): viewModel.inboxMessagesCustomerInfo
        flag 2 (0x4L): messagesIndicator
        flag 3 (0x8L): onPendingUnitsClicked
        flag 4 (0x10L): parentViewModel
        flag 5 (0x20L): onHistoryClicked
        flag 6 (0x40L): onAvailableUnitsClicked
        flag 7 (0x80L): onAddReceipt
        flag 8 (0x100L): onMessageNotificationIndicatorClicked
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
