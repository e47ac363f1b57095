/*
 * Wraps the progress item layout, a FrameLayout root that has no child views to look up. inflate
 * creates it and optionally attaches it; bind only checks the root for null and casts it.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnobex.R;

public final class ItemOffersProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemOffersProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffersProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offers_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffersProgressBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this check is the only validation; the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any FrameLayout is accepted; a root of another type throws ClassCastException here.
    return new ItemOffersProgressBinding((FrameLayout) rootView);
  }
}
