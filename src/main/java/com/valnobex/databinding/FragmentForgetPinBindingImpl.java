/*
 * Applies a ForgetPinFragmentViewModel to the fragment_forget_pin views. setViewModel and
 * invalidateAll only set dirty bits and request a rebind. executeBindings later takes and clears
 * the bits under the lock and does only the work they call for. That means the email validator on
 * the validation view and, after a full invalidation, the next button's click listener. The
 * listener is built with this binding as its Listener, and _internalCallbackOnClick calls next on
 * the current view model.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.base.databinding.bindings.validation.EditTextBaseValidationViewBinding;

public class FragmentForgetPinBindingImpl extends FragmentForgetPinBinding implements com.valnobex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression go to these fixed slots of the bindings array. Slots
        // 0 to 2 hold the root, the validation view and the next button, as the constructor's
        // casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.email_hint_text_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.valnobex.base.view.validation.edittext.normal.EditTextValidationView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback27;

    public FragmentForgetPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentForgetPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valnobex.base.view.actionbar.ActionBarView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Fails at construction if no binding component was supplied, since executeBindings calls
        // the component's EditTextBaseValidationViewBinding.
        ensureBindingComponentIsNotNull(EditTextBaseValidationViewBinding.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valnobex.base.view.validation.edittext.normal.EditTextValidationView) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.valnobex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone stands for a full rebind. When called from the constructor, it
                // replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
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
        // Only the id also notified by setViewModel is accepted; other ids return false and change
        // nothing.
        if (33 == variableId) {
            setViewModel((com.valnobex.menu.settings.forgetpin.ForgetPinFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valnobex.menu.settings.forgetpin.ForgetPinFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 only, so the next pass rebinds the validator but leaves the click
            // listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a concurrent setViewModel from
            // being lost, because it re-marks them for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnobex.base.validation.InputValidator<java.lang.String> viewModelEmailValidator = null;
        com.valnobex.menu.settings.forgetpin.ForgetPinFragmentViewModel viewModel = mViewModel;

        // For example, after setViewModel the flags are 0x1. 0x1 & 0x3 is non-zero, so the
        // validator is refreshed, while 0x1 & 0x2 is zero and the listener is left alone. A null
        // view model binds a null validator.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailValidator
                    viewModelEmailValidator = viewModel.getEmailValidator();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getEditTextBaseValidationViewBinding().setValidator(this.mboundView1, viewModelEmailValidator);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.nextButton.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valnobex.menu.settings.forgetpin.ForgetPinFragmentViewModel viewModel = mViewModel;



        // The view model is read at click time, so a new view model needs no new listener; with
        // none set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.next();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
