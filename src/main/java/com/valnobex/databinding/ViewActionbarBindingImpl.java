/*
 * Keeps an action bar layout in step with an ActionBarViewModel: a title text, three icon views
 * whose visibility follows observable booleans, and clicks passed back to the model. Setters and
 * observable callbacks only OR bits into mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits in one locked step, rereads only the dirty
 * model properties, re-registers the observables it read and pushes the values into the views.
 * Clicks come back through _internalCallbackOnClick with the small source id each listener wrapper
 * was given in the constructor.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnobex.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each OnClickListener wrapper created in the constructor
 * can route a click back here together with its source id.
 */
public class ViewActionbarBindingImpl extends ViewActionbarBinding implements OnClickListener.Listener {

    /**
     * Left null so mapBindings looks for no included layouts and no extra id-only views; the five
     * bound views are found through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The title TextView, which has no field on the parent class, so it is held here and written
     * at the end of executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Click wrappers with source ids 3, 1 and 2; executeBindings attaches them to the logout, back
     * and close views, and being final the same instances are reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // bits 0x1-0x8: observable fields, 0x10: viewModel, 0x20: click listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the 5 tagged views of root into an array indexed 0 to 4, which the
     * private constructor unpacks in that order.
     */
    public ViewActionbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewActionbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching ids 0 to 3 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags only served to locate the views and are cleared once the views are held in
        // fields.
        this.actionBar.setTag(null);
        this.actionbarBack.setTag(null);
        this.actionbarClose.setTag(null);
        this.actionbarLogout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links root back to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.valnobex.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.valnobex.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.valnobex.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, since the first executeBindings attaches them; it also
        // replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone gives a full refresh: every mask in executeBindings (0x31, 0x32,
                // 0x34, 0x38 and 0x20) contains it, so all properties are reread and listeners are
                // reattached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observable change before the rebind ran, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only variable id this binding accepts; any other id leaves state untouched and
        // returns false.
        if (33 == variableId) {
            setViewModel((com.valnobex.base.actionbar.ActionBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valnobex.base.actionbar.ActionBarViewModel ViewModel) {
        // Setting 0x10 makes every property branch in executeBindings run again, because each mask
        // 0x31, 0x32, 0x34 and 0x38 includes it; the old model's observables are then swapped out
        // by updateRegistration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding know the view model variable changed.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 title, 1 close, 2 back, 3
        // logout; returning true reports that the change dirtied this binding so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionBarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionBarCloseVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelActionBarBackVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelActionBarLogoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionBarTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelActionBarTitle, int fieldId) {
        // fieldId 0 means the observable's whole value changed; any other id is ignored. Bit 0x1
        // falls only in mask 0x31, so only the title is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionBarCloseVisible(androidx.databinding.ObservableBoolean ViewModelActionBarCloseVisible, int fieldId) {
        // Bit 0x2 falls only in mask 0x32, so only the close icon's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionBarBackVisible(androidx.databinding.ObservableBoolean ViewModelActionBarBackVisible, int fieldId) {
        // Bit 0x4 falls only in mask 0x34, so only the back icon's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionBarLogoutVisible(androidx.databinding.ObservableBoolean ViewModelActionBarLogoutVisible, int fieldId) {
        // Bit 0x8 falls only in mask 0x38, so only the logout icon's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes arriving during the rest of this method set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionBarTitleGet = null;
        int viewModelActionBarCloseVisibleViewVISIBLEViewGONE = 0;
        int viewModelActionBarLogoutVisibleViewVISIBLEViewGONE = 0;
        int viewModelActionBarBackVisibleViewVISIBLEViewGONE = 0;
        // Read once into a local so every branch below uses the same model even if setViewModel
        // runs meanwhile.
        com.valnobex.base.actionbar.ActionBarViewModel viewModel = mViewModel;

        // 0x3f covers the four observable bits, the model bit and the listener bit; with none of
        // them set, no property is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a title change sets 0x1; 0x1 & 0x31 is nonzero while 0x1 & 0x32, 0x38 and
            // 0x34 are zero, so only this branch and the final setText run.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.actionBarTitle
                    androidx.databinding.ObservableField<java.lang.String> viewModelActionBarTitle1 = null;



                    // With a null model the observable stays null, slot 0 is unregistered and the
                    // title becomes null text.
                    if (viewModel != null) {

                            viewModelActionBarTitle1 = viewModel.getActionBarTitle();
                    }
                    // Listens to the current observable in slot 0 and drops any listener on an
                    // earlier model's observable, so later set() calls reach onFieldChange.
                    updateRegistration(0, viewModelActionBarTitle1);

                    if (viewModelActionBarTitle1 != null) {
                            // read viewModel.actionBarTitle.get()
                            viewModelActionBarTitleGet = viewModelActionBarTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    // read ViewModel.actionBarCloseVisible
                    androidx.databinding.ObservableBoolean viewModelActionBarCloseVisible1 = null;
                    // read ViewModel.actionBarCloseVisible.get()
                    boolean viewModelActionBarCloseVisibleGet = false;



                    // A null model leaves the flag false, which hides the close icon with GONE.
                    if (viewModel != null) {
                        // read ViewModel.actionBarCloseVisible
                        viewModelActionBarCloseVisible1 = viewModel.getActionBarCloseVisible();
                    }

                    // Slot 1 must match case 1 in onFieldChange.
                    updateRegistration(1, viewModelActionBarCloseVisible1);


                    if (viewModelActionBarCloseVisible1 != null) {
                        // read ViewModel.actionBarCloseVisible.get()
                        viewModelActionBarCloseVisibleGet = viewModelActionBarCloseVisible1.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelActionBarCloseVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read ViewModel.actionBarCloseVisible.get() ? View.VISIBLE : View.GONE
                    viewModelActionBarCloseVisibleViewVISIBLEViewGONE = ((viewModelActionBarCloseVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    // read ViewModel.actionBarLogoutVisible.get()
                    boolean viewModelActionBarLogoutVisibleGet = false;
                    // read ViewModel.actionBarLogoutVisible
                    androidx.databinding.ObservableBoolean viewModelActionBarLogoutVisible1 = null;



                    if (viewModel != null) {
                        // read ViewModel.actionBarLogoutVisible
                        viewModelActionBarLogoutVisible1 = viewModel.getActionBarLogoutVisible();
                    }

                    // Slot 3 is logout even though this branch runs before back's slot 2; slot
                    // numbers, not code order, tie each observable to its onFieldChange case.
                    updateRegistration(3, viewModelActionBarLogoutVisible1);


                    if (viewModelActionBarLogoutVisible1 != null) {
                        // read ViewModel.actionBarLogoutVisible.get()
                        viewModelActionBarLogoutVisibleGet = viewModelActionBarLogoutVisible1.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelActionBarLogoutVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read ViewModel.actionBarLogoutVisible.get() ? View.VISIBLE : View.GONE
                    viewModelActionBarLogoutVisibleViewVISIBLEViewGONE = ((viewModelActionBarLogoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read ViewModel.actionBarBackVisible.get()
                    boolean viewModelActionBarBackVisibleGet = false;
                    // read ViewModel.actionBarBackVisible
                    androidx.databinding.ObservableBoolean viewModelActionBarBackVisible1 = null;



                    // As with the other icons, a null model or observable leaves the back icon
                    // GONE.
                    if (viewModel != null) {
                        // read ViewModel.actionBarBackVisible
                        viewModelActionBarBackVisible1 = viewModel.getActionBarBackVisible();
                    }

                    updateRegistration(2, viewModelActionBarBackVisible1);


                    if (viewModelActionBarBackVisible1 != null) {
                        // read ViewModel.actionBarBackVisible.get()
                        viewModelActionBarBackVisibleGet = viewModelActionBarBackVisible1.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelActionBarBackVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read ViewModel.actionBarBackVisible.get() ? View.VISIBLE : View.GONE
                    viewModelActionBarBackVisibleViewVISIBLEViewGONE = ((viewModelActionBarBackVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // In this class only invalidateAll sets 0x20, so listeners are attached on the first pass
        // and after full invalidation, not on each property change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionbarBack.setOnClickListener(mCallback3);
            this.actionbarClose.setOnClickListener(mCallback4);
            this.actionbarLogout.setOnClickListener(mCallback5);
        }
        // Each view is set only when its own mask matched; these masks must equal the ones above,
        // or a view would get the untouched default 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {

            this.actionbarBack.setVisibility(viewModelActionBarBackVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.actionbarClose.setVisibility(viewModelActionBarCloseVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.actionbarLogout.setVisibility(viewModelActionBarLogoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The adapter receives the title string, or null when the model or its observable is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelActionBarTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the back icon's listener.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valnobex.base.actionbar.ActionBarViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model set, the click is dropped.
                if (viewModelJavaLangObjectNull) {


                    viewModel.actionBarBackAction();
                }
                break;
            }
            // Source 2 is the close icon's listener; it calls actionBarBackAction on the model.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valnobex.base.actionbar.ActionBarViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.actionBarBackAction();
                }
                break;
            }
            // Source 3 is the logout icon's listener.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.valnobex.base.actionbar.ActionBarViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.actionBarLogoutAction();
                }
                break;
            }
        }
    }
}
