/*
 * Holds typed references to the views of the fragment_follow layout: an action bar, a guideline,
 * and an image and text view for each of three networks. inflate produces the tree and calls bind.
 * bind resolves the eight children by id and passes them, with the root, to the private
 * constructor. Fields are final and public, so callers read views directly and the binding never
 * changes after construction. bind throws when any child is missing, so a returned binding always
 * has all eight views.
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

public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final ImageView facebookImageView;

  @NonNull
  public final TextView facebookTextView;

  @NonNull
  public final ImageView instagramImageView;

  @NonNull
  public final TextView instagramTextView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView twitterImageView;

  @NonNull
  public final TextView twitterTextView;

  /**
   * Parameter order must match the argument list in bind, since several parameters share a type.
   * Swapping two ImageView arguments would still compile but would bind the wrong views.
   */
  private FragmentFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull ImageView facebookImageView,
      @NonNull TextView facebookTextView, @NonNull ImageView instagramImageView,
      @NonNull TextView instagramTextView, @NonNull Guideline leftGuideline,
      @NonNull ImageView twitterImageView, @NonNull TextView twitterTextView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.facebookImageView = facebookImageView;
    this.facebookTextView = facebookTextView;
    this.instagramImageView = instagramImageView;
    this.instagramTextView = instagramTextView;
    this.leftGuideline = leftGuideline;
    this.twitterImageView = twitterImageView;
    this.twitterTextView = twitterTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attachment is a separate step, so
    // bind always sees the layout root.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Ids are checked in this order, not in field order. left_guideline comes after the
      // instagram views, so a layout missing both left_guideline and twitter_image_view reports
      // left_guideline.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.facebook_image_view;
      ImageView facebookImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookImageView == null) {
        break missingId;
      }

      id = R.id.facebook_text_view;
      TextView facebookTextView = ViewBindings.findChildViewById(rootView, id);
      if (facebookTextView == null) {
        break missingId;
      }

      id = R.id.instagram_image_view;
      ImageView instagramImageView = ViewBindings.findChildViewById(rootView, id);
      if (instagramImageView == null) {
        break missingId;
      }

      id = R.id.instagram_text_view;
      TextView instagramTextView = ViewBindings.findChildViewById(rootView, id);
      if (instagramTextView == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.twitter_image_view;
      ImageView twitterImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterImageView == null) {
        break missingId;
      }

      id = R.id.twitter_text_view;
      TextView twitterTextView = ViewBindings.findChildViewById(rootView, id);
      if (twitterTextView == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a ConstraintLayout fails only
      // after all eight lookups succeed.
      return new FragmentFollowBinding((ConstraintLayout) rootView, actionBar, facebookImageView,
          facebookTextView, instagramImageView, instagramTextView, leftGuideline, twitterImageView,
          twitterTextView);
    }
    // getResourceName yields the full resource name, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
