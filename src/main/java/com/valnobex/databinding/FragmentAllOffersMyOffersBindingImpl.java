/*
 * Binds the offers screen layout to an AllOffersMyOffersViewModel, a search action watcher and a
 * menu click listener. Each setter, and each change reported by the observed search text or the
 * offers view-state flow, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views whose inputs changed. The search field
 * shows the view model's text with a search or close icon, and a tap on that icon calls
 * clearSearchText. The offers view state decides whether the all-offers group or the add-receipt
 * button is shown.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnobex.R;
import com.valnobex.base.databinding.bindings.edittext.EditTextBinding;

import kotlin.jvm.functions.Function0;

/**
 * Keeps its three variables in inherited fields (mSearchActionWatcher, mViewModel,
 * mMenuIconOnClickListener), which the setters below write and executeBindings reads.
 */
public class FragmentAllOffersMyOffersBindingImpl extends FragmentAllOffersMyOffersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and stored at the given slot of the
        // 13-slot bindings array. Slots 0 to 4 hold the root and the four views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offers_header, 5);
        sViewsWithIds.put(R.id.offers_switch_layout, 6);
        sViewsWithIds.put(R.id.filter_icon, 7);
        sViewsWithIds.put(R.id.online_offline_group, 8);
        sViewsWithIds.put(R.id.online_chip, 9);
        sViewsWithIds.put(R.id.offline_chip, 10);
        sViewsWithIds.put(R.id.offers_list, 11);
        sViewsWithIds.put(R.id.bottom_bar, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // variables
    @Nullable
    private Function0Impl mViewModelClearSearchTextKotlinJvmFunctionsFunction0;

    /**
     * Maps the inflated root into 13 view slots, one for each index the private constructor reads.
     */
    public FragmentAllOffersMyOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAllOffersMyOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable inputs watched: slot 0 for the search text and slot 1
        // for the offers view-state flow, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (com.valnobex.base.view.bottombar.BottomBar) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (com.valnobex.base.view.twooptionsselector.TwoOptionsSelectorView) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            );
        // Fails while the binding is being built if no binding component supplies EditTextBinding,
        // instead of failing later in executeBindings, which calls through mBindingComponent for
        // its edit-text and view adapters.
        ensureBindingComponentIsNotNull(EditTextBinding.class);
        // These tags were needed only to find the views during mapping, so they are cleared.
        this.addReceiptButton.setTag(null);
        this.allOffersGroup.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.menuIcon.setTag(null);
        this.offersSearch.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer of mDirtyFlags, so the first pass starts from
        // the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them. 0x20 alone is enough,
                // because each update mask in executeBindings (0x24, 0x28, 0x29, 0x2a, 0x30)
                // contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means an input changed since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setSearchActionWatcher((com.valnobex.base.databinding.bindings.edittext.ActionWatcherBuilder) variable);
        }
        else if (33 == variableId) {
            setViewModel((com.valnobex.offers.offersList.AllOffersMyOffersViewModel) variable);
        }
        else if (16 == variableId) {
            setMenuIconOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchActionWatcher(@Nullable com.valnobex.base.databinding.bindings.edittext.ActionWatcherBuilder SearchActionWatcher) {
        // Each setter stores the value, sets its own dirty bit (0x4 here, 0x8 for the view model,
        // 0x10 for the listener), notifies observers under the same id and schedules a rebind.
        this.mSearchActionWatcher = SearchActionWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valnobex.offers.offersList.AllOffersMyOffersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setMenuIconOnClickListener(@Nullable android.view.View.OnClickListener MenuIconOnClickListener) {
        this.mMenuIconOnClickListener = MenuIconOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots registered in executeBindings: 0 for the search text field
        // and 1 for the view-state flow. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOffersViewState((kotlinx.coroutines.flow.MutableStateFlow<com.valnobex.offers.offersList.OffersViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        // Only a whole-value change (field id 0) is handled, because the bindings read the value
        // as a whole. Returning true marks the binding as needing a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelOffersViewState(kotlinx.coroutines.flow.MutableStateFlow<com.valnobex.offers.offersList.OffersViewState> ViewModelOffersViewState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnobex.base.databinding.bindings.edittext.ActionWatcherBuilder searchActionWatcher = mSearchActionWatcher;
        com.valnobex.offers.offersList.AllOffersMyOffersViewModel viewModel = mViewModel;
        android.view.View.OnClickListener menuIconOnClickListener = mMenuIconOnClickListener;
        int viewModelOffersViewStateLeftOptionSelectedViewVisibleViewGone = 0;
        boolean viewModelOffersViewStateLeftOptionSelectedNot = false;
        boolean viewModelOffersViewStateLeftOptionSelected = false;
        boolean viewModelSearchTextIsEmpty = false;
        java.lang.String viewModelSearchTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        com.valnobex.offers.offersList.OffersViewState viewModelOffersViewStateGetValue = null;
        Function0<kotlin.Unit> viewModelClearSearchText = null;
        kotlinx.coroutines.flow.MutableStateFlow<com.valnobex.offers.offersList.OffersViewState> viewModelOffersViewState = null;

        // Mask 0x29 covers the search text, the view model and a full refresh. A new view model
        // means its searchText field has to be read again.
        if ((dirtyFlags & 0x29L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
                // Moves the change listener from the previously watched field to this one. With a
                // null view model, nothing is watched.
                updateRegistration(0, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.get()
                    viewModelSearchTextGet = viewModelSearchText.get();
                }


                // Null text leaves isEmpty false, so a missing view model or missing text picks
                // the close icon. Only an empty string picks the search icon: "" gives
                // ic_search_blue, while "ab" gives ic_close_search_blue.
                if (viewModelSearchTextGet != null) {
                    // read viewModel.searchText.get().isEmpty()
                    viewModelSearchTextIsEmpty = viewModelSearchTextGet.isEmpty();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelSearchTextIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // One Function0Impl is created and then reused, with its target switched to the
                // current view model on each pass. With a null view model the local stays null, so
                // the end-drawable click gets no action.
                if (viewModel != null) {
                    // read viewModel::clearSearchText
                    viewModelClearSearchText = ((mViewModelClearSearchTextKotlinJvmFunctionsFunction0 == null) ? (mViewModelClearSearchTextKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelClearSearchTextKotlinJvmFunctionsFunction0).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.offersViewState
                    viewModelOffersViewState = viewModel.getOffersViewState();
                }
            // Subscribes slot 1 to the view model's offers view-state flow in place of any earlier
            // flow. New values come back through case 1 of onFieldChange.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelOffersViewState);


            if (viewModelOffersViewState != null) {
                // read viewModel.offersViewState.getValue()
                viewModelOffersViewStateGetValue = viewModelOffersViewState.getValue();
            }


            // A null flow or a null state counts as the left option not being selected.
            if (viewModelOffersViewStateGetValue != null) {
                // read viewModel.offersViewState.getValue().isLeftOptionSelected()
                viewModelOffersViewStateLeftOptionSelected = viewModelOffersViewStateGetValue.isLeftOptionSelected();
            }
            if((dirtyFlags & 0x2aL) != 0) {
                if(viewModelOffersViewStateLeftOptionSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read !viewModel.offersViewState.getValue().isLeftOptionSelected()
                viewModelOffersViewStateLeftOptionSelectedNot = !viewModelOffersViewStateLeftOptionSelected;
        }
        // Left option selected gives the group VISIBLE and passes false for the add-receipt
        // button. Otherwise the group is GONE and the button gets true, so exactly one of the two
        // is shown.
        if ((dirtyFlags & 0x2aL) != 0) {



                // read viewModel.offersViewState.getValue().isLeftOptionSelected() ? View.VISIBLE : View.GONE
                viewModelOffersViewStateLeftOptionSelectedViewVisibleViewGone = (viewModelOffersViewStateLeftOptionSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mBindingComponent.getViewBindingAdapters().isVisible(this.addReceiptButton, viewModelOffersViewStateLeftOptionSelectedNot);
            this.allOffersGroup.setVisibility(viewModelOffersViewStateLeftOptionSelectedViewVisibleViewGone);
        }
        // Rebinds when the listener changes or on a full refresh. A null listener removes the
        // click handler.
        if ((dirtyFlags & 0x30L) != 0) {

            this.menuIcon.setOnClickListener(menuIconOnClickListener);
        }
        // TextViewBindingAdapter.setText does nothing when the field already holds the same text,
        // so text echoed back from the view model does not replace what the user typed.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.offersSearch, viewModelSearchTextIsEmpty ? androidx.appcompat.content.res.AppCompatResources.getDrawable(offersSearch.getContext(), com.valnobex.R.drawable.ic_search_blue)
    : androidx.appcompat.content.res.AppCompatResources.getDrawable(offersSearch.getContext(), com.valnobex.R.drawable.ic_close_search_blue));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offersSearch, viewModelSearchTextGet);
        }
        // Rebinds only when the watcher changes or on a full refresh. The value is handed to the
        // adapter as is, including null.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mBindingComponent.getEditTextBinding().setActionWatcherBuilder(this.offersSearch, searchActionWatcher);
        }
        // A tap on the end drawable runs viewModelClearSearchText, which calls clearSearchText on
        // the view model bound in the latest pass.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mBindingComponent.getEditTextBinding().setOnEndDrawableClick(this.offersSearch, viewModelClearSearchText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.offersViewState
        flag 2 (0x4L): searchActionWatcher
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): menuIconOnClickListener
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.searchText.get().isEmpty() ? @drawable/ic_search_blue : @drawable/ic_close_search_blue
        flag 7 (0x80L): viewModel.searchText.get().isEmpty() ? @drawable/ic_search_blue : @drawable/ic_close_search_blue
        flag 8 (0x100L): viewModel.offersViewState.getValue().isLeftOptionSelected() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.offersViewState.getValue().isLeftOptionSelected() ? View.VISIBLE : View.GONE
    flag mapping end*/
    public static class Function0Impl implements Function0<kotlin.Unit> {
        /**
         * The view model that invoke acts on. invoke dereferences it directly, so setValue must
         * have stored a non-null model first.
         */
        private com.valnobex.offers.offersList.AllOffersMyOffersViewModel value;
        /**
         * Returns null for a null model, so the caller gets no callback. Otherwise it returns this
         * same reused instance.
         */
        public Function0Impl setValue(com.valnobex.offers.offersList.AllOffersMyOffersViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            value.clearSearchText();

            return null;
        }
    }
}
