/*
 * Gives typed access to the views of the fragment_all_offers_my_offers layout, among them its
 * list, search field, chips and bottom bar. It also carries three bindable variables: the offers
 * view model, an ActionWatcherBuilder for search and a click listener for the menu icon. Each
 * variable has a protected field read by its getter and an abstract setter that the concrete
 * subclass implements. Instances come from the inflate overloads or from bind on an already
 * inflated view; the overloads without a component pass DataBindingUtil's default component on.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valnobex.R;
import com.valnobex.base.databinding.bindings.edittext.ActionWatcherBuilder;
import com.valnobex.base.view.bottombar.BottomBar;
import com.valnobex.base.view.twooptionsselector.TwoOptionsSelectorView;
import com.valnobex.offers.offersList.AllOffersMyOffersViewModel;

public abstract class FragmentAllOffersMyOffersBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addReceiptButton;

  @NonNull
  public final Group allOffersGroup;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ConstraintLayout offersHeader;

  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final EditText offersSearch;

  @NonNull
  public final TwoOptionsSelectorView offersSwitchLayout;

  @NonNull
  public final Chip offlineChip;

  @NonNull
  public final Chip onlineChip;

  @NonNull
  public final ChipGroup onlineOfflineGroup;

  @Bindable
  protected AllOffersMyOffersViewModel mViewModel;

  /**
   * Held as a bindable value rather than attached to offersSearch here; getSearchActionWatcher
   * returns it unchanged, or null until it is set.
   */
  @Bindable
  protected ActionWatcherBuilder mSearchActionWatcher;

  /**
   * The menu icon's listener is kept as a binding variable; this class does not set it on menuIcon
   * itself.
   */
  @Bindable
  protected OnClickListener mMenuIconOnClickListener;

  /**
   * The twelve view arguments are stored in the same order as the public fields. _localFieldCount
   * goes to the superclass as the number of observable slots.
   */
  protected FragmentAllOffersMyOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addReceiptButton, Group allOffersGroup,
      BottomBar bottomBar, ImageView filterIcon, ImageView menuIcon, ConstraintLayout offersHeader,
      RecyclerView offersList, EditText offersSearch, TwoOptionsSelectorView offersSwitchLayout,
      Chip offlineChip, Chip onlineChip, ChipGroup onlineOfflineGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addReceiptButton = addReceiptButton;
    this.allOffersGroup = allOffersGroup;
    this.bottomBar = bottomBar;
    this.filterIcon = filterIcon;
    this.menuIcon = menuIcon;
    this.offersHeader = offersHeader;
    this.offersList = offersList;
    this.offersSearch = offersSearch;
    this.offersSwitchLayout = offersSwitchLayout;
    this.offlineChip = offlineChip;
    this.onlineChip = onlineChip;
    this.onlineOfflineGroup = onlineOfflineGroup;
  }

  /**
   * Abstract, so storing into mViewModel and scheduling any rebind is left to the concrete
   * subclass; the other two setters follow the same pattern.
   */
  public abstract void setViewModel(@Nullable AllOffersMyOffersViewModel viewModel);

  @Nullable
  public AllOffersMyOffersViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSearchActionWatcher(@Nullable ActionWatcherBuilder searchActionWatcher);

  @Nullable
  public ActionWatcherBuilder getSearchActionWatcher() {
    return mSearchActionWatcher;
  }

  public abstract void setMenuIconOnClickListener(@Nullable OnClickListener menuIconOnClickListener);

  @Nullable
  public OnClickListener getMenuIconOnClickListener() {
    return mMenuIconOnClickListener;
  }

  @NonNull
  public static FragmentAllOffersMyOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllOffersMyOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentAllOffersMyOffersBinding>inflateInternal(inflater, R.layout.fragment_all_offers_my_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllOffersMyOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllOffersMyOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentAllOffersMyOffersBinding>inflateInternal(inflater, R.layout.fragment_all_offers_my_offers, null, false, component);
  }

  public static FragmentAllOffersMyOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllOffersMyOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from fragment_all_offers_my_offers, whose id is passed along
    // to bind.
    return (FragmentAllOffersMyOffersBinding)bind(component, view, R.layout.fragment_all_offers_my_offers);
  }
}
