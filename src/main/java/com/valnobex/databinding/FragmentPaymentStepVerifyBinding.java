/*
 * Exposes the views of the fragment_payment_step_verify layout as public final fields and holds
 * the PaymentNavigationViewModel bound to them. The static inflate and bind methods create
 * instances through ViewDataBinding, which looks up the implementation registered for that layout
 * id. Callers then hand the view model to setParentViewModel, which the subclass implements by
 * storing it and scheduling a rebind.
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

public abstract class FragmentPaymentStepVerifyBinding extends ViewDataBinding {
    @NonNull
    public final ActionBarView actionBar;
    @NonNull
    public final ConstraintLayout constraintLayoutFragmentPaymentStepVerify;
    @NonNull
    public final MaterialButton fragmentPaymentStepVerifyButtonFinish;
    @NonNull
    public final PaymentDetailsView paymentDetailsView;
    @NonNull
    public final TextView textViewPaymentVerify;
    @NonNull
    public final TextView textViewPaymentVerifyTip;
    @Bindable
    protected PaymentNavigationViewModel mParentViewModel;

    /**
     * The view arguments come from the subclass's slot array. _localFieldCount sizes the
     * observable registrations the superclass keeps.
     */
    protected FragmentPaymentStepVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ActionBarView actionBar, ConstraintLayout constraintLayoutFragmentPaymentStepVerify,
        MaterialButton fragmentPaymentStepVerifyButtonFinish, PaymentDetailsView paymentDetailsView,
        TextView textViewPaymentVerify, TextView textViewPaymentVerifyTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.constraintLayoutFragmentPaymentStepVerify = constraintLayoutFragmentPaymentStepVerify;
        this.fragmentPaymentStepVerifyButtonFinish = fragmentPaymentStepVerifyButtonFinish;
        this.paymentDetailsView = paymentDetailsView;
        this.textViewPaymentVerify = textViewPaymentVerify;
        this.textViewPaymentVerifyTip = textViewPaymentVerifyTip;
    }

    /**
     * The implementation stores the value and requests a rebind; passing null clears the bound
     * amount and details.
     */
    public abstract void setParentViewModel(@Nullable PaymentNavigationViewModel parentViewModel);

    @Nullable
    public PaymentNavigationViewModel getParentViewModel() {
        return mParentViewModel;
    }

    @NonNull
    public static FragmentPaymentStepVerifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null unless one was
        // installed there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaymentStepVerifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. root supplies layout params, and the view
        // is attached to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentPaymentStepVerifyBinding>inflateInternal(inflater, R.layout.fragment_payment_step_verify, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPaymentStepVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaymentStepVerifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the inflated view is neither attached nor given layout params from one.
        return ViewDataBinding.<FragmentPaymentStepVerifyBinding>inflateInternal(inflater, R.layout.fragment_payment_step_verify, null, false, component);
    }
    @NonNull
    public static FragmentPaymentStepVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaymentStepVerifyBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an already inflated view. The cast assumes the view was inflated from
        // fragment_payment_step_verify.
        return (FragmentPaymentStepVerifyBinding)bind(component, view, R.layout.fragment_payment_step_verify);
    }
}
