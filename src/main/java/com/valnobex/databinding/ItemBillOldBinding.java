/*
 * Declares the binding type for the item_bill_old layout: a payButton view and two bindable
 * variables, a bill entity and an old-bills view model, whose setters a subclass implements. The
 * inflate and bind overloads differ only in whether they take a binding component; those without
 * one pass DataBindingUtil's default component, and all end in ViewDataBinding's inflate or bind
 * for R.layout.item_bill_old.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.dashboard.fragment.bills.old.OldBillsFragmentViewModel;
import com.valnobex.domain.bill.entity.BillEntity;

public abstract class ItemBillOldBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  /**
   * These fields start null, are written by the subclass setters and are read back through the
   * getters below.
   */
  @Bindable
  protected BillEntity mEntity;

  @Bindable
  protected OldBillsFragmentViewModel mViewModel;

  /**
   * _localFieldCount is passed up unchanged and sets how many observed fields the subclass can
   * register.
   */
  protected ItemBillOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
  }

  public abstract void setEntity(@Nullable BillEntity entity);

  @Nullable
  public BillEntity getEntity() {
    return mEntity;
  }

  public abstract void setViewModel(@Nullable OldBillsFragmentViewModel viewModel);

  @Nullable
  public OldBillsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBillOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_bill_old with the given parent and attach choice and returns
    // its binding cast to this type.
    return ViewDataBinding.<ItemBillOldBinding>inflateInternal(inflater, R.layout.item_bill_old, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBillOldBinding>inflateInternal(inflater, R.layout.item_bill_old, null, false, component);
  }

  public static ItemBillOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound as item_bill_old and the result cast to this type.
    return (ItemBillOldBinding)bind(component, view, R.layout.item_bill_old);
  }
}
