/*
 * Gives typed access to the web view and its page loading indicator in the message web view
 * layout, whose root is a ConstraintLayout. inflate creates the layout and passes the root to
 * bind. bind looks up the indicator and then the web view, and throws naming the first one that is
 * absent.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valnobex.R;

public final class LayoutMessageWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator pageLoaderIndicator;

  @NonNull
  public final WebView webView;

  private LayoutMessageWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator pageLoaderIndicator, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pageLoaderIndicator = pageLoaderIndicator;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageWebViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the view that was not found, so the exception after the block can name
    // it.
    missingId: {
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutMessageWebViewBinding((ConstraintLayout) rootView, pageLoaderIndicator,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
