/*
 * Binds the offer detail item layout. bind finds the barrier, name, reward and reward tip views by
 * id and throws a NullPointerException that names the first one missing. purchaseContainer is not
 * looked up: it is the root cast to ConstraintLayout, so it and getRoot() return the same object.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ItemOfferDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView itemOfferDetailName;

  @NonNull
  public final ConstraintLayout purchaseContainer;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView rewardTip;

  private ItemOfferDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView itemOfferDetailName, @NonNull ConstraintLayout purchaseContainer,
      @NonNull TextView reward, @NonNull TextView rewardTip) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemOfferDetailName = itemOfferDetailName;
    this.purchaseContainer = purchaseContainer;
    this.reward = reward;
    this.rewardTip = rewardTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added to parent by hand. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier is bound like the other views, so a layout without it also fails here, even
      // though it only positions the other views.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_offer_detail_name;
      TextView itemOfferDetailName = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferDetailName == null) {
        break missingId;
      }

      // Because purchaseContainer is the root itself, no id check applies to it. A root that is
      // not a ConstraintLayout throws a ClassCastException here instead of the missing-id error.
      ConstraintLayout purchaseContainer = (ConstraintLayout) rootView;

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.reward_tip;
      TextView rewardTip = ViewBindings.findChildViewById(rootView, id);
      if (rewardTip == null) {
        break missingId;
      }

      return new ItemOfferDetailBinding((ConstraintLayout) rootView, barrier, itemOfferDetailName,
          purchaseContainer, reward, rewardTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
