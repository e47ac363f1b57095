/*
 * Binds the old bills dashboard layout to an OldBillsFragmentViewModel and a
 * DashboardActivityViewModel through a dirty-bit scheme. Setters and observable-change callbacks
 * OR bits into mDirtyFlags under a lock and request a rebind. executeBindings later takes and
 * clears those bits, re-reads only the view-model observables whose bits are set, moves listeners
 * onto them and pushes text, visibility, top-panel height, ring progress and the list adapter onto
 * the views. The included card binding is invalidated, given the lifecycle owner and executed
 * together with this one. Three click callbacks route through _internalCallbackOnClick to the view
 * models, which are read at click time.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnobex.R;
import com.valnobex.base.view.ring.RingProgress;

import java.math.BigDecimal;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentBillsOldBindingImpl extends FragmentBillsOldBinding implements com.valnobex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 22 slots; slot 2 (the mboundView2 container) hosts an included
        // card header-and-content layout whose binding lands in slot 14, which the constructor
        // hands to the superclass as lowAvailableAlert.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2, 
            new String[] {"layout_card_header_and_content"},
            new int[] {14},
            new int[] {com.valnobex.R.layout.layout_card_header_and_content});
        // Views in slots 15 to 21 carry ids but no bound expressions; mapping their ids lets
        // mapBindings still place them in the array so the superclass can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valnobex.R.id.lineToAvailableBills, 15);
        sViewsWithIds.put(com.valnobex.R.id.availableHeader, 16);
        sViewsWithIds.put(com.valnobex.R.id.totalHeader, 17);
        sViewsWithIds.put(com.valnobex.R.id.bills_header_text, 18);
        sViewsWithIds.put(com.valnobex.R.id.bills_header_tip, 19);
        sViewsWithIds.put(com.valnobex.R.id.loader_icon, 20);
        sViewsWithIds.put(com.valnobex.R.id.bottom_bar, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 11 is a frame whose visibility follows viewModel.isLoading; slot 0 is the root and slot
     * 2 is the container of the included card.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final View.OnClickListener mCallback30;
    /**
     * Created in the constructor with source ids 1 (menu icon), 2 (history button) and 3 (add
     * button); each forwards its id to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback29;

    /**
     * mapBindings walks the root view and fills the 22-slot array using sIncludes and
     * sViewsWithIds before the private constructor casts each slot.
     */
    public FragmentBillsOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBillsOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots (0 to 7) used by updateRegistration and
        // onFieldChange; each cast must match the view type in its slot or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 8
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.valnobex.base.view.bottombar.BottomBar) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (com.valnobex.databinding.LayoutCardHeaderAndContentBinding) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.valnobex.base.view.ring.RingView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            );
        // executeBindings calls getViewGroupBinding and getRingBinding on mBindingComponent, so
        // construction fails here if no DataBindingComponent was supplied, instead of failing
        // during the first bind.
        ensureBindingComponentIsNotNull(com.valnobex.base.databinding.bindings.view.ViewGroupBinding.class);
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.addButton.setTag(null);
        this.availableMoney.setTag(null);
        this.billersHeader.setTag(null);
        this.billsList.setTag(null);
        this.hasPaymentHistoryGroup.setTag(null);
        this.historyButton.setTag(null);
        // Registers the included card binding as a child of this one so it takes part in this
        // binding's rebinds.
        setContainedBinding(this.lowAvailableAlert);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.menuIcon.setTag(null);
        this.noBillsLayout.setTag(null);
        this.ringView.setTag(null);
        this.topPanel.setTag(null);
        this.totalMoney.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback30 = new com.valnobex.generated.callback.OnClickListener(this, 3);
        // These source ids are the case labels handled in _internalCallbackOnClick.
        mCallback28 = new com.valnobex.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.valnobex.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets the click listeners, the card
        // texts and every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x80 follow local slots 0 to 7, 0x100 is the parent view model,
                // 0x200 the view model and 0x400 a full invalidate; assigning 0x400 alone is
                // enough because every section mask in executeBindings contains it.
                mDirtyFlags = 0x400L;
        }
        // The included card keeps its own dirty state, so it has to be invalidated separately.
        lowAvailableAlert.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or the included card still has unbound
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lowAvailableAlert.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two ids are the generated variable ids for parentViewModel and viewModel; any other
        // id returns false so the caller knows this layout has no such variable.
        if (29 == variableId) {
            setParentViewModel((com.valnobex.dashboard.base.DashboardActivityViewModel) variable);
        }
        else if (33 == variableId) {
            setViewModel((com.valnobex.dashboard.fragment.bills.old.OldBillsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentViewModel(@Nullable com.valnobex.dashboard.base.DashboardActivityViewModel ParentViewModel) {
        this.mParentViewModel = ParentViewModel;
        synchronized(this) {
            // Bit 0x100 is in no mask in executeBindings, so a new parent view model updates no
            // views; only the menu click handler uses it, reading mParentViewModel when clicked.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valnobex.dashboard.fragment.bills.old.OldBillsFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every section mask, so a new view model re-reads all of its
            // observables and moves each listener registration to the new objects.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included card binding uses the same lifecycle owner as this one.
        this.lowAvailableAlert.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; case 4
        // refers to the included card, whose bit 0x10 no mask tests, so returning true only
        // schedules a pass in which the card is executed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasPaymentHistory((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRingPercentage((androidx.databinding.ObservableField<com.valnobex.base.view.ring.RingProgress>) object, fieldId);
            case 3 :
                return onChangeViewModelAvailableMoney((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 4 :
                return onChangeLowAvailableAlert((com.valnobex.databinding.LayoutCardHeaderAndContentBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsLowAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelBillsItems((androidx.databinding.ObservableList<com.valnobex.domain.bill.entity.BillEntity>) object, fieldId);
            case 7 :
                return onChangeViewModelSpentAmount((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Each handler marks its bit only for fieldId 0, the whole-object change id; notifications for
     * other property ids return false and schedule nothing.
     */
    private boolean onChangeViewModelHasPaymentHistory(androidx.databinding.ObservableBoolean ViewModelHasPaymentHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRingPercentage(androidx.databinding.ObservableField<com.valnobex.base.view.ring.RingProgress> ViewModelRingPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailableMoney(androidx.databinding.ObservableField<java.math.BigDecimal> ViewModelAvailableMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLowAvailableAlert(com.valnobex.databinding.LayoutCardHeaderAndContentBinding LowAvailableAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLowAvailable(androidx.databinding.ObservableBoolean ViewModelIsLowAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBillsItems(androidx.databinding.ObservableList<com.valnobex.domain.bill.entity.BillEntity> ViewModelBillsItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpentAmount(androidx.databinding.ObservableField<java.math.BigDecimal> ViewModelSpentAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so a change arriving during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once into locals keeps the whole pass on one pair of view models even
        // if a setter runs meanwhile.
        com.valnobex.dashboard.base.DashboardActivityViewModel parentViewModel = mParentViewModel;
        com.valnobex.dashboard.fragment.bills.old.OldBillsFragmentViewModel viewModel = mViewModel;
        // Defaults left here are only written to views by the end block with the same mask as the
        // section that would compute them, so an uncomputed default is never applied.
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelHasPaymentHistoryVisibility = 0;
        ItemBinding viewModelBillsBinding = null;
        int viewModelIsLoadingVisibility = 0;
        RingProgress viewModelRingPercentageGet = null;
        String totalMoneyText = null;
        float topPanelHeight = 0;
        int viewModelIsLowAvailableVisibility = 0;
        ObservableList viewModelBillsItems = null;
        boolean viewModelBillsItemsEmpty = false;
        int billersHeaderVisibility = 0;
        String availableMoneyText = null;
        boolean viewModelIsLoadingNot = false;
        int noBillsVisibility = 0;

        // 0x6ef is the union of the section masks below; it leaves out 0x10 and 0x100, which need
        // no view-model reads.
        if ((dirtyFlags & 0x6efL) != 0) {
            // Each section runs when its own observable bit, the view-model bit 0x200 or the full
            // bit 0x400 is set; e.g. a hasPaymentHistory change sets 0x1, which matches 0x601, so
            // only this section and the payment-history group visibility update.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableBoolean viewModelHasPaymentHistory = null;
                if (viewModel != null) {
                    // read viewModel.hasPaymentHistory
                    viewModelHasPaymentHistory = viewModel.getHasPaymentHistory();
                }
                // updateRegistration moves slot 0's listener to the current observable, or drops
                // it when null, so later changes reach onChangeViewModelHasPaymentHistory.
                updateRegistration(0, viewModelHasPaymentHistory);

                boolean viewModelHasPaymentHistoryGet = false;
                if (viewModelHasPaymentHistory != null) {
                    // read viewModel.hasPaymentHistory.get()
                    viewModelHasPaymentHistoryGet = viewModelHasPaymentHistory.get();
                }
                // Bits from 0x800 upward record which branch a conditional took; of these, only
                // 0x40000 is tested again later in this pass.
                if (viewModelHasPaymentHistoryGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // read viewModel.hasPaymentHistory.get() ? View.VISIBLE : View.GONE
                viewModelHasPaymentHistoryVisibility = ((viewModelHasPaymentHistoryGet) ? (View.VISIBLE) : (View.GONE));
            }
            // billsBinding is not observed; it is re-read only when the list bit 0x40, the
            // view-model bit or the full bit is set.
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.billsBinding
                    viewModelBillsBinding = viewModel.getBillsBinding();
                }
            }
            // With no view model or no observable, isLoading stays false and the loading frame
            // becomes GONE.
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(1, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingVisibility = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // With no view model or field, null progress is still passed on to the ring adapter.
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<RingProgress> viewModelRingPercentage = null;
                if (viewModel != null) {
                    // read viewModel.ringPercentage
                    viewModelRingPercentage = viewModel.getRingPercentage();
                }
                updateRegistration(2, viewModelRingPercentage);

                if (viewModelRingPercentage != null) {
                    // read viewModel.ringPercentage.get()
                    viewModelRingPercentageGet = viewModelRingPercentage.get();
                }
            }
            // The view named totalMoney shows viewModel.availableMoney formatted through
            // money_format.
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<BigDecimal> viewModelAvailableMoney = null;
                if (viewModel != null) {
                    // read viewModel.availableMoney
                    viewModelAvailableMoney = viewModel.getAvailableMoney();
                }
                updateRegistration(3, viewModelAvailableMoney);

                BigDecimal viewModelAvailableMoneyGet = null;
                if (viewModelAvailableMoney != null) {
                    // read viewModel.availableMoney.get()
                    viewModelAvailableMoneyGet = viewModelAvailableMoney.get();
                }
                // read @string/money_format
                totalMoneyText = totalMoney.getResources().getString(R.string.money_format, viewModelAvailableMoneyGet);
            }
            // Example: isLowAvailable true selects the large top-panel dimension and shows the
            // alert card; false selects the normal dimension and hides the card.
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean viewModelIsLowAvailable = null;
                if (viewModel != null) {
                    // read viewModel.isLowAvailable
                    viewModelIsLowAvailable = viewModel.isLowAvailable();
                }
                updateRegistration(5, viewModelIsLowAvailable);

                boolean viewModelIsLowAvailableGet = false;
                if (viewModelIsLowAvailable != null) {
                    // read viewModel.isLowAvailable.get()
                    viewModelIsLowAvailableGet = viewModelIsLowAvailable.get();
                }
                if (viewModelIsLowAvailableGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
                // read viewModel.isLowAvailable.get() ? @dimen/dashboard_large_top_panel : @dimen/dashboard_normal_top_panel
                topPanelHeight = topPanel.getResources().getDimension(((viewModelIsLowAvailableGet) ? (R.dimen.dashboard_large_top_panel) : (R.dimen.dashboard_normal_top_panel)));
                // read viewModel.isLowAvailable.get() ? View.VISIBLE : View.GONE
                viewModelIsLowAvailableVisibility = ((viewModelIsLowAvailableGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x642 includes isLoading's bit because the no-bills layout depends on both the list
            // being empty and the loading state, while the header and adapter (0x640) depend on
            // the list alone.
            if ((dirtyFlags & 0x642L) != 0) {
                if (viewModel != null) {
                    // read viewModel.billsItems
                    viewModelBillsItems = viewModel.getBillsItems();
                }
                // Registering slot 6 makes changes to the list's contents call
                // onChangeViewModelBillsItems and re-run this section.
                updateRegistration(6, viewModelBillsItems);

                // A null list counts as not empty, so the header stays visible and the no-bills
                // layout stays hidden.
                if (viewModelBillsItems != null) {
                    // read viewModel.billsItems.isEmpty()
                    viewModelBillsItemsEmpty = viewModelBillsItems.isEmpty();
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelBillsItemsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x642L) != 0) {
                    if (viewModelBillsItemsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    // read viewModel.billsItems.isEmpty() ? View.GONE : View.VISIBLE
                    billersHeaderVisibility = ((viewModelBillsItemsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
            }
            // The view named availableMoney shows viewModel.spentAmount formatted through
            // money_format.
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<BigDecimal> viewModelSpentAmount = null;
                if (viewModel != null) {
                    // read viewModel.spentAmount
                    viewModelSpentAmount = viewModel.getSpentAmount();
                }
                updateRegistration(7, viewModelSpentAmount);

                BigDecimal viewModelSpentAmountGet = null;
                if (viewModelSpentAmount != null) {
                    // read viewModel.spentAmount.get()
                    viewModelSpentAmountGet = viewModelSpentAmount.get();
                }
                // read @string/money_format
                availableMoneyText = availableMoney.getResources().getString(R.string.money_format, viewModelSpentAmountGet);
            }
        }

        // Bit 0x40000 was set above only for an empty list, so isLoading is re-read just in that
        // case; with items present viewModelIsLoadingNot stays false, which gives the same result
        // because the AND below is already false.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // Re-registering slot 1 keeps the loading listener on the current observable even when
            // the 0x602 section did not run.
            updateRegistration(1, viewModelIsLoading);

            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read !viewModel.isLoading.get()
            viewModelIsLoadingNot = !viewModelIsLoadingGet;
        }
        // Worked case: an empty list with isLoading false gives showNoBills true and VISIBLE; an
        // empty list while loading, or any non-empty list, gives GONE.
        if ((dirtyFlags & 0x642L) != 0) {
            // read viewModel.billsItems.isEmpty() && !viewModel.isLoading.get()
            boolean showNoBills = viewModelBillsItemsEmpty && viewModelIsLoadingNot;
            if (showNoBills) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            noBillsVisibility = ((showNoBills) ? (View.VISIBLE) : (View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners and card texts depend on no variable, so they are set only on a full
            // invalidation such as the one from the constructor.
            this.addButton.setOnClickListener(mCallback30);
            this.historyButton.setOnClickListener(mCallback29);
            this.lowAvailableAlert.setHeaderText(getRoot().getResources().getString(R.string.bills_low_available_balance_tip_header, 5));
            this.lowAvailableAlert.setContentText(getRoot().getResources().getString(R.string.bills_low_available_balance_tip, 5));
            this.menuIcon.setOnClickListener(mCallback28);
        }
        // Each view update uses the same mask as the section that computed its value, so values
        // are only applied in passes that computed them.
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.availableMoney, availableMoneyText);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.billersHeader.setVisibility(billersHeaderVisibility);
            // The adapter call receives the item binding and the observed list; the remaining
            // optional arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.billsList, viewModelBillsBinding, viewModelBillsItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.hasPaymentHistoryGroup.setVisibility(viewModelHasPaymentHistoryVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.lowAvailableAlert.getRoot().setVisibility(viewModelIsLowAvailableVisibility);
            // The height adapter comes from the binding component whose presence the constructor
            // checks.
            this.mBindingComponent.getViewGroupBinding().setHeight(this.topPanel, topPanelHeight);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.mboundView11.setVisibility(viewModelIsLoadingVisibility);
        }
        if ((dirtyFlags & 0x642L) != 0) {
            this.noBillsLayout.setVisibility(noBillsVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.mBindingComponent.getRingBinding().setProgress(this.ringView, viewModelRingPercentageGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.totalMoney, totalMoneyText);
        }
        // Runs on every pass whatever bits are set, after this pass has set the card's texts and
        // visibility above.
        executeBindingsOn(lowAvailableAlert);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the callbacks built in the constructor: 1 menu icon, 2 history button,
        // 3 add button. Each case reads the current view model field at click time and does
        // nothing when it is null, so clicks before a view model is set are ignored.
        switch(sourceId) {
            case 1: {
                // parentViewModel::openNavigation
                com.valnobex.dashboard.base.DashboardActivityViewModel parentViewModel = mParentViewModel;
                boolean parentViewModelJavaLangObjectNull = false;

                parentViewModelJavaLangObjectNull = (parentViewModel) != (null);
                if (parentViewModelJavaLangObjectNull) {


                    parentViewModel.openNavigation();
                }
                break;
            }
            case 2: {
                // viewModel::onHistoryButtonClick
                com.valnobex.dashboard.fragment.bills.old.OldBillsFragmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHistoryButtonClick();
                }
                break;
            }
            case 3: {
                // viewModel::addBill
                com.valnobex.dashboard.fragment.bills.old.OldBillsFragmentViewModel viewModel1 = mViewModel;
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.addBill();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
