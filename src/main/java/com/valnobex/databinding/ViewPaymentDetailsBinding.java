/*
 * Holds typed references to the views of the payment details layout, whose children are inflated
 * straight into a parent that the caller supplies. inflate adds those children to the parent and
 * then binds against that parent, so the parent is the view that getRoot returns. bind looks up
 * each of the twelve child views by id in a fixed order and builds the holder only when all of
 * them are found. Otherwise it throws a NullPointerException that names the first id not found.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ViewPaymentDetailsBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bankAccountLabel;

  @NonNull
  public final TextView bankAccountValue;

  @NonNull
  public final TextView billName;

  /**
   * The guidelines are looked up like the text views, so a layout without them fails bind even
   * though they hold no content.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView ibanLabel;

  @NonNull
  public final TextView ibanValue;

  @NonNull
  public final TextView refLabel;

  @NonNull
  public final TextView refValue;

  /**
   * Typed as a plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView sortCodeLabel;

  @NonNull
  public final TextView sortCodeValue;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ViewPaymentDetailsBinding(@NonNull View rootView, @NonNull TextView bankAccountLabel,
      @NonNull TextView bankAccountValue, @NonNull TextView billName,
      @NonNull Guideline endGuideline, @NonNull TextView ibanLabel, @NonNull TextView ibanValue,
      @NonNull TextView refLabel, @NonNull TextView refValue, @NonNull View separator,
      @NonNull TextView sortCodeLabel, @NonNull TextView sortCodeValue,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.bankAccountLabel = bankAccountLabel;
    this.bankAccountValue = bankAccountValue;
    this.billName = billName;
    this.endGuideline = endGuideline;
    this.ibanLabel = ibanLabel;
    this.ibanValue = ibanValue;
    this.refLabel = refLabel;
    this.refValue = refValue;
    this.separator = separator;
    this.sortCodeLabel = sortCodeLabel;
    this.sortCodeValue = sortCodeValue;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is merged into parent, so without a parent there is nothing to inflate into or to
    // bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent; its return value is not needed
    // because parent itself is bound next.
    inflater.inflate(R.layout.view_payment_details, parent);
    // Lookups then run over the whole parent, including views it held before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are missing the message
    // names the first of them in that order.
    missingId: {
      id = R.id.bank_account_label;
      TextView bankAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLabel == null) {
        break missingId;
      }

      id = R.id.bank_account_value;
      TextView bankAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountValue == null) {
        break missingId;
      }

      id = R.id.bill_name;
      TextView billName = ViewBindings.findChildViewById(rootView, id);
      if (billName == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // The lookup result is assigned to the declared type, so a view of another class under this
      // id throws ClassCastException here instead of being reported as missing.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iban_label;
      TextView ibanLabel = ViewBindings.findChildViewById(rootView, id);
      if (ibanLabel == null) {
        break missingId;
      }

      id = R.id.iban_value;
      TextView ibanValue = ViewBindings.findChildViewById(rootView, id);
      if (ibanValue == null) {
        break missingId;
      }

      id = R.id.ref_label;
      TextView refLabel = ViewBindings.findChildViewById(rootView, id);
      if (refLabel == null) {
        break missingId;
      }

      id = R.id.ref_value;
      TextView refValue = ViewBindings.findChildViewById(rootView, id);
      if (refValue == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sort_code_label;
      TextView sortCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortCodeLabel == null) {
        break missingId;
      }

      id = R.id.sort_code_value;
      TextView sortCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (sortCodeValue == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      return new ViewPaymentDetailsBinding(rootView, bankAccountLabel, bankAccountValue, billName,
          endGuideline, ibanLabel, ibanValue, refLabel, refValue, separator, sortCodeLabel,
          sortCodeValue, startGuideline);
    }
    // Converts the numeric id of the missing view into a resource name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
