/*
 * Binds the views of the third onboarding page layout and holds them, with the root, in an
 * immutable object. The inflate methods create the view tree and pass its root to bind. bind looks
 * up eleven child views by id and throws as soon as one is absent, so every instance it returns
 * has all of its fields set. The object keeps no other state: callers read the public fields and
 * get the root through getRoot.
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

public final class FragmentOnboarding3PageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the view it was given here after
   * casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout anyTime;

  @NonNull
  public final TextView anyTimeDescription;

  @NonNull
  public final ImageView anyTimeIcon;

  @NonNull
  public final ConstraintLayout bill;

  @NonNull
  public final TextView billDescription;

  @NonNull
  public final ImageView billIcon;

  @NonNull
  public final TextView billTip;

  @NonNull
  public final ConstraintLayout cash;

  @NonNull
  public final TextView cashDescription;

  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final TextView header;

  private FragmentOnboarding3PageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anyTime, @NonNull TextView anyTimeDescription,
      @NonNull ImageView anyTimeIcon, @NonNull ConstraintLayout bill,
      @NonNull TextView billDescription, @NonNull ImageView billIcon, @NonNull TextView billTip,
      @NonNull ConstraintLayout cash, @NonNull TextView cashDescription,
      @NonNull ImageView cashIcon, @NonNull TextView header) {
    this.rootView = rootView;
    this.anyTime = anyTime;
    this.anyTimeDescription = anyTimeDescription;
    this.anyTimeIcon = anyTimeIcon;
    this.bill = bill;
    this.billDescription = billDescription;
    this.billIcon = billIcon;
    this.billTip = billTip;
    this.cash = cash;
    this.cashDescription = cashDescription;
    this.cashIcon = cashIcon;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboarding3PageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding3PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned view is the layout root
    // itself rather than the parent, and bind needs that root. Attaching is then done by hand,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_3_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding3PageBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup leaves this labelled block at the first null and skips the constructor. The
    // checks run in field order, so if both bill and cash are absent, only bill is reported.
    missingId: {
      id = R.id.any_time;
      ConstraintLayout anyTime = ViewBindings.findChildViewById(rootView, id);
      if (anyTime == null) {
        break missingId;
      }

      id = R.id.any_time_description;
      TextView anyTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (anyTimeDescription == null) {
        break missingId;
      }

      id = R.id.any_time_icon;
      ImageView anyTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (anyTimeIcon == null) {
        break missingId;
      }

      id = R.id.bill;
      ConstraintLayout bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.bill_description;
      TextView billDescription = ViewBindings.findChildViewById(rootView, id);
      if (billDescription == null) {
        break missingId;
      }

      id = R.id.bill_icon;
      ImageView billIcon = ViewBindings.findChildViewById(rootView, id);
      if (billIcon == null) {
        break missingId;
      }

      id = R.id.bill_tip;
      TextView billTip = ViewBindings.findChildViewById(rootView, id);
      if (billTip == null) {
        break missingId;
      }

      id = R.id.cash;
      ConstraintLayout cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cash_description;
      TextView cashDescription = ViewBindings.findChildViewById(rootView, id);
      if (cashDescription == null) {
        break missingId;
      }

      id = R.id.cash_icon;
      ImageView cashIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashIcon == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the passed view to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new FragmentOnboarding3PageBinding((ConstraintLayout) rootView, anyTime,
          anyTimeDescription, anyTimeIcon, bill, billDescription, billIcon, billTip,
          cash, cashDescription, cashIcon, header);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
