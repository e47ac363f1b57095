/*
 * Binds the add-promo-code view model to its views in both directions. promoCode flows into the
 * text field, and each edit flows back through an inverse listener. isActivationEnabled drives the
 * button's enabled state, and clicks call activatePromoCode. mDirtyFlags records pending work as
 * bits: 0x1 for promoCode, 0x2 for isActivationEnabled, 0x4 for a new view model and 0x8 for a
 * full refresh. executeBindings consumes these bits and updates only the affected views.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnobex.R;
import com.valnobex.generated.callback.OnClickListener;

public class FragmentAddPromoCodeBindingImpl extends FragmentAddPromoCodeBinding implements com.valnobex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views this class stores but never updates get fixed slots 3 to 5; slots 0 to 2 are
        // filled from the layout's tagged views.
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.header_text_view, 4);
        sViewsWithIds.put(R.id.promo_code_input, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback26;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener enterPromoCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of enterPromoCode changes and writes that text into
        // viewModel.promoCode. It does nothing when the view model or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.promoCode.get()
            //         is viewModel.promoCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(enterPromoCode);
            // viewModel
            com.valnobex.purchase.promocodes.add.AddPromoCodeFragmentViewModel viewModel = mViewModel;
            // viewModel.promoCode
            androidx.databinding.ObservableField<java.lang.String> viewModelPromoCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.promoCode != null
            boolean viewModelPromoCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPromoCode = viewModel.getPromoCode();

                viewModelPromoCodeJavaLangObjectNull = (viewModelPromoCode) != (null);
                if (viewModelPromoCodeJavaLangObjectNull) {




                    // Setting promoCode notifies local field 0, which marks 0x1 and rebinds.
                    // setText then finds the same contents and leaves the field as it is, so
                    // typing does not loop.
                    viewModelPromoCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentAddPromoCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 6 slots (indices 0 to 5) in one pass over the hierarchy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddPromoCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 observes promoCode and slot 1 observes
        // isActivationEnabled.
        super(bindingComponent, root, 2
            , (com.valnobex.base.view.actionbar.ActionBarView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.activationButton.setTag(null);
        this.enterPromoCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        // Starts with bit 0x8 only, so the first pass installs the click listener, the
        // 10-character limit and the text watcher, then applies the current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask that executeBindings tests (0xf, 0xd, 0xe and 0x8),
                // so this bit alone triggers every update.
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
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((com.valnobex.purchase.promocodes.add.AddPromoCodeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.valnobex.purchase.promocodes.add.AddPromoCodeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 reaches the 0xd and 0xe branches but not the 0x8 one, so a new view model
            // re-reads both observables without reinstalling the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is promoCode and case 1 is isActivationEnabled, matching the slots passed to
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPromoCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsActivationEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPromoCode(androidx.databinding.ObservableField<java.lang.String> ViewModelPromoCode, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the general change notification sent by set(). It marks 0x1, so only
            // the text field is refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsActivationEnabled(androidx.databinding.ObservableBoolean ViewModelIsActivationEnabled, int fieldId) {
        switch (fieldId) {
            // Marks 0x2, so only the button's enabled state is refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Taking and clearing the flags under the lock keeps any change that arrives during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnobex.purchase.promocodes.add.AddPromoCodeFragmentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPromoCode = null;
        boolean viewModelIsActivationEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsActivationEnabled = null;
        java.lang.String viewModelPromoCodeGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a promoCode change, a new view model or a full refresh. For example,
            // flags of 0x2 alone skip this block, so the text is not rewritten when only the
            // button state changes.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.promoCode
                        viewModelPromoCode = viewModel.getPromoCode();
                    }
                    // Points slot 0 at the current promoCode and drops the listener on any
                    // previous one; null only unregisters.
                    updateRegistration(0, viewModelPromoCode);

                    if (viewModelPromoCode != null) {
                        // read viewModel.promoCode.get()
                        viewModelPromoCodeGet = viewModelPromoCode.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isActivationEnabled
                        viewModelIsActivationEnabled = viewModel.isActivationEnabled();
                    }
                    // Points slot 1 at the current isActivationEnabled in the same way. If the
                    // view model or field is null, the value read stays false.
                    updateRegistration(1, viewModelIsActivationEnabled);

                    if (viewModelIsActivationEnabled != null) {
                        // read viewModel.isActivationEnabled.get()
                        viewModelIsActivationEnabledGet = viewModelIsActivationEnabled.get();
                    }
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model or a null isActivationEnabled, the button ends up disabled.
            this.activationButton.setEnabled(viewModelIsActivationEnabledGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.activationButton.setOnClickListener(mCallback26);
            // Limits input to 10 characters, so pasted text that is longer is cut to fit. This is
            // applied only on a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.enterPromoCode, 10);
            // Installs the inverse listener as the only text callback; the three other callbacks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.enterPromoCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, enterPromoCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null promoCode, or a null view model, leaves the field empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterPromoCode, viewModelPromoCodeGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.valnobex.purchase.promocodes.add.AddPromoCodeFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel at click time, so clicks with no view model are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.activatePromoCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
