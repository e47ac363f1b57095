/*
 * Gives typed access to the views of the offer summary item layout. inflate creates the view tree
 * without attaching it, adds it to the parent if asked, and hands it to bind. bind looks up each
 * required child by id and, if any is absent, throws an exception that names the first missing
 * resource. The root is stored twice, as rootView and as purchaseContainer, because bind casts the
 * same view for both.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ItemOfferSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier logoBarrier;

  @NonNull
  public final ImageView merchantLogo;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView offerCategories;

  @NonNull
  public final TextView offerTypeTextView;

  @NonNull
  public final ConstraintLayout purchaseContainer;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView rewardTip;

  /**
   * Private so that instances come only from bind, which guarantees that every field is non-null.
   */
  private ItemOfferSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier logoBarrier, @NonNull ImageView merchantLogo,
      @NonNull TextView merchantName, @NonNull TextView offerCategories,
      @NonNull TextView offerTypeTextView, @NonNull ConstraintLayout purchaseContainer,
      @NonNull TextView reward, @NonNull TextView rewardTip) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.logoBarrier = logoBarrier;
    this.merchantLogo = merchantLogo;
    this.merchantName = merchantName;
    this.offerCategories = offerCategories;
    this.offerTypeTextView = offerTypeTextView;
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
  public static ItemOfferSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so the returned root is
    // the inflated view rather than the parent; passing attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_offer_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferSummaryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path after the labeled block can
    // report it.
    int id;
    // Each break leaves the block with id still set to the failed lookup; for example, if
    // offer_categories is absent, id equals R.id.offer_categories and the message names that
    // resource.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the root's descendants, not the root itself.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.logo_barrier;
      Barrier logoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (logoBarrier == null) {
        break missingId;
      }

      id = R.id.merchant_logo;
      ImageView merchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogo == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.offer_categories;
      TextView offerCategories = ViewBindings.findChildViewById(rootView, id);
      if (offerCategories == null) {
        break missingId;
      }

      id = R.id.offer_type_text_view;
      TextView offerTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTypeTextView == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root, so it cannot be missing; a root that
      // is not a ConstraintLayout throws ClassCastException here.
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

      // Reached only when all eight lookups returned views.
      return new ItemOfferSummaryBinding((ConstraintLayout) rootView, barrier, logoBarrier,
          merchantLogo, merchantName, offerCategories, offerTypeTextView, purchaseContainer, reward,
          rewardTip);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
