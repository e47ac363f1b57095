/*
 * Declares the abstract data-binding class for the fingerprint-enable layout: seven typed child
 * views plus a bindable view model. Concrete work such as applying the model to views is left to
 * subclasses through setViewModel and the ViewDataBinding machinery. The static inflate and bind
 * overloads pass a binding component, either the default one from DataBindingUtil or one the
 * caller supplies, into ViewDataBinding's inflateInternal or bind together with
 * R.layout.fragment_enable_finerprint. Those calls create the binding object.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;
import com.valnobex.initial.signup.fingerprint.EnableFingerprintFragmentViewModel;

public abstract class FragmentEnableFinerprintBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final ImageView fingerprintAccount;

  @NonNull
  public final TextView fingerprintEnableLabel;

  @NonNull
  public final Guideline fingerprintGuideLine;

  @NonNull
  public final TextView fingerprintHeader;

  @NonNull
  public final SwitchCompat fingerprintSwitch;

  @NonNull
  public final MaterialButton nextStepButton;

  /**
   * Holds the model the bound expressions read. Subclasses assign it in setViewModel, and
   * getViewModel returns it unchanged, so it is null until a model is set.
   */
  @Bindable
  protected EnableFingerprintFragmentViewModel mViewModel;

  /**
   * Called by subclasses with the root view and how many observable local fields they track. The
   * child views are passed in rather than looked up here.
   */
  protected FragmentEnableFinerprintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar, ImageView fingerprintAccount,
      TextView fingerprintEnableLabel, Guideline fingerprintGuideLine, TextView fingerprintHeader,
      SwitchCompat fingerprintSwitch, MaterialButton nextStepButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.fingerprintAccount = fingerprintAccount;
    this.fingerprintEnableLabel = fingerprintEnableLabel;
    this.fingerprintGuideLine = fingerprintGuideLine;
    this.fingerprintHeader = fingerprintHeader;
    this.fingerprintSwitch = fingerprintSwitch;
    this.nextStepButton = nextStepButton;
  }

  /**
   * Abstract so the generated subclass can record the model and schedule a rebind; passing null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable EnableFingerprintFragmentViewModel viewModel);

  @Nullable
  public EnableFingerprintFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEnableFinerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which forwards to the deprecated overload that takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnableFinerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. The binding type created for it is decided inside
    // ViewDataBinding's inflateInternal, not in this class.
    return ViewDataBinding.<FragmentEnableFinerprintBinding>inflateInternal(inflater, R.layout.fragment_enable_finerprint, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnableFinerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: it ends in inflateInternal with a null root and attach false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnableFinerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnableFinerprintBinding>inflateInternal(inflater, R.layout.fragment_enable_finerprint, null, false, component);
  }

  public static FragmentEnableFinerprintBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnableFinerprintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result to this class.
    return (FragmentEnableFinerprintBinding)bind(component, view, R.layout.fragment_enable_finerprint);
  }
}
