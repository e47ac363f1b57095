/*
 * Abstract data-binding base for the wallet layout. It keeps final references to the screen's
 * views, a nested binding for the messages indicator, and bindable slots for two view models and
 * five click listeners. The slots are written only through abstract setters that concrete
 * subclasses implement, while the getters here just read the protected fields. Every static
 * inflate and bind overload ends in ViewDataBinding with the wallet layout id and either a
 * caller-supplied or the default binding component, and the result is cast to this type.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.valnobex.R;
import com.valnobex.base.view.bottombar.BottomBar;
import com.valnobex.base.view.ring.RingView;
import com.valnobex.dashboard.base.DashboardActivityViewModel;
import com.valnobex.dashboard.fragment.wallet.WalletFragmentViewModel;

public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final TextView availableUnitsLabel;

  @NonNull
  public final TextView availableUnitsValue;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Guidelines are invisible ConstraintLayout anchors that other views are positioned against.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialButton historyButton;

  @NonNull
  public final ImageView menuIcon;

  /**
   * A binding object rather than a view; its own views are reached through its fields.
   */
  @NonNull
  public final LayoutMessagesNotificationIndicatorBinding messagesIndicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView pendingUnitsLabel;

  @NonNull
  public final TextView pendingUnitsValue;

  @NonNull
  public final RingView ringView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  /**
   * Protected so subclass setters can store into it; getViewModel returns whatever was last stored
   * there.
   */
  @Bindable
  protected WalletFragmentViewModel mViewModel;

  @Bindable
  protected DashboardActivityViewModel mParentViewModel;

  /**
   * Each listener slot holds a handler that a subclass applies to the layout; the getters return
   * the stored listener, not one read back from a view.
   */
  @Bindable
  protected View.OnClickListener mOnHistoryClicked;

  @Bindable
  protected View.OnClickListener mOnAddReceipt;

  @Bindable
  protected View.OnClickListener mOnPendingUnitsClicked;

  @Bindable
  protected View.OnClickListener mOnAvailableUnitsClicked;

  @Bindable
  protected View.OnClickListener mOnMessageNotificationIndicatorClicked;

  /**
   * Protected so only subclasses construct it, passing views already found in the inflated layout;
   * the first three arguments go unchanged to ViewDataBinding.
   */
  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addButton, TextView availableUnitsLabel, TextView availableUnitsValue,
      BottomBar bottomBar, Guideline endGuideline, MaterialButton historyButton,
      ImageView menuIcon, LayoutMessagesNotificationIndicatorBinding messagesIndicator,
      ViewPager2 pager, TextView pendingUnitsLabel, TextView pendingUnitsValue,
      RingView ringView, Guideline startGuideline, TabLayout tabDots, TextView totalLabel,
      TextView totalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.availableUnitsLabel = availableUnitsLabel;
    this.availableUnitsValue = availableUnitsValue;
    this.bottomBar = bottomBar;
    this.endGuideline = endGuideline;
    this.historyButton = historyButton;
    this.menuIcon = menuIcon;
    this.messagesIndicator = messagesIndicator;
    this.pager = pager;
    this.pendingUnitsLabel = pendingUnitsLabel;
    this.pendingUnitsValue = pendingUnitsValue;
    this.ringView = ringView;
    this.startGuideline = startGuideline;
    this.tabDots = tabDots;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
  }

  /**
   * Abstract, so how a new view model reaches the views is decided by the subclass; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable WalletFragmentViewModel viewModel);

  @Nullable
  public WalletFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setParentViewModel(@Nullable DashboardActivityViewModel parentViewModel);

  @Nullable
  public DashboardActivityViewModel getParentViewModel() {
    return mParentViewModel;
  }

  public abstract void setOnHistoryClicked(@Nullable View.OnClickListener onHistoryClicked);

  @Nullable
  public View.OnClickListener getOnHistoryClicked() {
    return mOnHistoryClicked;
  }

  public abstract void setOnAddReceipt(@Nullable View.OnClickListener onAddReceipt);

  @Nullable
  public View.OnClickListener getOnAddReceipt() {
    return mOnAddReceipt;
  }

  public abstract void setOnPendingUnitsClicked(@Nullable View.OnClickListener onPendingUnitsClicked);

  @Nullable
  public View.OnClickListener getOnPendingUnitsClicked() {
    return mOnPendingUnitsClicked;
  }

  public abstract void setOnAvailableUnitsClicked(@Nullable View.OnClickListener onAvailableUnitsClicked);

  @Nullable
  public View.OnClickListener getOnAvailableUnitsClicked() {
    return mOnAvailableUnitsClicked;
  }

  public abstract void setOnMessageNotificationIndicatorClicked(
      @Nullable View.OnClickListener onMessageNotificationIndicatorClicked);

  @Nullable
  public View.OnClickListener getOnMessageNotificationIndicatorClicked() {
    return mOnMessageNotificationIndicatorClicked;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which is null unless an app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the wallet layout and returns the binding mapped to it, typed by
    // the explicit generic argument.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, this path always inflates with no root and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
  }

  public static FragmentWalletBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the same default component as the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind finds the binding for the wallet layout on this view; the cast throws
    // ClassCastException if that binding is of another type.
    return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
  }
}
