/*
 * Keeps the initial login layout in step with its view model: the spinner's entries and selection,
 * the enabled state of two buttons and a group's visibility. It also sends spinner selections back
 * to the model. The four observables read from the model sit in local field slots 0 to 3, and a
 * change in one sets its own dirty bit. setViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers only the
 * values whose mask meets them, then writes the views in one batch.
 */
package com.valnobex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.valnobex.R;

public class FragmentLoginInitialBindingImpl extends FragmentLoginInitialBinding implements com.valnobex.generated.callback.OnItemSelected.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the logo is found by id, at slot 5; slots 0 to 4 come from the layout's tagged
        // views.
        sViewsWithIds.put(R.id.app_logo, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    /**
     * Shared listener object for the spinner; it calls back into _internalCallbackOnItemSelected
     * with source id 1.
     */
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected mCallback2;

    public FragmentLoginInitialBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginInitialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: slots 0 to 3 hold selectedApiIndex, isConfirmEnabled, apiList and
        // isNextEnabled, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Spinner) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Fails at construction when no component was supplied, since executeBindings calls the
        // component's SpinnerBinding getter.
        ensureBindingComponentIsNotNull(com.valnobex.base.databinding.bindings.spinner.SpinnerBinding.class);
        // initialize variables
        this.apiSelection.setTag(null);
        this.confirmApiButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.valnobex.generated.callback.OnItemSelected(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone reaches every block, because every mask in executeBindings
                // includes it; it is also the only bit that attaches the spinner listener.
                mDirtyFlags = 0x20L;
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
        // Any other variable id is ignored and reported as not set.
        if (33 == variableId) {
            setViewModel((com.valnobex.initial.logininitial.LoginInitialFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valnobex.initial.logininitial.LoginInitialFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask except 0x20. A new model therefore refreshes all values and
            // registrations but keeps the spinner listener already attached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedApiIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsConfirmEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelApiList((androidx.databinding.ObservableArrayList<com.valnobex.domain.configuration.entity.ApiEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNextEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedApiIndex(androidx.databinding.ObservableInt ViewModelSelectedApiIndex, int fieldId) {
        // Only fieldId 0 sets the bit; any other fieldId leaves the flags unchanged and returns
        // false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsConfirmEnabled(androidx.databinding.ObservableBoolean ViewModelIsConfirmEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelApiList(androidx.databinding.ObservableArrayList<com.valnobex.domain.configuration.entity.ApiEntity> ViewModelApiList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsNextEnabled(androidx.databinding.ObservableBoolean ViewModelIsNextEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a change that arrives during this
            // pass set a new bit for the next pass.
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: index 0, disabled buttons,
        // a null list and a gone group.
        int viewModelSelectedApiIndexGet = 0;
        boolean viewModelIsConfirmEnabledGet = false;
        com.valnobex.initial.logininitial.LoginInitialFragmentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.valnobex.domain.configuration.entity.ApiEntity> viewModelApiList = null;
        boolean viewModelIsTestMode = false;
        int viewModelIsTestModeViewGONEViewVISIBLE = 0;
        boolean viewModelIsNextEnabledGet = false;
        androidx.databinding.ObservableInt viewModelSelectedApiIndex = null;
        androidx.databinding.ObservableBoolean viewModelIsConfirmEnabled = null;
        androidx.databinding.ObservableBoolean viewModelIsNextEnabled = null;

        // Mask 0x31 covers a change in selectedApiIndex, a replaced model or a full invalidate.
        // Example: a change in isConfirmEnabled sets only 0x2, so 0x2 & 0x31 is 0 and this block
        // is skipped.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedApiIndex
                    viewModelSelectedApiIndex = viewModel.getSelectedApiIndex();
                }
                // Registration runs even when the observable is null, so replacing the model moves
                // the listener in slot 0 to the new observable or drops it.
                updateRegistration(0, viewModelSelectedApiIndex);


                if (viewModelSelectedApiIndex != null) {
                    // read viewModel.selectedApiIndex.get()
                    viewModelSelectedApiIndexGet = viewModelSelectedApiIndex.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isConfirmEnabled
                    viewModelIsConfirmEnabled = viewModel.isConfirmEnabled();
                }
                updateRegistration(1, viewModelIsConfirmEnabled);


                if (viewModelIsConfirmEnabled != null) {
                    // read viewModel.isConfirmEnabled.get()
                    viewModelIsConfirmEnabledGet = viewModelIsConfirmEnabled.get();
                }
        }
        // isTestMode is a plain method, not an observable, so visibility is recomputed only on a
        // new model or a full invalidate (mask 0x30).
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isTestMode()
                    viewModelIsTestMode = viewModel.isTestMode();
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(viewModelIsTestMode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isTestMode() ? View.VISIBLE : View.GONE
                viewModelIsTestModeViewGONEViewVISIBLE = ((viewModelIsTestMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.apiList
                    viewModelApiList = viewModel.getApiList();
                }
                updateRegistration(2, viewModelApiList);
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isNextEnabled
                    viewModelIsNextEnabled = viewModel.isNextEnabled();
                }
                updateRegistration(3, viewModelIsNextEnabled);


                if (viewModelIsNextEnabled != null) {
                    // read viewModel.isNextEnabled.get()
                    viewModelIsNextEnabledGet = viewModelIsNextEnabled.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            this.mBindingComponent.getSpinnerBinding().setSelection(this.apiSelection, viewModelSelectedApiIndexGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The list passed here is the one registered in slot 2, so changes to it set 0x4 and
            // reach this line on the next pass.
            AbsSpinnerBindingAdapter.setEntries(this.apiSelection, viewModelApiList);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only when 0x20 is set, which in this class happens only through
            // invalidateAll, because mCallback2 never changes.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.apiSelection, mCallback2, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.confirmApiButton.setEnabled(viewModelIsConfirmEnabledGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // VISIBLE when the model reports test mode, otherwise GONE, including when there is no
            // model.
            this.mboundView1.setVisibility(viewModelIsTestModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.nextButton.setEnabled(viewModelIsNextEnabledGet);
        }
    }
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView adapterView, android.view.View view, int position,long id) {
        // localize variables for thread safety
        // viewModel
        com.valnobex.initial.logininitial.LoginInitialFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model the selection is dropped; sourceId is not checked because this binding
        // creates only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // position is the spinner's adapter position, passed to the model unchanged.
            viewModel.setSelectedApi(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedApiIndex
        flag 1 (0x2L): viewModel.isConfirmEnabled
        flag 2 (0x4L): viewModel.apiList
        flag 3 (0x8L): viewModel.isNextEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isTestMode() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isTestMode() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
