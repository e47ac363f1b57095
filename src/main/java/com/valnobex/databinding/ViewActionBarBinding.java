/*
 * Holds direct references to the four required views of the view_action_bar layout and keeps no
 * bindable state. inflate adds the layout to the given parent and then binds that parent, so the
 * four views must be found beneath it. bind looks up each view by id and either builds the holder
 * or throws an exception naming the first missing id.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

/**
 * View binding for the layout file {@code view_action_bar.xml}.
 */
public final class ViewActionBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionbarClose;

  @NonNull
  public final TextView actionbarLogout;

  @NonNull
  public final ImageView backImageButton;

  @NonNull
  public final TextView titleTextView;

  private ViewActionBarBinding(@NonNull View rootView, @NonNull ImageView actionbarClose,
      @NonNull TextView actionbarLogout, @NonNull ImageView backImageButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionbarClose = actionbarClose;
    this.actionbarLogout = actionbarLogout;
    this.backImageButton = backImageButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even with @NonNull because the annotation is not enforced at runtime. The
    // exception message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why the parent itself is
    // then passed to bind as the root.
    inflater.inflate(R.layout.view_action_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewActionBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id always holds the last id tried, so after a break it names the view that was missing.
    missingId: {
      id = R.id.actionbar_close;
      ImageView actionbarClose = ViewBindings.findChildViewById(rootView, id);
      if (actionbarClose == null) {
        break missingId;
      }

      id = R.id.actionbar_logout;
      TextView actionbarLogout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLogout == null) {
        break missingId;
      }

      id = R.id.back_image_button;
      ImageView backImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewActionBarBinding(rootView, actionbarClose, actionbarLogout, backImageButton,
          titleTextView);
    }
    // For example, if actionbar_close and actionbar_logout are found but back_image_button is not,
    // the block breaks with id set to back_image_button. The exception message then carries that
    // resource name, and the later title id is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
