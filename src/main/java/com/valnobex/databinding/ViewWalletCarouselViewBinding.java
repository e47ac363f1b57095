/*
 * Binds the view_wallet_carousel_view layout to typed fields. The inflate overloads build the view
 * tree, and bind then looks up the card image and the three text views by ID and wraps them
 * together with the root. The root must be a FrameLayout because bind casts it. If any child is
 * absent, bind throws NullPointerException naming that resource, so a caller gets all four views
 * or an exception.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ViewWalletCarouselViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewWalletCarouselViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cardImageView, @NonNull TextView descriptionTextView,
      @NonNull TextView linkTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.descriptionTextView = descriptionTextView;
    this.linkTextView = linkTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the parent only supplies layout params and the
    // returned view is the layout's own root; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_wallet_carousel_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the one-argument
    // overload passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletCarouselViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first
    // missing view's ID; for example, if only title_text_view is absent, the first three lookups
    // succeed and the message names title_text_view.
    missingId: {
      id = R.id.card_image_view;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.link_text_view;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ViewWalletCarouselViewBinding((FrameLayout) rootView, cardImageView,
          descriptionTextView, linkTextView, titleTextView);
    }
    // Reached only through a break, with id set by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
