/*
 * Declares the data-binding base for fragment_forget_pin: three views as final fields, plus a
 * view-model slot that the generated subclass fills through setViewModel. Every static inflate and
 * bind overload routes into ViewDataBinding and casts the result to this type. Each one uses
 * either the default binding component from DataBindingUtil or one passed explicitly.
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
import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;
import com.valnobex.menu.settings.forgetpin.ForgetPinFragmentViewModel;

public abstract class FragmentForgetPinBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView emailHintTextView;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Written by the subclass's setViewModel. getViewModel only reads it and returns null until one
   * is set.
   */
  @Bindable
  protected ForgetPinFragmentViewModel mViewModel;

  protected FragmentForgetPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, TextView emailHintTextView, MaterialButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.emailHintTextView = emailHintTextView;
    this.nextButton = nextButton;
  }

  public abstract void setViewModel(@Nullable ForgetPinFragmentViewModel viewModel);

  @Nullable
  public ForgetPinFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentForgetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, honouring root and
    // attachToRoot as LayoutInflater does.
    return ViewDataBinding.<FragmentForgetPinBinding>inflateInternal(inflater, R.layout.fragment_forget_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgetPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil. The Impl rejects a null
    // component, so one must be registered before inflating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetPinBinding>inflateInternal(inflater, R.layout.fragment_forget_pin, null, false, component);
  }

  public static FragmentForgetPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgetPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells data binding which generated class to
    // create for it.
    return (FragmentForgetPinBinding)bind(component, view, R.layout.fragment_forget_pin);
  }
}
