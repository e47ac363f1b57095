/*
 * Wraps the view_loader_overlay layout, whose root ConstraintLayout serves both as getRoot() and
 * as the loadingOverlay field, together with its one required LoaderView child. inflate builds the
 * tree and delegates to bind. bind casts the root first, so a root of the wrong type fails with
 * ClassCastException before the child lookup. A missing loader fails with a NullPointerException
 * naming its ID.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;
import com.valnobex.base.view.loader.LoaderView;

public final class ViewLoaderOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingOverlay;

  @NonNull
  public final LoaderView loadingOverlayLoader;

  private ViewLoaderOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingOverlay, @NonNull LoaderView loadingOverlayLoader) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.loadingOverlayLoader = loadingOverlayLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind receives the inflated root
    // and never the parent; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.view_loader_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout loadingOverlay = (ConstraintLayout) rootView;

    int id;
    // With only one lookup, id holds R.id.loading_overlay_loader whenever the break is taken.
    missingId: {
      id = R.id.loading_overlay_loader;
      LoaderView loadingOverlayLoader = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlayLoader == null) {
        break missingId;
      }

      return new ViewLoaderOverlayBinding((ConstraintLayout) rootView, loadingOverlay,
          loadingOverlayLoader);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
