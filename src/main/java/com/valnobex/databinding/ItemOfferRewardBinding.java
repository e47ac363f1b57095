/*
 * An abstract data-binding base for the offer reward item. It exposes the label, merchant logo,
 * merchant name and profit views, along with the bindable mOfferReward. A subclass implements
 * setOfferReward, and getOfferReward only returns the stored field. The static inflate and bind
 * overloads pass R.layout.item_offer_reward to ViewDataBinding. The ones without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take an Object component.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.offers.details.children.OfferReward;

public abstract class ItemOfferRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardLabelTextView;

  @NonNull
  public final ImageView rewardMerchantLogo;

  @NonNull
  public final TextView rewardMerchantName;

  @NonNull
  public final TextView rewardProfit;

  @Bindable
  protected OfferReward mOfferReward;

  protected ItemOfferRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rewardLabelTextView, ImageView rewardMerchantLogo, TextView rewardMerchantName,
      TextView rewardProfit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardLabelTextView = rewardLabelTextView;
    this.rewardMerchantLogo = rewardMerchantLogo;
    this.rewardMerchantName = rewardMerchantName;
    this.rewardProfit = rewardProfit;
  }

  /**
   * The method is abstract, so the layout-specific subclass decides how a new reward, or null, is
   * stored and pushed to the four views.
   */
  public abstract void setOfferReward(@Nullable OfferReward offerReward);

  @Nullable
  public OfferReward getOfferReward() {
    return mOfferReward;
  }

  @NonNull
  public static ItemOfferRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attach flag go unchanged to inflateInternal, so the inflater itself decides
    // whether to attach.
    return ViewDataBinding.<ItemOfferRewardBinding>inflateInternal(inflater, R.layout.item_offer_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns the reward item detached, and the caller must
    // add it to a parent.
    return ViewDataBinding.<ItemOfferRewardBinding>inflateInternal(inflater, R.layout.item_offer_reward, null, false, component);
  }

  @NonNull
  public static ItemOfferRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.item_offer_reward, whose binding the
    // library creates as this type.
    return (ItemOfferRewardBinding)bind(component, view, R.layout.item_offer_reward);
  }
}
