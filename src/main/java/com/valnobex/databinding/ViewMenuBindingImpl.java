/*
 * Binds the view_menu layout to a MenuNavDrawerAdapter. Nine views forward clicks to adapter
 * methods, the about item's visibility follows adapter.getExistsAbout(), and the email text
 * follows the adapter's observable userEmail. setAdapter, a change to userEmail and invalidateAll
 * each set bits in mDirtyFlags and schedule a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only what they cover. Click listeners are attached once and
 * read mAdapter at click time, so swapping adapters needs no re-attachment.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;

public class ViewMenuBindingImpl extends ViewMenuBinding implements com.valnobex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an ID but no binding expression are placed by mapBindings at the given slots:
        // 11 for top_divider and 12 for middle_divider. The constructor passes these on as
        // topDivider and middleDivider.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 11);
        sViewsWithIds.put(R.id.middle_divider, 12);
    }
    // views
    @NonNull
    private final com.valnobex.base.view.WindowInsetsFrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener wraps this binding with a source ID from 1 to 9 and routes clicks to
     * _internalCallbackOnClick. The field numbers run 7 above the IDs, so mCallback15 carries ID 8
     * and ends in adapter.about().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ViewMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12: the root at 0, the ten bound views at 1 to 10 and the
        // two dividers at 11 and 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, index 0, is reserved for adapter.userEmail. The
        // slot-to-field order is fixed; for example, slot 9 becomes aboutMenuItem and slot 10
        // signOutWrapper.
        super(bindingComponent, root, 1
            , (com.valnobex.base.view.menuitem.MenuItemView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.valnobex.base.view.menuitem.MenuItemView) bindings[6]
            , (com.valnobex.base.view.menuitem.MenuItemView) bindings[7]
            , (com.valnobex.base.view.menuitem.MenuItemView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.valnobex.base.view.menuitem.MenuItemView) bindings[8]
            , (android.view.View) bindings[12]
            , (com.valnobex.base.view.menuitem.MenuItemView) bindings[4]
            , (com.valnobex.base.view.menuitem.MenuItemView) bindings[3]
            , (com.valnobex.base.view.menuitem.MenuItemView) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the tags mapBindings read to find each bound view.
        this.aboutMenuItem.setTag(null);
        this.emailTextView.setTag(null);
        this.feedbackMenuItem.setTag(null);
        this.followMenuItem.setTag(null);
        this.helpMenuItem.setTag(null);
        this.imageView2.setTag(null);
        this.legalMenuItem.setTag(null);
        this.mboundView0 = (com.valnobex.base.view.WindowInsetsFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promoCodeMenuItem.setTag(null);
        this.settingsMenuItem.setTag(null);
        this.signOutWrapper.setTag(null);
        // Records this binding on the root so the library can find it from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.valnobex.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.valnobex.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.valnobex.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.valnobex.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.valnobex.generated.callback.OnClickListener(this, 9);
        mCallback14 = new com.valnobex.generated.callback.OnClickListener(this, 7);
        mCallback12 = new com.valnobex.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.valnobex.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.valnobex.generated.callback.OnClickListener(this, 2);
        // Sets only the full-refresh bit, so the first executeBindings attaches all listeners and
        // reads the adapter even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 means userEmail changed, 0x2 means the adapter was replaced,
                // and 0x4 means a full refresh. Every check in executeBindings includes 0x4 in its
                // mask, so this one bit refreshes everything.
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
            // ID 2 is the adapter variable, the same ID setAdapter passes to
            // notifyPropertyChanged. Any other ID returns false to tell the caller this layout
            // does not declare it. The cast throws if the value is not a MenuNavDrawerAdapter.
            if (2 == variableId) {
                setAdapter((com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setAdapter(@Nullable com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter Adapter) {
        // The field is written before the bit is set and the rebind is requested, so the following
        // rebind reads the new adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2 makes executeBindings re-read existsAbout and the email but leaves the listeners
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userEmail observable registered in executeBindings; changes
        // reported for any other local field are not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterUserEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterUserEmail(androidx.databinding.ObservableField<java.lang.String> AdapterUserEmail, int fieldId) {
        // ObservableField reports a change of its value with field ID 0; other IDs return false
        // and mark nothing dirty.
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
        // Copying and clearing under the lock means a change that arrives while binding runs sets
        // a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adapterUserEmailGet = null;
        com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter adapter = mAdapter;
        boolean adapterExistsAbout = false;
        int adapterExistsAboutViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdapterExistsAbout = false;
        androidx.databinding.ObservableField<java.lang.String> adapterUserEmail = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // existsAbout is read only when the adapter is replaced or everything is
                // invalidated. It is not observed, so a later change inside the adapter shows only
                // after setAdapter or invalidateAll. Example: an adapter whose getExistsAbout() is
                // false gives View.GONE, and a null adapter leaves the default false, also GONE.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (adapter != null) {
                        // read adapter.exists_about
                        adapterExistsAbout = adapter.getExistsAbout();
                    }
                    if(adapterExistsAbout) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(adapter.exists_about)
                    androidxDatabindingViewDataBindingSafeUnboxAdapterExistsAbout = androidx.databinding.ViewDataBinding.safeUnbox(adapterExistsAbout);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(adapter.exists_about) ? View.VISIBLE : View.GONE
                    adapterExistsAboutViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAdapterExistsAbout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The email is re-read on any of the three bits, including 0x1 when only userEmail
                // changed.
                if (adapter != null) {
                    // read adapter.userEmail
                    adapterUserEmail = adapter.getUserEmail();
                }
                // Moves the observer for local field 0 to the current adapter's userEmail, or
                // removes it when that is null, so an earlier adapter's field stops triggering
                // rebinds.
                updateRegistration(0, adapterUserEmail);
                if (adapterUserEmail != null) {
                    // read adapter.userEmail.get()
                    adapterUserEmailGet = adapterUserEmail.get();
                }
        }
        // Skipped when only userEmail changed: dirty 0x1 masked with 0x6 is 0, while 0x1 masked
        // with 0x7 still updates the text below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.aboutMenuItem.setVisibility(adapterExistsAboutViewVISIBLEViewGONE);
        }
        // Listeners are set only on a full refresh. Each click reads mAdapter afresh, so replacing
        // the adapter, which sets 0x2, needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.aboutMenuItem.setOnClickListener(mCallback15);
            this.feedbackMenuItem.setOnClickListener(mCallback12);
            this.followMenuItem.setOnClickListener(mCallback13);
            this.helpMenuItem.setOnClickListener(mCallback11);
            this.imageView2.setOnClickListener(mCallback8);
            this.legalMenuItem.setOnClickListener(mCallback14);
            this.promoCodeMenuItem.setOnClickListener(mCallback10);
            this.settingsMenuItem.setOnClickListener(mCallback9);
            this.signOutWrapper.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the adapter or its userEmail is null, adapterUserEmailGet stays null and null
            // is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, adapterUserEmailGet);
        }
    }
    /**
     * Source IDs map to views as wired in executeBindings: 1 imageView2 calls close, 2 settings, 3
     * promo code, 4 help, 5 feedback, 6 follow, 7 legal, 8 about and 9 sign out. Each case reads
     * mAdapter once into a local and does nothing when it is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // adapter
                com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // adapter
                com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.settings();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // adapter
                com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.addPromoCode();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // adapter
                com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.help();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // adapter
                com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.feedback();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // adapter
                com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.follow();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // adapter
                com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.legal();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // adapter
                com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.about();
                }
                break;
            }
            // As with the other actions, a sign-out click with no adapter set at click time is
            // dropped without effect.
            case 9: {
                // localize variables for thread safety
                // adapter
                com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.signOut();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
