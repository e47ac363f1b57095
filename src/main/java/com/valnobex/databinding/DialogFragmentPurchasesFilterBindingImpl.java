/*
 * Binds the purchase filter dialog layout to a PurchaseFilterDialogFragmentViewModel in both
 * directions. setViewModel, setActionBarParams and the onFieldChange callbacks set bits in
 * mDirtyFlags under a lock on this. executeBindings takes those bits, re-registers the six
 * observable view-model fields it reads, and pushes their values into two date pickers, two money
 * inputs and two select views. The inverse listeners installed on the first pass copy user edits
 * back into the same fields. Two click callbacks forward the filter and reset buttons to the view
 * model's filterClick and resetClick.
 */
package com.valnobex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.valnobex.base.view.datepicker.DatepickerBindingAdapter;
import com.valnobex.base.view.money.MoneyInputBindingAdapter;
import com.valnobex.base.view.select.SelectBindingAdapter;

/**
 * Implements the callback Listener so that both OnClickListener instances built in the constructor
 * call back into _internalCallbackOnClick, each with its own source id.
 */
public class DialogFragmentPurchasesFilterBindingImpl extends DialogFragmentPurchasesFilterBinding implements com.valnobex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 slots match the count passed to mapBindings; slot 0, the root, includes
        // view_white_actionbar, and its binding lands at index 9 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_white_actionbar"},
            new int[] {9},
            new int[] {com.valnobex.R.layout.view_white_actionbar});
        // Guidelines carry no binding expression, so their ids are mapped to indexes 10 to 12 here
        // for mapBindings to find them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valnobex.R.id.start_guideline, 10);
        sViewsWithIds.put(com.valnobex.R.id.end_guideline, 11);
        sViewsWithIds.put(com.valnobex.R.id.buttons_bottom_guideline, 12);
    }
    // views
    @NonNull
    private final com.valnobex.databinding.ViewWhiteActionbarBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Click listener for the filter button, built with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Click listener for the reset button, built with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // listeners
    private InverseBindingListener purchaseDateFromdateAttrChanged = new InverseBindingListener() {
        // Fires when the start date picker changes. It writes the picked date into
        // viewModel.dateFrom and does nothing if the view model or that field is null, so an edit
        // made before setViewModel is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.dateFrom.get()
            //         is viewModel.dateFrom.set((com.valnobex.utils.PickerDateDto) value)
            com.valnobex.utils.PickerDateDto viewModelDateFromValue = DatepickerBindingAdapter.getDate(purchaseDateFrom);
            // viewModel.dateFrom != null
            boolean viewModelDateFromJavaLangObjectNull = false;
            // viewModel
            com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel viewModel = mViewModel;
            // viewModel.dateFrom
            androidx.databinding.ObservableField<com.valnobex.utils.PickerDateDto> viewModelDateFrom = null;

            // One boolean is reused for both null checks: first for the view model, then for its
            // observable field.
            viewModelDateFromJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDateFromJavaLangObjectNull) {




                viewModelDateFrom = viewModel.getDateFrom();

                viewModelDateFromJavaLangObjectNull = (viewModelDateFrom) != (null);
                if (viewModelDateFromJavaLangObjectNull) {




                    // Setting the field notifies onFieldChange with local id 3, which marks bit
                    // 0x8 and schedules a rebind that pushes this date back into the picker.
                    viewModelDateFrom.set(viewModelDateFromValue);
                }
            }
        }
    };
    /**
     * Mirror of the start date listener, writing the end date picker's value into viewModel.dateTo
     * under the same null guards.
     */
    private InverseBindingListener purchaseDateTodateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dateTo.get()
            //         is viewModel.dateTo.set((com.valnobex.utils.PickerDateDto) value)
            com.valnobex.utils.PickerDateDto viewModelDateToValue = DatepickerBindingAdapter.getDate(purchaseDateTo);
            // viewModel.dateTo != null
            boolean viewModelDateToJavaLangObjectNull = false;
            // viewModel
            com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel viewModel = mViewModel;
            // viewModel.dateTo
            androidx.databinding.ObservableField<com.valnobex.utils.PickerDateDto> viewModelDateTo = null;

            viewModelDateToJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDateToJavaLangObjectNull) {




                viewModelDateTo = viewModel.getDateTo();

                viewModelDateToJavaLangObjectNull = (viewModelDateTo) != (null);
                if (viewModelDateToJavaLangObjectNull) {




                    viewModelDateTo.set(viewModelDateToValue);
                }
            }
        }
    };
    /**
     * Writes the status select's chosen values into viewModel.generalStatus; skipped when the view
     * model or the field is null.
     */
    private InverseBindingListener statusselectedValuesAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.generalStatus.get()
            //         is viewModel.generalStatus.set((java.util.List<java.lang.String>) value)
            java.util.List<java.lang.String> viewModelGeneralStatusValue = SelectBindingAdapter.getSelectedValues(status);
            // viewModel.generalStatus != null
            boolean viewModelGeneralStatusJavaLangObjectNull = false;
            // viewModel
            com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel viewModel = mViewModel;
            // viewModel.generalStatus
            androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelGeneralStatus = null;

            viewModelGeneralStatusJavaLangObjectNull = (viewModel) != (null);
            if (viewModelGeneralStatusJavaLangObjectNull) {




                viewModelGeneralStatus = viewModel.getGeneralStatus();

                viewModelGeneralStatusJavaLangObjectNull = (viewModelGeneralStatus) != (null);
                if (viewModelGeneralStatusJavaLangObjectNull) {




                    viewModelGeneralStatus.set(viewModelGeneralStatusValue);
                }
            }
        }
    };
    /**
     * Copies the string from the money input into viewModel.totalValueFrom, skipping it when the
     * view model or field is null.
     */
    private InverseBindingListener totalValueFrommoneyAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.totalValueFrom.get()
            //         is viewModel.totalValueFrom.set((java.lang.String) value)
            java.lang.String viewModelTotalValueFromValue = MoneyInputBindingAdapter.getMoney(totalValueFrom);
            // viewModel.totalValueFrom != null
            boolean viewModelTotalValueFromJavaLangObjectNull = false;
            // viewModel
            com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel viewModel = mViewModel;
            // viewModel.totalValueFrom
            androidx.databinding.ObservableField<java.lang.String> viewModelTotalValueFrom = null;

            viewModelTotalValueFromJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTotalValueFromJavaLangObjectNull) {




                viewModelTotalValueFrom = viewModel.getTotalValueFrom();

                viewModelTotalValueFromJavaLangObjectNull = (viewModelTotalValueFrom) != (null);
                if (viewModelTotalValueFromJavaLangObjectNull) {




                    viewModelTotalValueFrom.set(viewModelTotalValueFromValue);
                }
            }
        }
    };
    /**
     * Copies the upper money input's string into viewModel.totalValueTo under the same null
     * guards.
     */
    private InverseBindingListener totalValueTomoneyAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.totalValueTo.get()
            //         is viewModel.totalValueTo.set((java.lang.String) value)
            java.lang.String viewModelTotalValueToValue = MoneyInputBindingAdapter.getMoney(totalValueTo);
            // viewModel.totalValueTo != null
            boolean viewModelTotalValueToJavaLangObjectNull = false;
            // viewModel
            com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel viewModel = mViewModel;
            // viewModel.totalValueTo
            androidx.databinding.ObservableField<java.lang.String> viewModelTotalValueTo = null;

            viewModelTotalValueToJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTotalValueToJavaLangObjectNull) {




                viewModelTotalValueTo = viewModel.getTotalValueTo();

                viewModelTotalValueToJavaLangObjectNull = (viewModelTotalValueTo) != (null);
                if (viewModelTotalValueToJavaLangObjectNull) {




                    viewModelTotalValueTo.set(viewModelTotalValueToValue);
                }
            }
        }
    };
    /**
     * The view named type feeds viewModel.source, not a field named type; the selection list is
     * written there when both are non-null.
     */
    private InverseBindingListener typeselectedValuesAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.source.get()
            //         is viewModel.source.set((java.util.List<java.lang.String>) value)
            java.util.List<java.lang.String> viewModelSourceValue = SelectBindingAdapter.getSelectedValues(type);
            // viewModel.source != null
            boolean viewModelSourceJavaLangObjectNull = false;
            // viewModel
            com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel viewModel = mViewModel;
            // viewModel.source
            androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelSource = null;

            viewModelSourceJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSourceJavaLangObjectNull) {




                viewModelSource = viewModel.getSource();

                viewModelSourceJavaLangObjectNull = (viewModelSource) != (null);
                if (viewModelSourceJavaLangObjectNull) {




                    viewModelSource.set(viewModelSourceValue);
                }
            }
        }
    };

    public DialogFragmentPurchasesFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-element array by index, using sIncludes
        // for the included action bar and sViewsWithIds for the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogFragmentPurchasesFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding may register, local ids 0 to 5 in
        // onFieldChange. The view arguments must follow the base constructor's parameter order.
        // For example status is index 6 and type is index 5.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (Button) bindings[8]
            , (com.valnobex.base.view.datepicker.DatepickerView) bindings[1]
            , (com.valnobex.base.view.datepicker.DatepickerView) bindings[2]
            , (Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.valnobex.base.view.select.SelectView) bindings[6]
            , (com.valnobex.base.view.money.MoneyInputView) bindings[3]
            , (com.valnobex.base.view.money.MoneyInputView) bindings[4]
            , (com.valnobex.base.view.select.SelectView) bindings[5]
            );
        // Clearing tags removes the markers mapBindings used to locate bound views.
        this.filterButton.setTag(null);
        this.mboundView0 = (com.valnobex.databinding.ViewWhiteActionbarBinding) bindings[9];
        // Registers the included action bar binding as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.purchaseDateFrom.setTag(null);
        this.purchaseDateTo.setTag(null);
        this.resetButton.setTag(null);
        this.status.setTag(null);
        this.totalValueFrom.setTag(null);
        this.totalValueTo.setTag(null);
        this.type.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback21 = new com.valnobex.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.valnobex.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; the listeners and click handlers are only installed by
        // that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 (flag 8) is in every mask tested by executeBindings, so setting it
                // alone makes the next pass refresh every view, listener and registration.
                mDirtyFlags = 0x100L;
        }
        // Invalidates the included action bar too, so it rebinds along with this layout.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any dirty bit is set here or in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 33 route to the two declared variables. Any other id leaves them untouched and
        // returns false.
        if (1 == variableId) {
            setActionBarParams((com.valnobex.base.actionbar.ActionBarParams) variable);
        }
        else if (33 == variableId) {
            setViewModel((com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionBarParams(@Nullable com.valnobex.base.actionbar.ActionBarParams ActionBarParams) {
        this.mActionBarParams = ActionBarParams;
        synchronized(this) {
            // Only bit 0x40 is set. The next pass then only refreshes the action bar (mask 0x140)
            // and skips all view-model reads.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model mask except 0x140 contains 0x80. Swapping the view model therefore
            // re-reads all six fields, re-registers them and reloads the entry lists.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to the included action bar binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 source, 1
        // generalStatus, 2 totalValueTo, 3 dateFrom, 4 totalValueFrom, 5 dateTo. Returning true
        // asks for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSource((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelGeneralStatus((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalValueTo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDateFrom((androidx.databinding.ObservableField<com.valnobex.utils.PickerDateDto>) object, fieldId);
            case 4 :
                return onChangeViewModelTotalValueFrom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDateTo((androidx.databinding.ObservableField<com.valnobex.utils.PickerDateDto>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSource(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelSource, int fieldId) {
        // ObservableField.set reports a whole-object change with field id 0. Only that marks bit
        // 0x1; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGeneralStatus(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelGeneralStatus, int fieldId) {
        // Same rule for generalStatus, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalValueTo(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalValueTo, int fieldId) {
        // Same rule for totalValueTo, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateFrom(androidx.databinding.ObservableField<com.valnobex.utils.PickerDateDto> ViewModelDateFrom, int fieldId) {
        // Same rule for dateFrom, marking bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalValueFrom(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalValueFrom, int fieldId) {
        // Same rule for totalValueFrom, marking bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTo(androidx.databinding.ObservableField<com.valnobex.utils.PickerDateDto> ViewModelDateTo, int fieldId) {
        // Same rule for dateTo, marking bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Changes that arrive while views are
        // updated then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass sees one consistent view
        // model and action bar.
        com.valnobex.base.actionbar.ActionBarParams actionBarParams = mActionBarParams;
        java.util.List<java.lang.String> availableSources = null;
        java.lang.String viewModelTotalValueTo = null;
        java.util.List<java.lang.String> availableStatuses = null;
        com.valnobex.utils.PickerDateDto viewModelDateFrom = null;
        com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel viewModel = mViewModel;
        java.util.List<java.lang.String> viewModelSource = null;
        java.lang.String viewModelTotalValueFrom = null;
        java.util.List<java.lang.String> viewModelGeneralStatus = null;
        com.valnobex.utils.PickerDateDto viewModelDateTo = null;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelGeneralStatus1 = null;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelSource1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalValueTo1 = null;
        androidx.databinding.ObservableField<com.valnobex.utils.PickerDateDto> viewModelDateFrom1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalValueFrom1 = null;
        androidx.databinding.ObservableField<com.valnobex.utils.PickerDateDto> viewModelDateTo1 = null;

        // 0x1bf covers flags 0 to 5, 7 and 8. An action-bar-only change (0x40) skips every
        // view-model read.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x181 holds source (0x1), view model (0x80) and full bind (0x100). For example,
            // setViewModel gives 0x80 & 0x181 = 0x80, so source is re-read.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.source
                        viewModelSource1 = viewModel.getSource();
                    }
                    // This runs even when the field is null. The listener on a previous view
                    // model's field is dropped, and a new field reports under slot 0.
                    updateRegistration(0, viewModelSource1);


                    if (viewModelSource1 != null) {
                        // read viewModel.source.get()
                        viewModelSource = viewModelSource1.get();
                    }
            }
            // The available-value lists are read only on a view model swap or full bind. They are
            // not registered, so later changes to them reach the views only on such a pass.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.AVAILABLE_SOURCES
                        availableSources = viewModel.getAVAILABLE_SOURCES();
                        // read viewModel.AVAILABLE_STATUSES
                        availableStatuses = viewModel.getAVAILABLE_STATUSES();
                    }
            }
            // generalStatus uses slot 1 and bit 0x2. The remaining blocks follow the same read,
            // register, then get pattern with their own slot and bit.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.generalStatus
                        viewModelGeneralStatus1 = viewModel.getGeneralStatus();
                    }
                    updateRegistration(1, viewModelGeneralStatus1);


                    if (viewModelGeneralStatus1 != null) {
                        // read viewModel.generalStatus.get()
                        viewModelGeneralStatus = viewModelGeneralStatus1.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalValueTo
                        viewModelTotalValueTo1 = viewModel.getTotalValueTo();
                    }
                    updateRegistration(2, viewModelTotalValueTo1);


                    if (viewModelTotalValueTo1 != null) {
                        // read viewModel.totalValueTo.get()
                        viewModelTotalValueTo = viewModelTotalValueTo1.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateFrom
                        viewModelDateFrom1 = viewModel.getDateFrom();
                    }
                    updateRegistration(3, viewModelDateFrom1);


                    if (viewModelDateFrom1 != null) {
                        // read viewModel.dateFrom.get()
                        viewModelDateFrom = viewModelDateFrom1.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalValueFrom
                        viewModelTotalValueFrom1 = viewModel.getTotalValueFrom();
                    }
                    updateRegistration(4, viewModelTotalValueFrom1);


                    if (viewModelTotalValueFrom1 != null) {
                        // read viewModel.totalValueFrom.get()
                        viewModelTotalValueFrom = viewModelTotalValueFrom1.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateTo
                        viewModelDateTo1 = viewModel.getDateTo();
                    }
                    updateRegistration(5, viewModelDateTo1);


                    if (viewModelDateTo1 != null) {
                        // read viewModel.dateTo.get()
                        viewModelDateTo = viewModelDateTo1.get();
                    }
            }
        }
        // Listeners and click handlers are installed only on a full bind. They read mViewModel
        // when an event fires, so a later setViewModel needs no reinstall.
        if ((dirtyFlags & 0x100L) != 0) {

            this.filterButton.setOnClickListener(mCallback21);
            DatepickerBindingAdapter.setListener(this.purchaseDateFrom, purchaseDateFromdateAttrChanged);
            DatepickerBindingAdapter.setListener(this.purchaseDateTo, purchaseDateTodateAttrChanged);
            this.resetButton.setOnClickListener(mCallback20);
            com.valnobex.base.view.select.SelectBindingAdapter.setListener(this.status, statusselectedValuesAttrChanged);
            com.valnobex.base.view.money.MoneyInputBindingAdapter.setListener(this.totalValueFrom, totalValueFrommoneyAttrChanged);
            com.valnobex.base.view.money.MoneyInputBindingAdapter.setListener(this.totalValueTo, totalValueTomoneyAttrChanged);
            com.valnobex.base.view.select.SelectBindingAdapter.setListener(this.type, typeselectedValuesAttrChanged);
        }
        // 0x140 means the action bar params changed or a full bind is running; the value is handed
        // to the included binding.
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView0.setActionBarParams(actionBarParams);
        }
        // The same mask used for reading dateFrom, so the picker is updated exactly when its value
        // was re-read.
        if ((dirtyFlags & 0x188L) != 0) {

            DatepickerBindingAdapter.setDate(this.purchaseDateFrom, viewModelDateFrom);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            DatepickerBindingAdapter.setDate(this.purchaseDateTo, viewModelDateTo);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.valnobex.base.view.select.SelectBindingAdapter.setSelectedValues(this.status, viewModelGeneralStatus);
        }
        // Runs on a view model swap or full bind only, replacing the options of both select views.
        if ((dirtyFlags & 0x180L) != 0) {

            this.status.setEntries(availableStatuses);
            this.type.setEntries(availableSources);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.valnobex.base.view.money.MoneyInputBindingAdapter.setMoney(this.totalValueFrom, viewModelTotalValueFrom);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.valnobex.base.view.money.MoneyInputBindingAdapter.setMoney(this.totalValueTo, viewModelTotalValueTo);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.valnobex.base.view.select.SelectBindingAdapter.setSelectedValues(this.type, viewModelSource);
        }
        // Runs the included action bar binding's own pending updates at the end of every pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel viewModel = mViewModel;



        // Source id 2 is the filter button and 1 the reset button. Either click is ignored when no
        // view model is set.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.filterClick();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.resetClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.source
        flag 1 (0x2L): viewModel.generalStatus
        flag 2 (0x4L): viewModel.totalValueTo
        flag 3 (0x8L): viewModel.dateFrom
        flag 4 (0x10L): viewModel.totalValueFrom
        flag 5 (0x20L): viewModel.dateTo
        flag 6 (0x40L): actionBarParams
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
