/*
 * Declares the binding for the view_offer_details_fragment_header layout: final references to the
 * header's views, plus one bindable OfferDetailsHeaderViewProperties. A concrete subclass supplies
 * the views through the constructor and implements setOfferDetailsHeader. The static inflate and
 * bind methods create or attach an instance. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.offers.details.OfferDetailsHeaderViewProperties;

public abstract class ViewOfferDetailsFragmentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addToYourOffersButton;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final View dividerAfterTitle;

  @NonNull
  public final FrameLayout favouriteOfferAction;

  @NonNull
  public final Button goToShopButton;

  @NonNull
  public final ImageView merchantLogo;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView offerCategories;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView offerNameTitle;

  @NonNull
  public final LinearLayout offerSummary;

  @NonNull
  public final FrameLayout offerTitle;

  @NonNull
  public final ConstraintLayout offerTitleCollapsed;

  @NonNull
  public final ConstraintLayout offerTitleExpanded;

  @NonNull
  public final FrameLayout offerTitleGone;

  @NonNull
  public final TextView offerTypeTextView;

  @NonNull
  public final TextView offlineOfferExpires;

  @NonNull
  public final TextView rewardDescription;

  @NonNull
  public final TextView rewardPercent;

  @NonNull
  public final TextView rewardPercentTitle;

  @NonNull
  public final Button saveOfferButton;

  @NonNull
  public final Button sendReceiptButton;

  @NonNull
  public final FrameLayout topButtonsLayout;

  /**
   * Holds the last value given to the subclass setter; getOfferDetailsHeader returns null until a
   * value has been set.
   */
  @Bindable
  protected OfferDetailsHeaderViewProperties mOfferDetailsHeader;

  /**
   * Each view reference is assigned exactly once here. _localFieldCount goes to the base class,
   * which uses it to size its observed-field tracking.
   */
  protected ViewOfferDetailsFragmentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addToYourOffersButton, Barrier barrierTitle,
      View dividerAfterTitle, FrameLayout favouriteOfferAction, Button goToShopButton,
      ImageView merchantLogo, TextView merchantName, TextView offerCategories, TextView offerName,
      TextView offerNameTitle, LinearLayout offerSummary, FrameLayout offerTitle,
      ConstraintLayout offerTitleCollapsed, ConstraintLayout offerTitleExpanded,
      FrameLayout offerTitleGone, TextView offerTypeTextView, TextView offlineOfferExpires,
      TextView rewardDescription, TextView rewardPercent, TextView rewardPercentTitle,
      Button saveOfferButton, Button sendReceiptButton, FrameLayout topButtonsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToYourOffersButton = addToYourOffersButton;
    this.barrierTitle = barrierTitle;
    this.dividerAfterTitle = dividerAfterTitle;
    this.favouriteOfferAction = favouriteOfferAction;
    this.goToShopButton = goToShopButton;
    this.merchantLogo = merchantLogo;
    this.merchantName = merchantName;
    this.offerCategories = offerCategories;
    this.offerName = offerName;
    this.offerNameTitle = offerNameTitle;
    this.offerSummary = offerSummary;
    this.offerTitle = offerTitle;
    this.offerTitleCollapsed = offerTitleCollapsed;
    this.offerTitleExpanded = offerTitleExpanded;
    this.offerTitleGone = offerTitleGone;
    this.offerTypeTextView = offerTypeTextView;
    this.offlineOfferExpires = offlineOfferExpires;
    this.rewardDescription = rewardDescription;
    this.rewardPercent = rewardPercent;
    this.rewardPercentTitle = rewardPercentTitle;
    this.saveOfferButton = saveOfferButton;
    this.sendReceiptButton = sendReceiptButton;
    this.topButtonsLayout = topButtonsLayout;
  }

  /**
   * The subclass decides how storing this value marks the binding dirty and which views it
   * refreshes.
   */
  public abstract void setOfferDetailsHeader(
      @Nullable OfferDetailsHeaderViewProperties offerDetailsHeader);

  @Nullable
  public OfferDetailsHeaderViewProperties getOfferDetailsHeader() {
    return mOfferDetailsHeader;
  }

  /**
   * Uses the default component, so bindings inflated this way share whatever component
   * DataBindingUtil currently holds.
   */
  @NonNull
  public static ViewOfferDetailsFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOfferDetailsFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout into root. attachToRoot decides whether the new view is added to
    // root or only uses root for its layout parameters.
    return ViewDataBinding.<ViewOfferDetailsFragmentHeaderBinding>inflateInternal(inflater, R.layout.view_offer_details_fragment_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent-based layout parameters are applied to the root view.
   */
  @NonNull
  public static ViewOfferDetailsFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOfferDetailsFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the returned root view to a
    // container.
    return ViewDataBinding.<ViewOfferDetailsFragmentHeaderBinding>inflateInternal(inflater, R.layout.view_offer_details_fragment_header, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one, again using the default
   * component.
   */
  public static ViewOfferDetailsFragmentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOfferDetailsFragmentHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result to this type, with the header layout id telling the base class
    // which layout the view came from.
    return (ViewOfferDetailsFragmentHeaderBinding)bind(component, view, R.layout.view_offer_details_fragment_header);
  }
}
