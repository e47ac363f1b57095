/*
 * Holds the views and the view model variable of the initial login layout, with factories that
 * inflate or bind R.layout.fragment_login_initial through ViewDataBinding helpers. The concrete
 * subclass supplies the spinner, logo and two buttons through the constructor. It implements
 * setViewModel, which stores mViewModel and schedules a binding pass that reads the model's
 * observables. Callers read the view fields directly and read the model back through getViewModel.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.initial.logininitial.LoginInitialFragmentViewModel;

public abstract class FragmentLoginInitialBinding extends ViewDataBinding {
  @NonNull
  public final Spinner apiSelection;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final MaterialButton confirmApiButton;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Read by the subclass's binding pass and by its spinner callback; while it is null, both of
   * them skip the model.
   */
  @Bindable
  protected LoginInitialFragmentViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks for change callbacks.
   */
  protected FragmentLoginInitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner apiSelection, ImageView appLogo, MaterialButton confirmApiButton,
      MaterialButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apiSelection = apiSelection;
    this.appLogo = appLogo;
    this.confirmApiButton = confirmApiButton;
    this.nextButton = nextButton;
  }

  public abstract void setViewModel(@Nullable LoginInitialFragmentViewModel viewModel);

  @Nullable
  public LoginInitialFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; the subclass requires one, because it sets the spinner selection
    // through one of the component's adapters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginInitialBinding>inflateInternal(inflater, R.layout.fragment_login_initial, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLoginInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentLoginInitialBinding>inflateInternal(inflater, R.layout.fragment_login_initial, null, false, component);
  }

  public static FragmentLoginInitialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginInitialBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_login_initial layout for this cast to hold.
    return (FragmentLoginInitialBinding)bind(component, view, R.layout.fragment_login_initial);
  }
}
