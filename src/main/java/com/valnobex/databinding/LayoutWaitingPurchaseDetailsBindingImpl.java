/*
 * Implements the waiting-purchase binding by pushing two values into views when they are flagged
 * dirty: the SpanBuilder into importantPartTwo through the component's TextViewBinding, and the
 * email address into the EmailDisplayView. Each setter stores its value, sets its bit (0x1 for the
 * email, 0x2 for the span builder), notifies property observers and requests a rebind.
 * executeBindings then takes and clears the flags under the instance lock and tests them against
 * the masks 0x6 and 0x5. invalidateAll sets 0x4, which both masks include, so it refreshes both
 * views.
 */
package com.valnobex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;

public class LayoutWaitingPurchaseDetailsBindingImpl extends LayoutWaitingPurchaseDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id, and slots 0 to 2 come from binding tags in the layout.
        // Together they make the five slots that match the array size passed to mapBindings.
        sViewsWithIds.put(R.id.important_step_to_receive_units, 3);
        sViewsWithIds.put(R.id.purchase_online_incomplete_important_step_content, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutWaitingPurchaseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutWaitingPurchaseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the field order: slot 2 is importantPartTwo, slots 3 and 4
        // are the two step texts, and slot 1 is the email view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.valnobex.base.view.zipzeroemail.EmailDisplayView) bindings[1]
            );
        // Construction fails here without a component providing TextViewBinding, which
        // executeBindings needs in order to apply the span builder.
        ensureBindingComponentIsNotNull(com.valnobex.base.databinding.bindings.textview.TextViewBinding.class);
        this.importantPartTwo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waitingPurchaseDetailsZiperoEmail.setTag(null);
        setRootTag(root);
        // Forces an initial pass so both views receive their values, null included, before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only ids 6 and 7 are accepted; any other id returns false. A value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        // 6: emailAddress
        if (6 == variableId) {
            setEmailAddress((java.lang.String) variable);
        }
        // 7: emailConfirmationSpanBuilder
        else if (7 == variableId) {
            setEmailConfirmationSpanBuilder((com.valnobex.utils.SpanBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmailAddress(@Nullable String EmailAddress) {
        this.mEmailAddress = EmailAddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setEmailConfirmationSpanBuilder(@Nullable com.valnobex.utils.SpanBuilder EmailConfirmationSpanBuilder) {
        this.mEmailConfirmationSpanBuilder = EmailConfirmationSpanBuilder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a bit set by a later setter survives to
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String emailAddress = mEmailAddress;
        com.valnobex.utils.SpanBuilder emailConfirmationSpanBuilder = mEmailConfirmationSpanBuilder;

        // For example, with flags 0x1 only, 0x1 & 0x6 is 0, so the span text is left alone, and
        // 0x1 & 0x5 is 1, so only the email is pushed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mBindingComponent.getTextViewBinding().setSpanBuilder(this.importantPartTwo, emailConfirmationSpanBuilder);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.waitingPurchaseDetailsZiperoEmail.setEmail(emailAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailAddress
        flag 1 (0x2L): emailConfirmationSpanBuilder
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
