/*
 * Gives typed access to the views of the fragment_add_receipt layout and to the add-receipt view
 * model bound into it. A caller gets an instance from one of the static inflate methods, or wraps
 * an already inflated view with bind. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart, which does the work. The
 * concrete subclass passes the view references to the constructor and implements setViewModel,
 * which stores into mViewModel, the field getViewModel returns.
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
import com.valnobex.receipt.AddReceiptFragmentViewModel;

public abstract class FragmentAddReceiptBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final MaterialButton addReceiptButton;

  @NonNull
  public final ImageView confirmationAddressSectionSeparator;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final TextView mailAddressTextView;

  @NonNull
  public final MaterialButton sendConfirmationButton;

  @NonNull
  public final TextView sendConfirmationHintTextView;

  @NonNull
  public final MaterialButton yourOffersButton;

  @NonNull
  public final ImageView yourOffersSectionSeparator;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored here.
   */
  @Bindable
  protected AddReceiptFragmentViewModel mViewModel;

  /**
   * _localFieldCount goes to the superclass as the number of observable slots the subclass needs.
   * Each view argument is stored as is in a final field, so these references stay fixed for the
   * life of the binding.
   */
  protected FragmentAddReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, MaterialButton addReceiptButton,
      ImageView confirmationAddressSectionSeparator, TextView hintTextView,
      TextView mailAddressTextView, MaterialButton sendConfirmationButton,
      TextView sendConfirmationHintTextView, MaterialButton yourOffersButton,
      ImageView yourOffersSectionSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.addReceiptButton = addReceiptButton;
    this.confirmationAddressSectionSeparator = confirmationAddressSectionSeparator;
    this.hintTextView = hintTextView;
    this.mailAddressTextView = mailAddressTextView;
    this.sendConfirmationButton = sendConfirmationButton;
    this.sendConfirmationHintTextView = sendConfirmationHintTextView;
    this.yourOffersButton = yourOffersButton;
    this.yourOffersSectionSeparator = yourOffersSectionSeparator;
  }

  public abstract void setViewModel(@Nullable AddReceiptFragmentViewModel viewModel);

  @Nullable
  public AddReceiptFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflater uses root only for layout parameters and does not add
    // the view to it. The layout id fixes which binding inflateInternal returns.
    return ViewDataBinding.<FragmentAddReceiptBinding>inflateInternal(inflater, R.layout.fragment_add_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is attached nowhere and the caller must
    // add it.
    return ViewDataBinding.<FragmentAddReceiptBinding>inflateInternal(inflater, R.layout.fragment_add_receipt, null, false, component);
  }

  public static FragmentAddReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_add_receipt, whose id is passed on to
    // bind.
    return (FragmentAddReceiptBinding)bind(component, view, R.layout.fragment_add_receipt);
  }
}
