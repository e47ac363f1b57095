/*
 * Binds the view_wallet_info layout to its title, description and link text views, with a
 * ConstraintLayout as the root. Inflation and lookup work as in the carousel binding: inflate
 * without attaching, optionally add to the parent, then bind each child by ID. The first missing
 * view aborts with a NullPointerException naming its resource.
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

public final class ViewWalletInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView walletInfoDescription;

  @NonNull
  public final TextView walletInfoLink;

  @NonNull
  public final TextView walletInfoTitle;

  private ViewWalletInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView walletInfoDescription, @NonNull TextView walletInfoLink,
      @NonNull TextView walletInfoTitle) {
    this.rootView = rootView;
    this.walletInfoDescription = walletInfoDescription;
    this.walletInfoLink = walletInfoLink;
    this.walletInfoTitle = walletInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent is used only for layout
    // params here.
    View root = inflater.inflate(R.layout.view_wallet_info, parent, false);
    // A null parent with attachToParent true fails at addView, so callers passing true must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order description, link, title, and id tracks the current step, so if
    // description and title are both missing only description is reported.
    missingId: {
      id = R.id.wallet_info_description;
      TextView walletInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletInfoDescription == null) {
        break missingId;
      }

      id = R.id.wallet_info_link;
      TextView walletInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (walletInfoLink == null) {
        break missingId;
      }

      id = R.id.wallet_info_title;
      TextView walletInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletInfoTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewWalletInfoBinding((ConstraintLayout) rootView, walletInfoDescription,
          walletInfoLink, walletInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
