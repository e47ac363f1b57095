/*
 * Holds the views and the email validator variable of the join layout, and offers factories that
 * inflate or bind R.layout.fragment_join. Each factory ends in ViewDataBinding.inflateInternal or
 * its bind helper, which build the concrete subclass. That subclass fills the final view fields
 * through the constructor and implements setEmailValidator, which stores the validator and
 * schedules a binding pass. Callers read the view fields directly and read the validator back
 * through getEmailValidator.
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
import com.valnobex.base.validation.InputValidator;
import com.valnobex.base.view.actionbar.ActionBarView;

public abstract class FragmentJoinBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final TextView enterYourEmailTextView;

  @NonNull
  public final MaterialButton goButton;

  @NonNull
  public final ImageView logoImage;

  /**
   * Written by setEmailValidator in the subclass and read by its binding pass; it is null until a
   * validator is set.
   */
  @Bindable
  protected InputValidator<String> mEmailValidator;

  protected FragmentJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, TextView agreementTextView, TextView enterYourEmailTextView,
      MaterialButton goButton, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.agreementTextView = agreementTextView;
    this.enterYourEmailTextView = enterYourEmailTextView;
    this.goButton = goButton;
    this.logoImage = logoImage;
  }

  /**
   * Implementations must store the validator in mEmailValidator before requesting a rebind,
   * because the binding pass reads that field and not the argument.
   */
  public abstract void setEmailValidator(
      @Nullable InputValidator<String> emailValidator);

  @Nullable
  public InputValidator<String> getEmailValidator() {
    return mEmailValidator;
  }

  @NonNull
  public static FragmentJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil; the concrete binding checks at
    // construction that a component is present.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through, so when it is true the inflater adds the new root to
    // parent.
    return ViewDataBinding.<FragmentJoinBinding>inflateInternal(inflater, R.layout.fragment_join, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is never attached; the
    // caller must add it.
    return ViewDataBinding.<FragmentJoinBinding>inflateInternal(inflater, R.layout.fragment_join, null, false, component);
  }

  public static FragmentJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_join layout for this cast to hold.
    return (FragmentJoinBinding)bind(component, view, R.layout.fragment_join);
  }
}
