/*
 * Declares the data-bound form of the payment step that shows available money. It holds public
 * references to the eight views the layout exposes and two bindable variables: a payment amount
 * input filter and the parent navigation view model. The setters are abstract, so a concrete
 * subclass decides how a new value reaches the views, while the getters only return the protected
 * fields. Every inflate and bind overload ends in a ViewDataBinding helper with the
 * fragment_payment_step_available layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.valnobex.base.view.paymentdetails.PaymentDetailsView;
import com.valnobex.base.view.validation.edittext.normal.EditTextValidationView;
import com.valnobex.payment.make.PaymentNavigationViewModel;
import com.valnobex.payment.make.steps.available.PaymentAmountInputFilter;

public abstract class FragmentPaymentStepAvailableBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView availableMoneyAmount;

  @NonNull
  public final TextView availableMoneyText;

  @NonNull
  public final MaterialButton buttonZeroNext;

  @NonNull
  public final EditTextValidationView paymentAmountValidator;

  @NonNull
  public final PaymentDetailsView paymentDetailsView;

  @NonNull
  public final TextView textViewAgreement;

  @NonNull
  public final TextView textViewPayThisBill;

  /**
   * This field is filled by the subclass setter and returned unchanged by
   * getPaymentAmountInputFilter; it is null until something is set.
   */
  @Bindable
  protected PaymentAmountInputFilter mPaymentAmountInputFilter;

  @Bindable
  protected PaymentNavigationViewModel mParentViewModel;

  /**
   * The view arguments arrive already located in the inflated layout and are stored as given.
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected FragmentPaymentStepAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar, TextView availableMoneyAmount,
      TextView availableMoneyText, MaterialButton buttonZeroNext,
      EditTextValidationView paymentAmountValidator, PaymentDetailsView paymentDetailsView,
      TextView textViewAgreement, TextView textViewPayThisBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.availableMoneyAmount = availableMoneyAmount;
    this.availableMoneyText = availableMoneyText;
    this.buttonZeroNext = buttonZeroNext;
    this.paymentAmountValidator = paymentAmountValidator;
    this.paymentDetailsView = paymentDetailsView;
    this.textViewAgreement = textViewAgreement;
    this.textViewPayThisBill = textViewPayThisBill;
  }

  public abstract void setPaymentAmountInputFilter(@Nullable
      PaymentAmountInputFilter paymentAmountInputFilter);

  @Nullable
  public PaymentAmountInputFilter getPaymentAmountInputFilter() {
    return mPaymentAmountInputFilter;
  }

  public abstract void setParentViewModel(
      @Nullable PaymentNavigationViewModel parentViewModel);

  @Nullable
  public PaymentNavigationViewModel getParentViewModel() {
    return mParentViewModel;
  }

  @NonNull
  public static FragmentPaymentStepAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. root supplies layout params and,
    // when attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentStepAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentStepAvailableBinding>inflateInternal(inflater, R.layout.fragment_payment_step_available, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentStepAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentStepAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentPaymentStepAvailableBinding>inflateInternal(inflater, R.layout.fragment_payment_step_available, null, false, component);
  }

  public static FragmentPaymentStepAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentStepAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_payment_step_available, because the
    // base bind picks the binding class by that layout id.
    return (FragmentPaymentStepAvailableBinding)bind(component, view, R.layout.fragment_payment_step_available);
  }
}
