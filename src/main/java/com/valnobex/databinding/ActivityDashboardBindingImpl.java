/*
 * Binds a dashboard screen built on a drawer layout to a view model and a navigation menu adapter,
 * and drives an included menu layout as a child binding. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings takes a snapshot of the bits under the
 * lock and clears them. It then uses masks to choose which outputs to refresh: the drawer's open
 * state goes through the binding component's DrawerLayoutBinding, and the adapter goes into the
 * included menu. The view model's isDrawerOpen observable sits in local field slot 0, so a change
 * to it comes back through onFieldChange as bit 0x1.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout holds two binding slots. The root at index 0 includes the view_menu layout,
        // and its binding is stored at index 1 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_menu"},
            new int[] {1},
            new int[] {com.valnobex.R.layout.view_menu});
        // With no id map, only tagged views and the include are collected into the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.valnobex.databinding.ViewMenuBinding mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of size 2. Index 0 is the DrawerLayout
        // root and index 1 is the included ViewMenuBinding, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that updateRegistration(0,
        // ...) uses for isDrawerOpen.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            );
        // executeBindings dereferences mBindingComponent.getDrawerLayoutBinding(). This check
        // makes a component that lacks that adapter fail here, at construction, rather than during
        // the first bind.
        ensureBindingComponentIsNotNull(com.valnobex.base.databinding.bindings.drawerlayout.DrawerLayoutBinding.class);
        this.dashboardDrawer.setTag(null);
        this.mboundView0 = (com.valnobex.databinding.ViewMenuBinding) bindings[1];
        // Registering the include as a contained binding lets this binding manage it as its child.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and it appears in both masks used by executeBindings. For
                // example, 0x8 & 0xd != 0 and 0x8 & 0xa != 0, so the next pass refreshes the
                // drawer and the adapter alike.
                mDirtyFlags = 0x8L;
        }
        // The include has its own flags, so a full refresh must also be passed down to it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included menu counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ids 17 and 33 are accepted. Any other id returns false, which tells the caller
        // this layout has no such variable.
        if (17 == variableId) {
            setMenuNavDrawerAdapter((com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter) variable);
        }
        else if (33 == variableId) {
            setViewModel((com.valnobex.dashboard.base.DashboardActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuNavDrawerAdapter(@Nullable com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter MenuNavDrawerAdapter) {
        this.mMenuNavDrawerAdapter = MenuNavDrawerAdapter;
        synchronized(this) {
            // Bit 0x2 is present only in mask 0xa. Replacing the adapter therefore touches the
            // menu and leaves the drawer state alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valnobex.dashboard.base.DashboardActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd. A new view model makes the next pass read isDrawerOpen again
            // and re-register it in slot 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included menu sees the same owner as this
        // binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, holding isDrawerOpen. Any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDrawerOpen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDrawerOpen(androidx.databinding.ObservableBoolean ViewModelIsDrawerOpen, int fieldId) {
        // Only a whole-object change notification (BR._all) marks bit 0x1 dirty. Any other field
        // id returns false and schedules nothing.
        if (fieldId == com.valnobex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setter that runs during this pass
        // then sets fresh bits for a later pass instead of having them wiped at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsDrawerOpenGet = false;
        androidx.databinding.ObservableBoolean viewModelIsDrawerOpen = null;
        com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter menuNavDrawerAdapter = mMenuNavDrawerAdapter;
        com.valnobex.dashboard.base.DashboardActivityViewModel viewModel = mViewModel;

        // Mask 0xd covers three cases: isDrawerOpen changed (0x1), the view model was replaced
        // (0x4), or everything was invalidated (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                // When there is no view model, viewModelIsDrawerOpen stays null.
                if (viewModel != null) {
                    // read viewModel.isDrawerOpen
                    viewModelIsDrawerOpen = viewModel.isDrawerOpen();
                }
                // The registration runs even when the value is null, so slot 0 always tracks the
                // current view model's observable.
                updateRegistration(0, viewModelIsDrawerOpen);


                // A missing view model or observable leaves the value at false, so the drawer is
                // bound as closed.
                if (viewModelIsDrawerOpen != null) {
                    // read viewModel.isDrawerOpen.get()
                    viewModelIsDrawerOpenGet = viewModelIsDrawerOpen.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mBindingComponent.getDrawerLayoutBinding().setIsOpen(this.dashboardDrawer, viewModelIsDrawerOpenGet);
        }
        // Mask 0xa is either the adapter bit (0x2) or the full-refresh bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.mboundView0.setAdapter(menuNavDrawerAdapter);
        }
        // The included menu's own pending bindings run in the same pass, after its adapter has
        // been set.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDrawerOpen
        flag 1 (0x2L): menuNavDrawerAdapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
