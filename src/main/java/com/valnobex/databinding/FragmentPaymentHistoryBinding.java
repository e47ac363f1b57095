/*
 * Wraps the inflated payment history layout and keeps typed references to its action bar and its
 * list, so callers reach them without looking up ids. Both inflate overloads end in bind, which
 * finds each required child by id. It then either builds the binding or throws an exception naming
 * the first id it could not find. getRoot hands back the ConstraintLayout at the top of the
 * layout.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;

public final class FragmentPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final RecyclerView paymentHistoryList;

  private FragmentPaymentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull RecyclerView paymentHistoryList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.paymentHistoryList = paymentHistoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent-supplied layout params and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below. That way root stays the inflated
    // layout rather than the parent, which LayoutInflater returns when it attaches. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.payment_history_list;
      RecyclerView paymentHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryList == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentPaymentHistoryBinding((ConstraintLayout) rootView, actionBar,
          paymentHistoryList);
    }
    // Only a break reaches this point, so id still holds the failed lookup. For example, it holds
    // payment_history_list when the action bar was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
