/*
 * Binds two nullable strings, a header and a message, to the two text views inside a card. Each
 * setter stores its string, sets a dirty bit and asks for a rebind. executeBindings later takes
 * the bits and writes only the views whose string changed. The dirty flags are the state shared by
 * setters and binding, and every access to them is synchronized on this. Bit 0x1 is the header,
 * 0x2 the message, and 0x4 is a full refresh that writes both.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutGraceHeaderBindingImpl extends LayoutGraceHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutGraceHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three bound views into an array indexed 0 to 2. Both
        // lookup tables are null, so no included layouts or extra views with IDs are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutGraceHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x4 lies in both masks that executeBindings tests, 0x5 and
                // 0x6, so both text views are written on the next pass.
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
        // 12 and 13 are the same IDs the setters pass to notifyPropertyChanged. Any other ID
        // returns false, so the caller learns the variable is not part of this layout.
        if (12 == variableId) {
            setGraceHeader((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setGraceHeaderMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGraceHeader(@Nullable java.lang.String GraceHeader) {
        this.mGraceHeader = GraceHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setGraceHeaderMessage(@Nullable java.lang.String GraceHeaderMessage) {
        this.mGraceHeaderMessage = GraceHeaderMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets a new bit and its change is bound on a later pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String graceHeader = mGraceHeader;
        java.lang.String graceHeaderMessage = mGraceHeaderMessage;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, graceHeader);
        }
        // Example: after only setGraceHeaderMessage, dirtyFlags is 0x2. 0x2 & 0x5 is 0, so the
        // header view is left alone, while 0x2 & 0x6 is 2, so the message view is set, null
        // included.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, graceHeaderMessage);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): graceHeader
        flag 1 (0x2L): graceHeaderMessage
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
