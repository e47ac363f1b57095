/*
 * Data-binding class for the activity_dashboard layout. It holds the drawer view and two bindable
 * variables, the view model and the nav drawer adapter. Every static inflate or bind method ends
 * in ViewDataBinding's inflateInternal or bind with that layout id. They use the default binding
 * component unless one is passed. Subclasses implement the setters, and the getters return the
 * protected fields.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valnobex.R;
import com.valnobex.dashboard.base.DashboardActivityViewModel;
import com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dashboardDrawer;

  /**
   * Returned by getViewModel(); the value is supplied through the abstract setViewModel.
   */
  @Bindable
  protected DashboardActivityViewModel mViewModel;

  @Bindable
  protected MenuNavDrawerAdapter mMenuNavDrawerAdapter;

  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dashboardDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardDrawer = dashboardDrawer;
  }

  public abstract void setViewModel(@Nullable DashboardActivityViewModel viewModel);

  @Nullable
  public DashboardActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMenuNavDrawerAdapter(@Nullable MenuNavDrawerAdapter menuNavDrawerAdapter);

  @Nullable
  public MenuNavDrawerAdapter getMenuNavDrawerAdapter() {
    return mMenuNavDrawerAdapter;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached to any parent.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view against the activity_dashboard layout id.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
