/*
 * Declares the data-bound form of the payment confirmation step. It holds final references to the
 * eight views it exposes, including the edit and pay buttons, plus one bindable variable, the
 * parent navigation view model. setParentViewModel is abstract, so a concrete subclass decides how
 * a new view model reaches the views; getParentViewModel returns the protected field as it stands.
 * All inflate and bind overloads end in ViewDataBinding helpers with the
 * fragment_payment_step_confirm layout. Those without a component argument use DataBindingUtil's
 * default component.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;
import com.valnobex.base.view.paymentdetails.PaymentDetailsView;
import com.valnobex.payment.make.PaymentNavigationViewModel;

public abstract class FragmentPaymentStepConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutPaymentConfirm;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final PaymentDetailsView paymentDetailsView;

  @NonNull
  public final TextView textViewConfirmClickPay;

  @NonNull
  public final TextView textViewPaymentConfirm;

  @NonNull
  public final TextView textViewValueMoney;

  /**
   * This field is null until assigned, and the getter returns whatever value it currently holds.
   */
  @Bindable
  protected PaymentNavigationViewModel mParentViewModel;

  /**
   * The views arrive already located in the inflated layout and are stored as given.
   * _localFieldCount goes to the base class as the number of observable fields the subclass
   * watches.
   */
  protected FragmentPaymentStepConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar,
      ConstraintLayout constraintLayoutPaymentConfirm, MaterialButton editButton,
      MaterialButton payButton, PaymentDetailsView paymentDetailsView,
      TextView textViewConfirmClickPay, TextView textViewPaymentConfirm,
      TextView textViewValueMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.constraintLayoutPaymentConfirm = constraintLayoutPaymentConfirm;
    this.editButton = editButton;
    this.payButton = payButton;
    this.paymentDetailsView = paymentDetailsView;
    this.textViewConfirmClickPay = textViewConfirmClickPay;
    this.textViewPaymentConfirm = textViewPaymentConfirm;
    this.textViewValueMoney = textViewValueMoney;
  }

  public abstract void setParentViewModel(@Nullable PaymentNavigationViewModel parentViewModel);

  @Nullable
  public PaymentNavigationViewModel getParentViewModel() {
    return mParentViewModel;
  }

  @NonNull
  public static FragmentPaymentStepConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. root supplies layout params and,
    // when attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentStepConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentStepConfirmBinding>inflateInternal(inflater, R.layout.fragment_payment_step_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentStepConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentStepConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a view hierarchy.
    return ViewDataBinding.<FragmentPaymentStepConfirmBinding>inflateInternal(inflater, R.layout.fragment_payment_step_confirm, null, false, component);
  }

  public static FragmentPaymentStepConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentStepConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of fragment_payment_step_confirm, since the
    // base bind chooses the binding class by that layout id.
    return (FragmentPaymentStepConfirmBinding)bind(component, view, R.layout.fragment_payment_step_confirm);
  }
}
