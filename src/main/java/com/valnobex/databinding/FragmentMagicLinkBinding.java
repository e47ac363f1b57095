/*
 * Holds the views and the view model variable of the magic link layout, with factories that
 * inflate or bind R.layout.fragment_magic_link through ViewDataBinding helpers. A concrete
 * subclass supplies the action bar, text view, logo and two buttons through the constructor and
 * implements setViewModel. Callers read the views directly, and getViewModel returns whatever was
 * last stored in mViewModel.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;
import com.valnobex.initial.magiclink.MagicLinkFragmentViewModel;

public abstract class FragmentMagicLinkBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView checkYourMailboxTextView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton openMailboxButton;

  @NonNull
  public final MaterialButton resendLinkButton;

  /**
   * Null until it is set; getViewModel returns it as it is.
   */
  @Bindable
  protected MagicLinkFragmentViewModel mViewModel;

  /**
   * _localFieldCount comes from the subclass and tells the base class how many observables it may
   * register.
   */
  protected FragmentMagicLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, TextView checkYourMailboxTextView, ImageView logoImage,
      MaterialButton openMailboxButton, MaterialButton resendLinkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.checkYourMailboxTextView = checkYourMailboxTextView;
    this.logoImage = logoImage;
    this.openMailboxButton = openMailboxButton;
    this.resendLinkButton = resendLinkButton;
  }

  public abstract void setViewModel(@Nullable MagicLinkFragmentViewModel viewModel);

  @Nullable
  public MagicLinkFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMagicLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMagicLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflater adds the new root to parent.
    return ViewDataBinding.<FragmentMagicLinkBinding>inflateInternal(inflater, R.layout.fragment_magic_link, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMagicLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMagicLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root stays detached and gets no parent layout params.
    return ViewDataBinding.<FragmentMagicLinkBinding>inflateInternal(inflater, R.layout.fragment_magic_link, null, false, component);
  }

  public static FragmentMagicLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMagicLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_magic_link layout for this cast to hold.
    return (FragmentMagicLinkBinding)bind(component, view, R.layout.fragment_magic_link);
  }
}
