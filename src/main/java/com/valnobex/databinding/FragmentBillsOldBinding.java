/*
 * Declares the typed view references and the two bindable variables for the fragment_bills_old
 * layout, plus static entry points that inflate that layout or bind an existing view to it. Every
 * inflate and bind path goes through ViewDataBinding with R.layout.fragment_bills_old. Because the
 * class is abstract, the object returned is a concrete subclass that implements the two setters.
 * The overloads without a component fall back to DataBindingUtil's default component.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.base.view.bottombar.BottomBar;
import com.valnobex.base.view.ring.RingView;
import com.valnobex.dashboard.base.DashboardActivityViewModel;
import com.valnobex.dashboard.fragment.bills.old.OldBillsFragmentViewModel;

public abstract class FragmentBillsOldBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final TextView availableHeader;

  @NonNull
  public final TextView availableMoney;

  @NonNull
  public final ConstraintLayout billersHeader;

  @NonNull
  public final TextView billsHeaderText;

  @NonNull
  public final TextView billsHeaderTip;

  @NonNull
  public final RecyclerView billsList;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final Group hasPaymentHistoryGroup;

  @NonNull
  public final Button historyButton;

  @NonNull
  public final View lineToAvailableBills;

  @NonNull
  public final ImageView loaderIcon;

  /**
   * Holds the binding of an included card layout rather than a plain view, so the card's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutCardHeaderAndContentBinding lowAvailableAlert;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout noBillsLayout;

  @NonNull
  public final RingView ringView;

  @NonNull
  public final FrameLayout topPanel;

  @NonNull
  public final TextView totalHeader;

  @NonNull
  public final TextView totalMoney;

  /**
   * These bindable fields are never written in this class. They are only read by the getters
   * below.
   */
  @Bindable
  protected DashboardActivityViewModel mParentViewModel;

  @Bindable
  protected OldBillsFragmentViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding and gives the number of observable
   * inputs the subclass tracks. Each view argument is stored once in a final field.
   */
  protected FragmentBillsOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addButton, TextView availableHeader, TextView availableMoney,
      ConstraintLayout billersHeader, TextView billsHeaderText, TextView billsHeaderTip,
      RecyclerView billsList, BottomBar bottomBar, Group hasPaymentHistoryGroup,
      Button historyButton, View lineToAvailableBills,
      ImageView loaderIcon, LayoutCardHeaderAndContentBinding lowAvailableAlert, ImageView menuIcon,
      LinearLayout noBillsLayout, RingView ringView, FrameLayout topPanel, TextView totalHeader,
      TextView totalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.availableHeader = availableHeader;
    this.availableMoney = availableMoney;
    this.billersHeader = billersHeader;
    this.billsHeaderText = billsHeaderText;
    this.billsHeaderTip = billsHeaderTip;
    this.billsList = billsList;
    this.bottomBar = bottomBar;
    this.hasPaymentHistoryGroup = hasPaymentHistoryGroup;
    this.historyButton = historyButton;
    this.lineToAvailableBills = lineToAvailableBills;
    this.loaderIcon = loaderIcon;
    this.lowAvailableAlert = lowAvailableAlert;
    this.menuIcon = menuIcon;
    this.noBillsLayout = noBillsLayout;
    this.ringView = ringView;
    this.topPanel = topPanel;
    this.totalHeader = totalHeader;
    this.totalMoney = totalMoney;
  }

  public abstract void setParentViewModel(@Nullable DashboardActivityViewModel parentViewModel);

  @Nullable
  public DashboardActivityViewModel getParentViewModel() {
    // Returns whatever is in mParentViewModel, which stays null until a subclass assigns it.
    return mParentViewModel;
  }

  public abstract void setViewModel(@Nullable OldBillsFragmentViewModel viewModel);

  @Nullable
  public OldBillsFragmentViewModel getViewModel() {
    // Returns the current mViewModel, which is null until a subclass assigns it.
    return mViewModel;
  }

  @NonNull
  public static FragmentBillsOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's XML layout params are not
    // applied until the view is added to a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // An explicit component replaces the default one. The non-deprecated overloads delegate to
    // these.
    return ViewDataBinding.<FragmentBillsOldBinding>inflateInternal(inflater, R.layout.fragment_bills_old, null, false, component);
  }

  @NonNull
  public static FragmentBillsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentBillsOldBinding>inflateInternal(inflater, R.layout.fragment_bills_old, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillsOldBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillsOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped result of bind is cast to this type, so the view must come from the
    // fragment_bills_old layout.
    return (FragmentBillsOldBinding)bind(component, view, R.layout.fragment_bills_old);
  }
}
