/*
 * Declares the data-binding holder for the payment details screen: public fields for its views and
 * for an included loader overlay, plus two bindable variables, a close-click listener and a
 * PaymentDetailsViewModel. The setters are abstract. FragmentPaymentDetailsBindingImpl implements
 * them to store the value and schedule a rebind, while the getters here only return the stored
 * field. All static inflate and bind methods go through ViewDataBinding with the
 * fragment_payment_details layout. They use the default binding component unless one is passed to
 * a deprecated overload.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.payment.details.PaymentDetailsViewModel;
import com.valnobex.purchase.StatusSectionView;
import com.valnobex.purchase.ValueAndLabelView;

public abstract class FragmentPaymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ValueAndLabelView bankAccount;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView illustrationBill;

  /**
   * Binding of the included loader overlay layout rather than a plain view; its root view is
   * reached through getRoot.
   */
  @NonNull
  public final ViewMaterialLoaderOverlayBinding loaderLayout;

  @NonNull
  public final TextView onlineStoreNameTextView;

  @NonNull
  public final ValueAndLabelView purchaseDate;

  @NonNull
  public final ValueAndLabelView purchaseIssueDate;

  @NonNull
  public final ValueAndLabelView ref;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final ValueAndLabelView sortCode;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView status;

  @NonNull
  public final StatusSectionView statusSectionView;

  @NonNull
  public final ValueAndLabelView total;

  /**
   * Stored by the subclass setter and applied to closeButton on the next binding pass, not at the
   * moment it is set.
   */
  @Bindable
  protected View.OnClickListener mOnCloseClickListener;

  /**
   * Source of the loading state and payment details that the subclass observes. Null is accepted,
   * and the views are then bound from null and default values.
   */
  @Bindable
  protected PaymentDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks. The view arguments
   * arrive already resolved from the inflated tree, one per public field.
   */
  protected FragmentPaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ValueAndLabelView bankAccount, Barrier barrier, ImageView closeButton, View divider,
      Guideline endGuideline, ImageView illustrationBill,
      ViewMaterialLoaderOverlayBinding loaderLayout, TextView onlineStoreNameTextView,
      ValueAndLabelView purchaseDate, ValueAndLabelView purchaseIssueDate, ValueAndLabelView ref,
      View separator1, View separator2, ValueAndLabelView sortCode, Guideline startGuideline,
      TextView status, StatusSectionView statusSectionView, ValueAndLabelView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAccount = bankAccount;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.illustrationBill = illustrationBill;
    this.loaderLayout = loaderLayout;
    this.onlineStoreNameTextView = onlineStoreNameTextView;
    this.purchaseDate = purchaseDate;
    this.purchaseIssueDate = purchaseIssueDate;
    this.ref = ref;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.sortCode = sortCode;
    this.startGuideline = startGuideline;
    this.status = status;
    this.statusSectionView = statusSectionView;
    this.total = total;
  }

  /**
   * Implementations must record the listener and request a rebind; assigning mOnCloseClickListener
   * alone would not update closeButton.
   */
  public abstract void setOnCloseClickListener(@Nullable View.OnClickListener onCloseClickListener);

  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  /**
   * Implementations store the model and mark every model-derived view for rebinding.
   */
  public abstract void setViewModel(@Nullable PaymentDetailsViewModel viewModel);

  @Nullable
  public PaymentDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent. The subclass checks that this
   * component can supply view binding adapters.
   */
  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentDetailsBinding>inflateInternal(inflater, R.layout.fragment_payment_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the returned binding's root is the layout's own root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentDetailsBinding>inflateInternal(inflater, R.layout.fragment_payment_details, null, false, component);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_payment_details instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind picks the binding class from the layout id. The cast assumes the view was
    // inflated from fragment_payment_details.
    return (FragmentPaymentDetailsBinding)bind(component, view, R.layout.fragment_payment_details);
  }
}
