/*
 * Holds typed references to the views of the message details layout under a NestedScrollView root:
 * date and title text views, an image view, a progress indicator, a web view, and a loader overlay
 * reached as its own nested binding. inflate builds the layout and hands its root to bind. bind
 * looks up each view by ID in a fixed order and either returns a complete binding or throws,
 * naming the first ID it could not find.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valnobex.R;

public final class LayoutMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Wraps the included layout found at R.id.image_loader, so the overlay's own views are reached
   * through this object rather than as plain views.
   */
  @NonNull
  public final ViewMaterialLoaderOverlayBinding imageLoader;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageTitleTextView;

  @NonNull
  public final LinearProgressIndicator pageLoaderIndicator;

  @NonNull
  public final WebView webView;

  /**
   * Private, so an instance only comes from bind, after every required view has been found.
   */
  private LayoutMessageDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView dateTextView, @NonNull ViewMaterialLoaderOverlayBinding imageLoader,
      @NonNull ImageView imageView, @NonNull TextView messageTitleTextView,
      @NonNull LinearProgressIndicator pageLoaderIndicator, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.imageLoader = imageLoader;
    this.imageView = imageView;
    this.messageTitleTextView = messageTitleTextView;
    this.pageLoaderIndicator = pageLoaderIndicator;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below, and only when
    // asked.
    View root = inflater.inflate(R.layout.layout_message_details, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException; the
      // one-argument inflate passes false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the code after the block can name the view that was not
    // found.
    int id;
    // Each break leaves the labelled block with id still set to the missing view and skips the
    // return.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.image_loader;
      View imageLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageLoader == null) {
        break missingId;
      }
      // The nested bind checks the overlay's own views and can throw for one of them.
      ViewMaterialLoaderOverlayBinding binding_imageLoader = ViewMaterialLoaderOverlayBinding.bind(imageLoader);

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message_title_text_view;
      TextView messageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleTextView == null) {
        break missingId;
      }

      id = R.id.page_loader_indicator;
      LinearProgressIndicator pageLoaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageLoaderIndicator == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new LayoutMessageDetailsBinding((NestedScrollView) rootView, dateTextView,
          binding_imageLoader, imageView, messageTitleTextView, pageLoaderIndicator, webView);
    }
    // Example: if only the web view is missing, id is R.id.web_view, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
