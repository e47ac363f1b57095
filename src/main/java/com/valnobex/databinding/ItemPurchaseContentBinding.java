/*
 * Gives typed access to the views of a purchase row. inflate creates the view tree, attaches it
 * only on request, and passes it to bind. bind finds eight required children among the root's
 * descendants, in a fixed order, and throws an exception that names the first one missing.
 * rootView and purchaseContainer hold the same ConstraintLayout, because bind casts the root for
 * both.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ItemPurchaseContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View horizontalBar;

  @NonNull
  public final TextView merchantName;

  /**
   * A LinearLayout found by id; bind checks it separately from merchantName, so each must be
   * present even if one holds the other.
   */
  @NonNull
  public final LinearLayout merchantNameTotal;

  @NonNull
  public final ConstraintLayout purchaseContainer;

  @NonNull
  public final TextView purchaseProfit;

  @NonNull
  public final TextView purchaseSource;

  @NonNull
  public final TextView purchaseStatus;

  @NonNull
  public final LinearLayout purchaseStatusProfit;

  @NonNull
  public final TextView purchaseTotal;

  /**
   * Private so that instances come only from bind, which ensures every field is non-null.
   */
  private ItemPurchaseContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalBar, @NonNull TextView merchantName,
      @NonNull LinearLayout merchantNameTotal, @NonNull ConstraintLayout purchaseContainer,
      @NonNull TextView purchaseProfit, @NonNull TextView purchaseSource,
      @NonNull TextView purchaseStatus, @NonNull LinearLayout purchaseStatusProfit,
      @NonNull TextView purchaseTotal) {
    this.rootView = rootView;
    this.horizontalBar = horizontalBar;
    this.merchantName = merchantName;
    this.merchantNameTotal = merchantNameTotal;
    this.purchaseContainer = purchaseContainer;
    this.purchaseProfit = purchaseProfit;
    this.purchaseSource = purchaseSource;
    this.purchaseStatus = purchaseStatus;
    this.purchaseStatusProfit = purchaseStatusProfit;
    this.purchaseTotal = purchaseTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the returned root is the
    // row; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_purchase_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseContentBinding bind(@NonNull View rootView) {
    int id;
    // Each break keeps the failing id; if purchase_status is missing, the four lookups before it
    // succeed and the message names R.id.purchase_status.
    missingId: {
      id = R.id.horizontal_bar;
      View horizontalBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBar == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.merchant_name_total;
      LinearLayout merchantNameTotal = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTotal == null) {
        break missingId;
      }

      // The container is the root, so it needs no lookup; a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout purchaseContainer = (ConstraintLayout) rootView;

      id = R.id.purchase_profit;
      TextView purchaseProfit = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProfit == null) {
        break missingId;
      }

      id = R.id.purchase_source;
      TextView purchaseSource = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSource == null) {
        break missingId;
      }

      id = R.id.purchase_status;
      TextView purchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (purchaseStatus == null) {
        break missingId;
      }

      id = R.id.purchase_status_profit;
      LinearLayout purchaseStatusProfit = ViewBindings.findChildViewById(rootView, id);
      if (purchaseStatusProfit == null) {
        break missingId;
      }

      id = R.id.purchase_total;
      TextView purchaseTotal = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTotal == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ItemPurchaseContentBinding((ConstraintLayout) rootView, horizontalBar,
          merchantName, merchantNameTotal, purchaseContainer, purchaseProfit, purchaseSource,
          purchaseStatus, purchaseStatusProfit, purchaseTotal);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
