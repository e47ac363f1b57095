/*
 * Gives typed access to a payment history section header: a title TextView and a divider view
 * named line. inflate creates the view tree and attaches it on request; bind resolves both
 * children by id or throws an exception that names the first one missing.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ItemPaymentHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerName;

  /**
   * Typed as a plain View, so any view type with this id passes bind.
   */
  @NonNull
  public final View line;

  private ItemPaymentHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerName, @NonNull View line) {
    this.rootView = rootView;
    this.headerName = headerName;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards; a null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_payment_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; for example, if only line is absent, the message
    // names R.id.line.
    missingId: {
      id = R.id.header_name;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPaymentHistoryHeaderBinding((ConstraintLayout) rootView, headerName, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
