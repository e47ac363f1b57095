/*
 * Declares the data-binding class for the offer details fragment description layout. It has the
 * same view fields and two nested reward bindings as the description layout, plus six bindable
 * values: four Spanned texts, an OfferDetailsDescription model and an email string. Each value has
 * a public getter that returns its protected field, while its setter is abstract, so a concrete
 * subclass stores the value and applies it to the views. The inflate and bind overloads resolve
 * through ViewDataBinding with this layout's id, using DataBindingUtil's default component unless
 * a deprecated overload receives one.
 */
package com.valnobex.databinding;

import android.text.Spanned;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.base.view.zipzeroemail.EmailDisplayView;
import com.valnobex.offers.details.OfferDetailsDescription;
import com.valnobex.offers.details.children.ExtendableSectionView;

public abstract class ViewOfferDetailsFragmentDescriptionBinding extends ViewDataBinding {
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
   * The container that holds both included reward items.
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
   * The bindable fields are protected so the subclass setters can write them, and each is read
   * back only through the matching getter. Spanned keeps styling spans when shown in a TextView,
   * which a plain String would not.
   */
  @Bindable
  protected Spanned mContactSpan;

  @Bindable
  protected Spanned mFindOutMoreHereSpan;

  @Bindable
  protected Spanned mImportantStepSpan;

  @Bindable
  protected Spanned mWhenIWillSeeContentSpan;

  /**
   * Starts as null and stays null until setOfferDetailsDescription is called, so the getter can
   * return null.
   */
  @Bindable
  protected OfferDetailsDescription mOfferDetailsDescription;

  /**
   * The only bindable value held as a plain String rather than Spanned or a model.
   */
  @Bindable
  protected String mEmailAddress;

  /**
   * Takes the same parameters, in the same order, as the description layout's binding. A subclass
   * must pass the views in exactly this order, because each argument is stored in the field of the
   * same name.
   */
  protected ViewOfferDetailsFragmentDescriptionBinding(Object _bindingComponent, View _root,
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

  /**
   * Abstract: storing the value and applying it to the views is left to the concrete subclass. The
   * getter below only reads the field that the subclass writes.
   */
  public abstract void setContactSpan(@Nullable Spanned contactSpan);

  @Nullable
  public Spanned getContactSpan() {
    return mContactSpan;
  }

  public abstract void setFindOutMoreHereSpan(@Nullable Spanned findOutMoreHereSpan);

  @Nullable
  public Spanned getFindOutMoreHereSpan() {
    return mFindOutMoreHereSpan;
  }

  public abstract void setWhenIWillSeeContentSpan(@Nullable Spanned whenIWillSeeContentSpan);

  @Nullable
  public Spanned getWhenIWillSeeContentSpan() {
    return mWhenIWillSeeContentSpan;
  }

  public abstract void setImportantStepSpan(@Nullable Spanned importantStepSpan);

  @Nullable
  public Spanned getImportantStepSpan() {
    return mImportantStepSpan;
  }

  /**
   * Takes the description model; like every setter here it accepts null.
   */
  public abstract void setOfferDetailsDescription(
      @Nullable OfferDetailsDescription offerDetailsDescription);

  @Nullable
  public OfferDetailsDescription getOfferDetailsDescription() {
    return mOfferDetailsDescription;
  }

  /**
   * The email arrives as a String, unlike the four Spanned texts set above.
   */
  public abstract void setEmailAddress(@Nullable String emailAddress);

  @Nullable
  public String getEmailAddress() {
    return mEmailAddress;
  }

  @NonNull
  public static ViewOfferDetailsFragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOfferDetailsFragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_offer_details_fragment_description and returns the
    // binding built for that layout, typed by the explicit type argument.
    return ViewDataBinding.<ViewOfferDetailsFragmentDescriptionBinding>inflateInternal(inflater, R.layout.view_offer_details_fragment_description, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOfferDetailsFragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOfferDetailsFragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached for the caller to
    // add.
    return ViewDataBinding.<ViewOfferDetailsFragmentDescriptionBinding>inflateInternal(inflater, R.layout.view_offer_details_fragment_description, null, false, component);
  }

  public static ViewOfferDetailsFragmentDescriptionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOfferDetailsFragmentDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class to build for the view, and the result is cast to
    // this abstract type.
    return (ViewOfferDetailsFragmentDescriptionBinding)bind(component, view, R.layout.view_offer_details_fragment_description);
  }
}
