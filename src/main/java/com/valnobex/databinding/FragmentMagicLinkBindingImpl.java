/*
 * Data-binding implementation for the magic-link layout. The constructor maps the layout's views
 * into the base-class fields, and a three-bit dirty mask tracks which inputs have changed. On each
 * rebind the resend button is enabled only while the view model's resend-loading flag is false.
 * Setting the view model, or a change on its observable flag, sets a bit and requests a rebind;
 * executeBindings then takes and clears the mask under the lock and applies only the affected
 * updates. Resend clicks reach the view model through a generated callback with id 1 that calls
 * back into this class.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnobex.R;

public class FragmentMagicLinkBindingImpl extends FragmentMagicLinkBinding implements com.valnobex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 (root and
        // resend button) are not in this map; they are the two views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.logo_image, 3);
        sViewsWithIds.put(R.id.check_your_mailbox_text_view, 4);
        sViewsWithIds.put(R.id.open_mailbox_button, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMagicLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5, matching the highest slot used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMagicLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the single observable, isResendLoading, which
        // updateRegistration tracks in slot 0. The casts must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (com.valnobex.base.view.actionbar.ActionBarView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resendLinkButton.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in _internalCallbackOnClick. The one listener instance is
        // reused for every bind.
        mCallback1 = new com.valnobex.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 0x4 alone still passes the 0x7 test in
                // executeBindings, so every binding is refreshed. This also replaces the all-ones
                // initial value of mDirtyFlags.
                mDirtyFlags = 0x4L;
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
        // 33 is the id of the viewModel variable
        if (33 == variableId) {
            setViewModel((com.valnobex.initial.magiclink.MagicLinkFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valnobex.initial.magiclink.MagicLinkFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read isResendLoading from the new view model and move
            // the registration to its observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 exists, matching the count given to the base constructor.
                return onChangeViewModelIsResendLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsResendLoading(androidx.databinding.ObservableBoolean ViewModelIsResendLoading, int fieldId) {
        // 0 means that the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 forces the enabled state to be recomputed; returning true tells the
                    // base class the change is relevant.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits for another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsResendLoading = null;
        com.valnobex.initial.magiclink.MagicLinkFragmentViewModel viewModel = mViewModel;
        boolean viewModelIsResendLoadingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsResendLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isResendLoading()
                    viewModelIsResendLoading = viewModel.isResendLoading();
                }
                // Runs even when the value is null, so slot 0 always follows the current view
                // model's observable, or none.
                updateRegistration(0, viewModelIsResendLoading);


                if (viewModelIsResendLoading != null) {
                    // read viewModel.isResendLoading().get()
                    viewModelIsResendLoadingGet = viewModelIsResendLoading.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsResendLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsResendLoadingGet);
            // Inverts the flag: loading true gives enabled false. With no view model the flag
            // stays false, so the button is enabled.
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsResendLoadingGet = !(androidxDatabindingViewDataBindingSafeUnboxViewModelIsResendLoadingGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.resendLinkButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsResendLoadingGet);
        }
        // The listener is attached only on full invalidation, not on a view model change. The
        // callback reads mViewModel at click time, so a swapped view model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.resendLinkButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.valnobex.initial.magiclink.MagicLinkFragmentViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.resendLink();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isResendLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
