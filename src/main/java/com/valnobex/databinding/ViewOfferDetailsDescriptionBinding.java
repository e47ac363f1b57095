/*
 * Declares a data-binding class for the offer details description layout. It holds one typed
 * reference per view with an id, plus two nested bindings for the repeated reward items. The
 * fields are filled once, through the protected constructor, by a concrete subclass and never
 * change afterwards. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The shorter
 * overloads supply DataBindingUtil's default component, while the deprecated ones take the
 * component from the caller.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.base.view.zipzeroemail.EmailDisplayView;
import com.valnobex.offers.details.children.ExtendableSectionView;

public abstract class ViewOfferDetailsDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final Barrier addtionalSectionBarrier;

  @NonNull
  public final View bottomOnlineShopDivider;

  @NonNull
  public final ExtendableSectionView description;

  @NonNull
  public final View divider5;

  @NonNull
  public final View dividerAfterDescription;

  @NonNull
  public final View dividerBeforeFullSupport;

  @NonNull
  public final View dividerBeforeOffersDetailsWhenWill;

  /**
   * A nested binding for the first reward item rather than a view; its views are reached through
   * its own fields.
   */
  @NonNull
  public final ItemOfferRewardBinding firstOfferReward;

  @NonNull
  public final TextView gracePeriod;

  @NonNull
  public final TextView importantPartTwo;

  @NonNull
  public final TextView importantStepContentTextView;

  @NonNull
  public final TextView importantStepTitleTextView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView limitsTitle;

  @NonNull
  public final TextView onlineEcommerce;

  @NonNull
  public final TextView onlineShop;

  @NonNull
  public final ConstraintLayout onlineShopSection;

  /**
   * The container that holds both included reward items, so hiding it hides both of them.
   */
  @NonNull
  public final LinearLayout rewardIncludeSection;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ItemOfferRewardBinding secondOfferReward;

  @NonNull
  public final View topOnlineShopDivider;

  @NonNull
  public final TextView whenIWillSeeContentTextView;

  @NonNull
  public final TextView whenIWillSeeTitleTextView;

  @NonNull
  public final TextView youHaveFullSupportContent;

  @NonNull
  public final TextView youHaveFullSupportTitle;

  @NonNull
  public final EmailDisplayView valnobexEmail;

  /**
   * _localFieldCount tells ViewDataBinding how many local fields it observes, and the concrete
   * subclass passes one for each nested reward binding. Every view argument is stored unchanged in
   * the final field of the same name, so the argument order must match this parameter list
   * exactly.
   */
  protected ViewOfferDetailsDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier addtionalSectionBarrier, View bottomOnlineShopDivider,
      ExtendableSectionView description, View divider5, View dividerAfterDescription,
      View dividerBeforeFullSupport, View dividerBeforeOffersDetailsWhenWill,
      ItemOfferRewardBinding firstOfferReward, TextView gracePeriod, TextView importantPartTwo,
      TextView importantStepContentTextView, TextView importantStepTitleTextView,
      Guideline leftGuideline, TextView limitsTitle, TextView onlineEcommerce, TextView onlineShop,
      ConstraintLayout onlineShopSection, LinearLayout rewardIncludeSection,
      Guideline rightGuideline, ItemOfferRewardBinding secondOfferReward, View topOnlineShopDivider,
      TextView whenIWillSeeContentTextView, TextView whenIWillSeeTitleTextView,
      TextView youHaveFullSupportContent, TextView youHaveFullSupportTitle,
      EmailDisplayView valnobexEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addtionalSectionBarrier = addtionalSectionBarrier;
    this.bottomOnlineShopDivider = bottomOnlineShopDivider;
    this.description = description;
    this.divider5 = divider5;
    this.dividerAfterDescription = dividerAfterDescription;
    this.dividerBeforeFullSupport = dividerBeforeFullSupport;
    this.dividerBeforeOffersDetailsWhenWill = dividerBeforeOffersDetailsWhenWill;
    this.firstOfferReward = firstOfferReward;
    this.gracePeriod = gracePeriod;
    this.importantPartTwo = importantPartTwo;
    this.importantStepContentTextView = importantStepContentTextView;
    this.importantStepTitleTextView = importantStepTitleTextView;
    this.leftGuideline = leftGuideline;
    this.limitsTitle = limitsTitle;
    this.onlineEcommerce = onlineEcommerce;
    this.onlineShop = onlineShop;
    this.onlineShopSection = onlineShopSection;
    this.rewardIncludeSection = rewardIncludeSection;
    this.rightGuideline = rightGuideline;
    this.secondOfferReward = secondOfferReward;
    this.topOnlineShopDivider = topOnlineShopDivider;
    this.whenIWillSeeContentTextView = whenIWillSeeContentTextView;
    this.whenIWillSeeTitleTextView = whenIWillSeeTitleTextView;
    this.youHaveFullSupportContent = youHaveFullSupportContent;
    this.youHaveFullSupportTitle = youHaveFullSupportTitle;
    this.valnobexEmail = valnobexEmail;
  }

  @NonNull
  public static ViewOfferDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload with DataBindingUtil's default component, so callers
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOfferDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_offer_details_description and returns the binding
    // built for that layout, typed here by the explicit type argument.
    return ViewDataBinding.<ViewOfferDetailsDescriptionBinding>inflateInternal(inflater, R.layout.view_offer_details_description, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOfferDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOfferDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller gets a detached view and must add it
    // to a hierarchy itself.
    return ViewDataBinding.<ViewOfferDetailsDescriptionBinding>inflateInternal(inflater, R.layout.view_offer_details_description, null, false, component);
  }

  public static ViewOfferDetailsDescriptionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOfferDetailsDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view, and the
    // result is then cast to this abstract type.
    return (ViewOfferDetailsDescriptionBinding)bind(component, view, R.layout.view_offer_details_description);
  }
}
