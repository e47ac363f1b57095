/*
 * Concrete binding for the join layout that pushes the email validator into the validation view.
 * The constructor maps the layout's views into a seven-slot array and then marks the binding
 * dirty. Slots 0 and 1 hold the root and the validation view, and slots 2 to 6 hold the views
 * listed in sViewsWithIds. setEmailValidator sets a dirty bit and requests a rebind.
 * executeBindings later clears the bits under the lock and, if any were set, hands the current
 * validator to the component's EditTextBaseValidationViewBinding adapter.
 */
package com.valnobex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valnobex.R;

public class FragmentJoinBindingImpl extends FragmentJoinBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; these slots must match the casts in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.logo_image, 3);
        sViewsWithIds.put(R.id.enter_your_email_text_view, 4);
        sViewsWithIds.put(R.id.agreementTextView, 5);
        sViewsWithIds.put(R.id.go_button, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.valnobex.base.view.validation.edittext.normal.EditTextValidationView mboundView1;

    public FragmentJoinBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each tagged or id'd view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentJoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the validator is a plain variable, not an observable, so nothing is
        // registered for change callbacks.
        super(bindingComponent, root, 0
            , (com.valnobex.base.view.actionbar.ActionBarView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        // Fails at construction when no binding component was supplied, instead of failing later
        // in executeBindings, which calls the component's EditTextBaseValidationViewBinding
        // getter.
        ensureBindingComponentIsNotNull(com.valnobex.base.databinding.bindings.validation.EditTextBaseValidationViewBinding.class);
        // initialize variables
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valnobex.base.view.validation.edittext.normal.EditTextValidationView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x2 and requests the first pass, so the
        // validator, even a null one, is pushed once without setEmailValidator ever being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty flags are read and written under this lock because setters and the binding pass
        // may run on different threads.
        synchronized(this) {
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
        if (8 == variableId) {
            setEmailValidator((com.valnobex.base.validation.InputValidator<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailValidator(@Nullable com.valnobex.base.validation.InputValidator<java.lang.String> EmailValidator) {
        this.mEmailValidator = EmailValidator;
        synchronized(this) {
            // Bit 0x1 alone is enough: 0x1 & 0x3 is non-zero, so the next pass re-applies the
            // validator.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.valnobex.base.validation.InputValidator<java.lang.String> emailValidator = mEmailValidator;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the first pass (bit 0x2) and after every setEmailValidator (bit 0x1); a null
            // validator is passed through as it is.
            this.mBindingComponent.getEditTextBaseValidationViewBinding().setValidator(this.mboundView1, emailValidator);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailValidator
        flag 1 (0x2L): null
    flag mapping end*/
}
