/*
 * Declares the typed view holder for the add-bill screen layout. It keeps seven non-null view
 * references, fixed at construction, and a bindable view model slot. Static factories either
 * inflate fragment_add_bill or attach to an existing view. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin, which delegates to
 * ViewDataBinding's inflateInternal or bind with the layout id. A subclass supplies setViewModel,
 * which decides how a new view model reaches the views.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;
import com.valnobex.base.view.twooptionsselector.TwoOptionsSelectorView;
import com.valnobex.base.view.validation.edittext.normal.EditTextValidationView;
import com.valnobex.bill.add.AddBillFragmentViewModel;

/**
 * Callers use these public view fields directly, while setViewModel and all rebinding work are
 * left to a subclass.
 */
public abstract class FragmentAddBillBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final MaterialButton addBillerButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final EditTextValidationView ibanNumberEditText;

  @NonNull
  public final TwoOptionsSelectorView localDetailsIbanSelector;

  @NonNull
  public final LinearLayout localDetailsLayoutForm;

  @NonNull
  public final EditTextValidationView textInputLayout;

  /**
   * Holds the view model last passed to setViewModel, and getViewModel returns it as is; it is
   * null until one is set.
   */
  @Bindable
  protected AddBillFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable registration slots to reserve. The
   * views arrive already located in the inflated hierarchy and are stored unchanged.
   */
  protected FragmentAddBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, MaterialButton addBillerButton, TextView header,
      EditTextValidationView ibanNumberEditText, TwoOptionsSelectorView localDetailsIbanSelector,
      LinearLayout localDetailsLayoutForm, EditTextValidationView textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.addBillerButton = addBillerButton;
    this.header = header;
    this.ibanNumberEditText = ibanNumberEditText;
    this.localDetailsIbanSelector = localDetailsIbanSelector;
    this.localDetailsLayoutForm = localDetailsLayoutForm;
    this.textInputLayout = textInputLayout;
  }

  public abstract void setViewModel(@Nullable AddBillFragmentViewModel viewModel);

  @Nullable
  public AddBillFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBillBinding>inflateInternal(inflater, R.layout.fragment_add_bill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a container and must be added by the caller.
    return ViewDataBinding.<FragmentAddBillBinding>inflateInternal(inflater, R.layout.fragment_add_bill, null, false, component);
  }

  public static FragmentAddBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAddBillBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the given view, which is expected to be the root of an inflated fragment_add_bill
    // hierarchy, and casts the result to this type.
    return (FragmentAddBillBinding)bind(component, view, R.layout.fragment_add_bill);
  }
}
