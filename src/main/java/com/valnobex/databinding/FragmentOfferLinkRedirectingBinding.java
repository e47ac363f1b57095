/*
 * Gives typed access to a layout rooted at a ConstraintLayout with one button, one image and two
 * text views. inflate builds the view tree unattached, optionally adds it to the parent, and
 * passes it to bind. bind looks each child up by id and either returns a binding holding all four
 * or throws, naming the first id it could not find.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;

@SuppressWarnings("unused")
public final class FragmentOfferLinkRedirectingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton findOtherOffersButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView offerNoLongerAvailableTextView;

  @NonNull
  public final TextView textView2;

  private FragmentOfferLinkRedirectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton findOtherOffersButton, @NonNull ImageView imageView,
      @NonNull TextView offerNoLongerAvailableTextView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.findOtherOffersButton = findOtherOffersButton;
    this.imageView = imageView;
    this.offerNoLongerAvailableTextView = offerNoLongerAvailableTextView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferLinkRedirectingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferLinkRedirectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself afterwards; attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_offer_link_redirecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferLinkRedirectingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding that view's id;
    // success returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.find_other_offers_button;
      MaterialButton findOtherOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (findOtherOffersButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.offer_no_longer_available_text_view;
      TextView offerNoLongerAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerNoLongerAvailableTextView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new FragmentOfferLinkRedirectingBinding((ConstraintLayout) rootView,
          findOtherOffersButton, imageView, offerNoLongerAvailableTextView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
