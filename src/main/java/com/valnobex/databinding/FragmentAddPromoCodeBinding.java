/*
 * Declares the typed view holder for the add-promo-code layout. It keeps five non-null view
 * references, including the code entry field and its surrounding input layout, and a bindable view
 * model slot. Static factories inflate fragment_add_promo_code or attach to an existing root view.
 * Each non-deprecated overload passes DataBindingUtil's default component to its deprecated
 * counterpart. The subclass's setViewModel decides how the view model reaches the views.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;
import com.valnobex.purchase.promocodes.add.AddPromoCodeFragmentViewModel;

public abstract class FragmentAddPromoCodeBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final MaterialButton activationButton;

  @NonNull
  public final TextInputEditText enterPromoCode;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextInputLayout promoCodeInput;

  /**
   * Stores the view model last handed to setViewModel; getViewModel returns it, and it is null
   * until one is set.
   */
  @Bindable
  protected AddPromoCodeFragmentViewModel mViewModel;

  /**
   * Stores the located views unchanged; _localFieldCount reserves that many observable
   * registration slots in ViewDataBinding.
   */
  protected FragmentAddPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, MaterialButton activationButton, TextInputEditText enterPromoCode,
      TextView headerTextView, TextInputLayout promoCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.activationButton = activationButton;
    this.enterPromoCode = enterPromoCode;
    this.headerTextView = headerTextView;
    this.promoCodeInput = promoCodeInput;
  }

  public abstract void setViewModel(@Nullable AddPromoCodeFragmentViewModel viewModel);

  @Nullable
  public AddPromoCodeFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPromoCodeBinding>inflateInternal(inflater, R.layout.fragment_add_promo_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentAddPromoCodeBinding>inflateInternal(inflater, R.layout.fragment_add_promo_code, null, false, component);
  }

  public static FragmentAddPromoCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAddPromoCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the given view, which is expected to be the root of a fragment_add_promo_code
    // hierarchy, and casts the result to this type.
    return (FragmentAddPromoCodeBinding)bind(component, view, R.layout.fragment_add_promo_code);
  }
}
