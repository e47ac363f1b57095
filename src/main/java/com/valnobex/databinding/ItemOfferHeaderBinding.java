/*
 * An abstract data-binding base for the offer header layout that exposes headerTextView. Each
 * inflate and bind overload passes R.layout.item_offer_header to ViewDataBinding.inflateInternal
 * or bind. The overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * deprecated overloads take the component as a plain Object.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;

public abstract class ItemOfferHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTextView;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its observable
   * registration slots from it.
   */
  protected ItemOfferHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
  }

  @NonNull
  public static ItemOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so attaching is left to the inflater
    // rather than done by hand.
    return ViewDataBinding.<ItemOfferHeaderBinding>inflateInternal(inflater, R.layout.item_offer_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the header is returned detached, and the caller
    // must add it to a parent.
    return ViewDataBinding.<ItemOfferHeaderBinding>inflateInternal(inflater, R.layout.item_offer_header, null, false, component);
  }

  @NonNull
  public static ItemOfferHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that the library creates for this layout id. A view from
    // another layout would not produce an ItemOfferHeaderBinding.
    return (ItemOfferHeaderBinding)bind(component, view, R.layout.item_offer_header);
  }
}
