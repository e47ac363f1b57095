/*
 * Declares the base data binding for the purchase filter dialog. It exposes the dialog's
 * guidelines, filter and reset buttons, date pickers, money inputs and select views as final
 * fields, plus two bindable variables, the view model and the action bar parameters. Setters are
 * abstract and left to a concrete subclass, while the getters return the stored fields. The static
 * factories come in two kinds. Those without a component argument use DataBindingUtil's default
 * component, and the deprecated ones take an explicit component and delegate to ViewDataBinding.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.base.actionbar.ActionBarParams;
import com.valnobex.base.view.datepicker.DatepickerView;
import com.valnobex.base.view.money.MoneyInputView;
import com.valnobex.base.view.select.SelectView;
import com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel;

public abstract class DialogFragmentPurchasesFilterBinding extends ViewDataBinding {
  @NonNull
  public final Guideline buttonsBottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final DatepickerView purchaseDateFrom;

  @NonNull
  public final DatepickerView purchaseDateTo;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SelectView status;

  @NonNull
  public final MoneyInputView totalValueFrom;

  @NonNull
  public final MoneyInputView totalValueTo;

  @NonNull
  public final SelectView type;

  /**
   * The getter reads this field. It stays null until a subclass setter stores a value, since the
   * constructor does not set it.
   */
  @Bindable
  protected PurchaseFilterDialogFragmentViewModel mViewModel;

  /**
   * Like mViewModel, this is null until set and is returned unchanged by getActionBarParams.
   */
  @Bindable
  protected ActionBarParams mActionBarParams;

  /**
   * The view references come from the subclass after it maps the layout. _localFieldCount is the
   * number of observable slots that subclass will register.
   */
  protected DialogFragmentPurchasesFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline buttonsBottomGuideline, Guideline endGuideline,
      Button filterButton, DatepickerView purchaseDateFrom, DatepickerView purchaseDateTo,
      Button resetButton, Guideline startGuideline, SelectView status,
      MoneyInputView totalValueFrom, MoneyInputView totalValueTo, SelectView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsBottomGuideline = buttonsBottomGuideline;
    this.endGuideline = endGuideline;
    this.filterButton = filterButton;
    this.purchaseDateFrom = purchaseDateFrom;
    this.purchaseDateTo = purchaseDateTo;
    this.resetButton = resetButton;
    this.startGuideline = startGuideline;
    this.status = status;
    this.totalValueFrom = totalValueFrom;
    this.totalValueTo = totalValueTo;
    this.type = type;
  }

  /**
   * A subclass implements this to store the value and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PurchaseFilterDialogFragmentViewModel viewModel);

  @Nullable
  public PurchaseFilterDialogFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActionBarParams(@Nullable ActionBarParams actionBarParams);

  @Nullable
  public ActionBarParams getActionBarParams() {
    return mActionBarParams;
  }

  @NonNull
  public static DialogFragmentPurchasesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set globally through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPurchasesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_fragment_purchases_filter into root as attachToRoot asks and
    // returns the binding for that layout, cast to this type.
    return ViewDataBinding.<DialogFragmentPurchasesFilterBinding>inflateInternal(inflater, R.layout.dialog_fragment_purchases_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentPurchasesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it goes through the variant below with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPurchasesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<DialogFragmentPurchasesFilterBinding>inflateInternal(inflater, R.layout.dialog_fragment_purchases_filter, null, false, component);
  }

  public static DialogFragmentPurchasesFilterBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentPurchasesFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the existing view is bound as dialog_fragment_purchases_filter.
    // The result is then cast to this type.
    return (DialogFragmentPurchasesFilterBinding)bind(component, view, R.layout.dialog_fragment_purchases_filter);
  }
}
