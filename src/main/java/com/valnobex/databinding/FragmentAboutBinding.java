/*
 * Gives typed access to the about screen's views: an action bar, build date, build version, API
 * URL text, a copy-to-clipboard button and a logo. inflate builds the layout without attaching it,
 * adds it to the parent if requested, and passes the root to bind. bind resolves each child by id
 * in turn and throws as soon as one is missing.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView androidBuildDate;

  @NonNull
  public final TextView androidBuildVersion;

  @NonNull
  public final TextView apiUrl;

  @NonNull
  public final Button copyToClipboardButton;

  @NonNull
  public final ImageView logo;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBar,
      @NonNull TextView androidBuildDate, @NonNull TextView androidBuildVersion,
      @NonNull TextView apiUrl, @NonNull Button copyToClipboardButton, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.androidBuildDate = androidBuildDate;
    this.androidBuildVersion = androidBuildVersion;
    this.apiUrl = apiUrl;
    this.copyToClipboardButton = copyToClipboardButton;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root, and then
    // added by hand. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. The first null result breaks out with id still naming the view
    // that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.androidBuildDate;
      TextView androidBuildDate = ViewBindings.findChildViewById(rootView, id);
      if (androidBuildDate == null) {
        break missingId;
      }

      id = R.id.androidBuildVersion;
      TextView androidBuildVersion = ViewBindings.findChildViewById(rootView, id);
      if (androidBuildVersion == null) {
        break missingId;
      }

      id = R.id.apiUrl;
      TextView apiUrl = ViewBindings.findChildViewById(rootView, id);
      if (apiUrl == null) {
        break missingId;
      }

      id = R.id.copyToClipboardButton;
      Button copyToClipboardButton = ViewBindings.findChildViewById(rootView, id);
      if (copyToClipboardButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Only reached when all six children were found. A root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentAboutBinding((ConstraintLayout) rootView, actionBar, androidBuildDate,
          androidBuildVersion, apiUrl, copyToClipboardButton, logo);
    }
    // The exception message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
