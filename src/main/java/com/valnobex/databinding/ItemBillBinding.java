/*
 * Holds the views of the item_bill layout: the root ConstraintLayout, a barrier, a divider, four
 * text views, an image view and a button. The inflate overloads build the tree and pass its root
 * to bind. bind looks up each child by id and returns the binding only when all are found,
 * otherwise it throws NullPointerException naming the first missing id.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ItemBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView billRefItemBill;

  @NonNull
  public final View bottomDivider;

  /**
   * Refers to the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout itemBill;

  @NonNull
  public final ImageView itemBillStatusIcon;

  @NonNull
  public final TextView nameItemBill;

  @NonNull
  public final Button payButtonItemBill;

  @NonNull
  public final TextView referenceNumberItemBillId;

  @NonNull
  public final TextView statusTextItemBillId;

  private ItemBillBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView billRefItemBill, @NonNull View bottomDivider,
      @NonNull ConstraintLayout itemBill, @NonNull ImageView itemBillStatusIcon,
      @NonNull TextView nameItemBill, @NonNull Button payButtonItemBill,
      @NonNull TextView referenceNumberItemBillId, @NonNull TextView statusTextItemBillId) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.billRefItemBill = billRefItemBill;
    this.bottomDivider = bottomDivider;
    this.itemBill = itemBill;
    this.itemBillStatusIcon = itemBillStatusIcon;
    this.nameItemBill = nameItemBill;
    this.payButtonItemBill = payButtonItemBill;
    this.referenceNumberItemBillId = referenceNumberItemBillId;
    this.statusTextItemBillId = statusTextItemBillId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand only when asked, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id set to that lookup, so the
    // error names the earliest missing view even when later ones are absent too.
    missingId: {
      id = R.id.barrier;
      // The found view is cast to the declared type on assignment, so a view of another type under
      // this id throws ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bill_ref_item_bill;
      TextView billRefItemBill = ViewBindings.findChildViewById(rootView, id);
      if (billRefItemBill == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      // Declared as plain View, so any view type with this id is accepted.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is cast instead of searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout itemBill = (ConstraintLayout) rootView;

      id = R.id.item_bill_status_icon;
      ImageView itemBillStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemBillStatusIcon == null) {
        break missingId;
      }

      id = R.id.name_item_bill;
      TextView nameItemBill = ViewBindings.findChildViewById(rootView, id);
      if (nameItemBill == null) {
        break missingId;
      }

      id = R.id.pay_button_item_bill;
      Button payButtonItemBill = ViewBindings.findChildViewById(rootView, id);
      if (payButtonItemBill == null) {
        break missingId;
      }

      id = R.id.reference_number_item_bill_id;
      TextView referenceNumberItemBillId = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberItemBillId == null) {
        break missingId;
      }

      id = R.id.status_text_item_bill_id;
      TextView statusTextItemBillId = ViewBindings.findChildViewById(rootView, id);
      if (statusTextItemBillId == null) {
        break missingId;
      }

      return new ItemBillBinding((ConstraintLayout) rootView, barrier, billRefItemBill,
          bottomDivider, itemBill, itemBillStatusIcon, nameItemBill, payButtonItemBill,
          referenceNumberItemBillId, statusTextItemBillId);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
