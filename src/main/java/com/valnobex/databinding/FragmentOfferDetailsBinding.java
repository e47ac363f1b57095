/*
 * Abstract data-binding base for the offer-details layout. It holds the layout's view references
 * and five bindable variables: the view model and four Spanned texts. Subclasses implement the
 * setters, and the getters return whatever those setters have stored in the protected fields. The
 * static inflate and bind methods pass R.layout.fragment_offer_details to ViewDataBinding's
 * helpers. The non-deprecated overloads delegate to the deprecated ones using DataBindingUtil's
 * default component.
 */
package com.valnobex.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;
import com.valnobex.offers.details.OfferDetailsFragmentViewModel;
import com.valnobex.offers.details.children.OffersDetailsFragmentHeaderView;

public abstract class FragmentOfferDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  /**
   * A binding for an included layout, not a View; its views are reached through it.
   */
  @NonNull
  public final ViewOfferDetailsFragmentDescriptionBinding offerDetails;

  @NonNull
  public final ConstraintLayout offerDetailsContainer;

  @NonNull
  public final OffersDetailsFragmentHeaderView offerHeader;

  @NonNull
  public final NestedScrollView offerScrollableDescription;

  @Bindable
  protected OfferDetailsFragmentViewModel mViewModel;

  @Bindable
  protected Spanned mContactSpan;

  @Bindable
  protected Spanned mFindOutMoreHereSpan;

  @Bindable
  protected Spanned mWhenIWillSeeContentSpan;

  @Bindable
  protected Spanned mImportantStepSpan;

  /**
   * _localFieldCount is the number of observables the subclass may register. It goes straight to
   * ViewDataBinding along with the component and root.
   */
  protected FragmentOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, ViewOfferDetailsFragmentDescriptionBinding offerDetails,
      ConstraintLayout offerDetailsContainer, OffersDetailsFragmentHeaderView offerHeader,
      NestedScrollView offerScrollableDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.offerDetails = offerDetails;
    this.offerDetailsContainer = offerDetailsContainer;
    this.offerHeader = offerHeader;
    this.offerScrollableDescription = offerScrollableDescription;
  }

  public abstract void setViewModel(@Nullable OfferDetailsFragmentViewModel viewModel);

  @Nullable
  public OfferDetailsFragmentViewModel getViewModel() {
    return mViewModel;
  }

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

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was set through DataBindingUtil, or null if none was.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root.
    return ViewDataBinding.<FragmentOfferDetailsBinding>inflateInternal(inflater, R.layout.fragment_offer_details, null, false, component);
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Unlike view binding's inflate, attaching here is left to the library helper with the given
    // flag.
    return ViewDataBinding.<FragmentOfferDetailsBinding>inflateInternal(inflater, R.layout.fragment_offer_details, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentOfferDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This ViewDataBinding helper binds the view for the given layout id. The cast assumes the
    // view was inflated from this layout.
    return (FragmentOfferDetailsBinding)bind(component, view, R.layout.fragment_offer_details);
  }
}
