/*
 * Concrete data binding for the fingerprint-enable screen. It keeps the switch's checked state in
 * sync with the view model's isFingerprintEnabled observable and forwards switch toggles and
 * next-button clicks to the model. Bit flags in mDirtyFlags record what changed: the observable
 * (0x1), the model reference (0x2) or a full invalidation (0x4). setViewModel, onFieldChange and
 * invalidateAll set these bits and request a rebind. executeBindings later reads and clears them
 * in one step and updates only the views the set bits affect.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnobex.R;

public class FragmentEnableFinerprintBindingImpl extends FragmentEnableFinerprintBinding implements com.valnobex.generated.callback.OnClickListener.Listener, com.valnobex.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 3 to 7 hold views found by id. Slots
        // 0 to 2 are the root, the switch and the button, which the constructor reads at those
        // indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.fingerprintHeader, 4);
        sViewsWithIds.put(R.id.fingerprintAccount, 5);
        sViewsWithIds.put(R.id.fingerprintGuideLine, 6);
        sViewsWithIds.put(R.id.fingerprintEnableLabel, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback6;

    /**
     * mapBindings fills an array of 8 slots, matching indexes 0 to 7 used by the private
     * constructor.
     */
    public FragmentEnableFinerprintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEnableFinerprintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for one observable registration, slot 0, which
        // executeBindings uses for isFingerprintEnabled.
        super(bindingComponent, root, 1
            , (com.valnobex.base.view.actionbar.ActionBarView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // The tags that marked these views for mapBindings are cleared once the views have been
        // captured.
        this.fingerprintSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextStepButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.valnobex.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.valnobex.generated.callback.OnCheckedChangeListener(this, 1);
        // Sets the full-invalidation flag so the first executeBindings attaches the listeners and
        // reads the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs into the flags. 0x4 alone is enough because both checks
                // in executeBindings include it.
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
        // 33 is the variable id this class treats as the view model; it sends the same id to
        // notifyPropertyChanged. Any other id returns false and is ignored.
        if (33 == variableId) {
            setViewModel((com.valnobex.initial.signup.fingerprint.EnableFingerprintFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.valnobex.initial.signup.fingerprint.EnableFingerprintFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the model bit is set, so the next pass re-reads the switch state but does not
            // reattach the listeners, which are guarded by 0x4 alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isFingerprintEnabled observable registered in executeBindings. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFingerprintEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFingerprintEnabled(androidx.databinding.ObservableBoolean ViewModelIsFingerprintEnabled, int fieldId) {
        // Only fieldId 0 marks the observable dirty; other field ids return false without
        // scheduling anything.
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
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnobex.initial.signup.fingerprint.EnableFingerprintFragmentViewModel viewModel = mViewModel;
        boolean viewModelIsFingerprintEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsFingerprintEnabled = null;

        // Mask 0x7 covers all three flags. For example, after setViewModel the flags are 0x2, and
        // 0x2 & 0x7 is nonzero, so the observable is looked up again and re-registered.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isFingerprintEnabled
                    viewModelIsFingerprintEnabled = viewModel.isFingerprintEnabled();
                }
                // Registering the current observable, or null when there is no model, moves the
                // slot-0 subscription off any previous model's observable.
                updateRegistration(0, viewModelIsFingerprintEnabled);


                // With no model or no observable, the value stays false, so the switch is shown
                // unchecked.
                if (viewModelIsFingerprintEnabled != null) {
                    // read viewModel.isFingerprintEnabled.get()
                    viewModelIsFingerprintEnabledGet = viewModelIsFingerprintEnabled.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The checked state is applied before the listeners are set on the first pass, so that
            // initial push is not reported to changeFingerprintPreference.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fingerprintSwitch, viewModelIsFingerprintEnabledGet);
        }
        // Only full invalidation reattaches listeners. The callbacks read mViewModel when they
        // fire, so a model swap does not need new listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fingerprintSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback6, (androidx.databinding.InverseBindingListener)null);
            this.nextStepButton.setOnClickListener(mCallback7);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valnobex.initial.signup.fingerprint.EnableFingerprintFragmentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Clicks are dropped while no model is set.
            viewModel.next();
        }
    }
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        com.valnobex.initial.signup.fingerprint.EnableFingerprintFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the switch's new checked state to the model. Nothing happens if no model is
            // set.
            viewModel.changeFingerprintPreference(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFingerprintEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
