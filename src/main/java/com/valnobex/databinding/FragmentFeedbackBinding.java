/*
 * Turns the fragment_feedback layout into a holder of typed view references. inflate builds the
 * view tree and passes its root to bind. bind looks up six required children by id, one after
 * another, and hands them with the root to the private constructor. Every field is final, so a
 * binding always reflects the tree it was bound to, and getRoot returns that tree's root. If any
 * child is absent, bind throws rather than return a partial binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView rateImageView;

  @NonNull
  public final TextView rateTextView;

  @NonNull
  public final ImageView reviewImageView;

  @NonNull
  public final TextView reviewTextView;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull Guideline leftGuideline,
      @NonNull ImageView rateImageView, @NonNull TextView rateTextView,
      @NonNull ImageView reviewImageView, @NonNull TextView reviewTextView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.leftGuideline = leftGuideline;
    this.rateImageView = rateImageView;
    this.rateTextView = rateTextView;
    this.reviewImageView = reviewImageView;
    this.reviewTextView = reviewTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and attaching is done explicitly below. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Lookups run in this fixed order and stop at the first miss. If both rate views were
      // absent, the message would name rate_image_view, because it is checked first.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rate_image_view;
      ImageView rateImageView = ViewBindings.findChildViewById(rootView, id);
      if (rateImageView == null) {
        break missingId;
      }

      id = R.id.rate_text_view;
      TextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.review_image_view;
      ImageView reviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageView == null) {
        break missingId;
      }

      id = R.id.review_text_view;
      TextView reviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextView == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, actionBar, leftGuideline,
          rateImageView, rateTextView, reviewImageView, reviewTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
