/*
 * Implements the white action bar binding. The constructor maps the layout's four views into the
 * base fields, creates a single click callback and marks the binding invalid, so the first
 * executeBindings runs every step. setActionBarParams sets flag 0x1 and requests a rebind.
 * executeBindings takes and clears mDirtyFlags under the lock, then pushes the params' title into
 * the name text and its close visibility into the close icon. A click on the close icon goes
 * through _internalCallbackOnClick, which calls close() on whatever params are current at click
 * time.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;

public class ViewWhiteActionbarBindingImpl extends ViewWhiteActionbarBinding implements com.valnobex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator has an ID but no binding expression, so it is registered under index 3,
        // which matches the bindings[3] cast in the private constructor.
        sViewsWithIds.put(R.id.separator, 3);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback19;

    public ViewWhiteActionbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the mapped array: index 0 is the container, 1 the name text, 2 the
        // close icon and 3 the separator, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWhiteActionbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is consistent with onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.actionBar.setTag(null);
        this.actionbarClose.setTag(null);
        this.whiteActionbarName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.valnobex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, but each params check in
                // executeBindings tests mask 0x3, so 0x2 alone still reruns the title and
                // visibility step as well as the listener step.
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
        // 1 is the id of the actionBarParams variable
        if (1 == variableId) {
            setActionBarParams((com.valnobex.base.actionbar.ActionBarParams) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionBarParams(@Nullable com.valnobex.base.actionbar.ActionBarParams ActionBarParams) {
        this.mActionBarParams = ActionBarParams;
        synchronized(this) {
            // ORed rather than assigned, so a pending 0x2 from invalidateAll survives until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copying and clearing under the lock means a setter running during this pass sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actionBarParamsTitle = null;
        boolean actionBarParamsIsCloseVisible = false;
        int actionBarParamsIsCloseVisibleViewVISIBLEViewGONE = 0;
        com.valnobex.base.actionbar.ActionBarParams actionBarParams = mActionBarParams;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null params the title stays null and visibility stays false, so the text is
                // cleared and the close icon becomes GONE.
                if (actionBarParams != null) {
                    // read actionBarParams.title
                    actionBarParamsTitle = actionBarParams.getTitle();
                    // read actionBarParams.isCloseVisible
                    actionBarParamsIsCloseVisible = actionBarParams.isCloseVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(actionBarParamsIsCloseVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read actionBarParams.isCloseVisible ? View.VISIBLE : View.GONE
                actionBarParamsIsCloseVisibleViewVISIBLEViewGONE = ((actionBarParamsIsCloseVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener never changes, so it is attached only on passes that carry 0x2, which
            // in practice means after invalidateAll.
            this.actionbarClose.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever 0x1 or 0x2 is set, so visibility and title are always updated
            // together.
            this.actionbarClose.setVisibility(actionBarParamsIsCloseVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.whiteActionbarName, actionBarParamsTitle);
        }
    }
    /**
     * Reads mActionBarParams once into a local, so the null check and close() see the same object;
     * a click before any params are set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionBarParams != null
        boolean actionBarParamsJavaLangObjectNull = false;
        // actionBarParams
        com.valnobex.base.actionbar.ActionBarParams actionBarParams = mActionBarParams;



        actionBarParamsJavaLangObjectNull = (actionBarParams) != (null);
        if (actionBarParamsJavaLangObjectNull) {




            actionBarParams.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBarParams
        flag 1 (0x2L): null
        flag 2 (0x4L): actionBarParams.isCloseVisible ? View.VISIBLE : View.GONE == false
        flag 3 (0x8L): actionBarParams.isCloseVisible ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
