/*
 * Gives typed access to the views of a payment history row. inflate creates the view tree,
 * attaches it only on request, and passes it to bind. bind finds ten required children by id among
 * the root's descendants and throws an exception that names the first one missing. The root is
 * stored twice, as rootView and as paymentContainer, so both fields refer to the same
 * ConstraintLayout.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ItemPaymentHistoryContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bankAccount;

  @NonNull
  public final TextView bankAccountValue;

  @NonNull
  public final TextView billerName;

  /**
   * Same object as rootView; bind assigns it from a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final ImageView paymentStatusIcon;

  @NonNull
  public final TextView ref;

  @NonNull
  public final TextView refValue;

  @NonNull
  public final TextView sortCode;

  @NonNull
  public final TextView sortCodeValue;

  /**
   * Private so that instances come only from bind, which fills every field with a non-null view.
   */
  private ItemPaymentHistoryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView bankAccount, @NonNull TextView bankAccountValue,
      @NonNull TextView billerName, @NonNull ConstraintLayout paymentContainer,
      @NonNull TextView paymentStatus, @NonNull ImageView paymentStatusIcon, @NonNull TextView ref,
      @NonNull TextView refValue, @NonNull TextView sortCode, @NonNull TextView sortCodeValue) {
    this.rootView = rootView;
    this.amount = amount;
    this.bankAccount = bankAccount;
    this.bankAccountValue = bankAccountValue;
    this.billerName = billerName;
    this.paymentContainer = paymentContainer;
    this.paymentStatus = paymentStatus;
    this.paymentStatusIcon = paymentStatusIcon;
    this.ref = ref;
    this.refValue = refValue;
    this.sortCode = sortCode;
    this.sortCodeValue = sortCodeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the return value is the
    // row itself; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_payment_history_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryContentBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn, so a failure can be reported by name.
    int id;
    // A break leaves id at the failed lookup; if sort_code_value alone is absent, the first nine
    // lookups succeed, id equals R.id.sort_code_value, and the message names it.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bank_account;
      TextView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_account_value;
      TextView bankAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountValue == null) {
        break missingId;
      }

      id = R.id.biller_name;
      TextView billerName = ViewBindings.findChildViewById(rootView, id);
      if (billerName == null) {
        break missingId;
      }

      // The container is the root itself, so it cannot be missing; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout paymentContainer = (ConstraintLayout) rootView;

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.payment_status_icon;
      ImageView paymentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusIcon == null) {
        break missingId;
      }

      id = R.id.ref;
      TextView ref = ViewBindings.findChildViewById(rootView, id);
      if (ref == null) {
        break missingId;
      }

      id = R.id.ref_value;
      TextView refValue = ViewBindings.findChildViewById(rootView, id);
      if (refValue == null) {
        break missingId;
      }

      id = R.id.sort_code;
      TextView sortCode = ViewBindings.findChildViewById(rootView, id);
      if (sortCode == null) {
        break missingId;
      }

      id = R.id.sort_code_value;
      TextView sortCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (sortCodeValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ItemPaymentHistoryContentBinding((ConstraintLayout) rootView, amount, bankAccount,
          bankAccountValue, billerName, paymentContainer, paymentStatus, paymentStatusIcon, ref,
          refValue, sortCode, sortCodeValue);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
