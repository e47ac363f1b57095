/*
 * Declares the view fields and bindable variables for the fragment_purchase layout. The variables
 * are a PurchaseFragmentViewModel, a DashboardActivityViewModel and a click listener for the
 * filters. Each variable has a getter here and an abstract setter left to the layout's
 * implementation class. Instances come from the static inflate and bind methods, which go through
 * ViewDataBinding using the layout id. The exposed views include the filter toggles, the purchases
 * list, the empty-receipts layout and the bottom bar.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.base.view.bottombar.BottomBar;
import com.valnobex.dashboard.base.DashboardActivityViewModel;
import com.valnobex.dashboard.fragment.purchase.PurchaseFragmentViewModel;

public abstract class FragmentPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final BottomBar bottomBar;
    @NonNull
    public final HorizontalScrollView filters;
    @NonNull
    public final ImageView filtersIcon;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView loaderIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ConstraintLayout noReceiptsLayout;
    @NonNull
    public final ToggleButton orderConfirmationsSelect;
    @NonNull
    public final RecyclerView purchasesList;
    @NonNull
    public final ToggleButton receiptSelect;
    @NonNull
    public final ToggleButton shoppingSelect;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final FrameLayout topPanel;
    @Bindable
    protected PurchaseFragmentViewModel mViewModel;
    @Bindable
    protected DashboardActivityViewModel mParentViewModel;
    /**
     * Returned by getFiltersOnClickListener; null until an implementation of
     * setFiltersOnClickListener assigns it.
     */
    @Bindable
    protected View.OnClickListener mFiltersOnClickListener;

    /**
     * Receives each view from the subclass after the layout is mapped. The argument order must
     * match the subclass's call: three ToggleButtons and four ImageViews share types, so a swapped
     * pair would still compile.
     */
    protected FragmentPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton addButton, BottomBar bottomBar, HorizontalScrollView filters,
        ImageView filtersIcon, ImageView imageView4, ImageView loaderIcon, ImageView menuIcon,
        ConstraintLayout noReceiptsLayout, ToggleButton orderConfirmationsSelect,
        RecyclerView purchasesList, ToggleButton receiptSelect, ToggleButton shoppingSelect,
        TextView textView3, FrameLayout topPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.bottomBar = bottomBar;
        this.filters = filters;
        this.filtersIcon = filtersIcon;
        this.imageView4 = imageView4;
        this.loaderIcon = loaderIcon;
        this.menuIcon = menuIcon;
        this.noReceiptsLayout = noReceiptsLayout;
        this.orderConfirmationsSelect = orderConfirmationsSelect;
        this.purchasesList = purchasesList;
        this.receiptSelect = receiptSelect;
        this.shoppingSelect = shoppingSelect;
        this.textView3 = textView3;
        this.topPanel = topPanel;
    }

    /**
     * Abstract, so each layout implementation decides how the new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable PurchaseFragmentViewModel viewModel);

    @Nullable
    public PurchaseFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setParentViewModel(@Nullable DashboardActivityViewModel parentViewModel);

    @Nullable
    public DashboardActivityViewModel getParentViewModel() {
        return mParentViewModel;
    }

    public abstract void setFiltersOnClickListener(@Nullable View.OnClickListener filtersOnClickListener);

    @Nullable
    public View.OnClickListener getFiltersOnClickListener() {
        return mFiltersOnClickListener;
    }

    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was installed
        // there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_purchase and returns the binding registered for it,
        // attaching to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, null, false, component);
    }
    @NonNull
    public static FragmentPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_purchase.
        return (FragmentPurchaseBinding)bind(component, view, R.layout.fragment_purchase);
    }
}
