/*
 * Gives the fragment_help layout typed access to its views: an action bar, a guideline and three
 * text-and-image pairs. Both inflate overloads end in bind, which walks the eight ids in a fixed
 * order. It returns on full success and throws naming the first id it could not find. The binding
 * keeps the found views in final fields and returns the bound root from getRoot.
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

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView community;

  @NonNull
  public final ImageView communityImageView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final ImageView contactImageView;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final ImageView helpCenterImageView;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * Private, so instances come only from bind, which passes only views it has already found.
   */
  private FragmentHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull TextView community,
      @NonNull ImageView communityImageView, @NonNull TextView contact,
      @NonNull ImageView contactImageView, @NonNull TextView helpCenter,
      @NonNull ImageView helpCenterImageView, @NonNull Guideline leftGuideline) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.community = community;
    this.communityImageView = communityImageView;
    this.contact = contact;
    this.contactImageView = contactImageView;
    this.helpCenter = helpCenter;
    this.helpCenterImageView = helpCenterImageView;
    this.leftGuideline = leftGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // Added after inflating, so the root keeps the layout params derived from parent and bind
      // gets the layout root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Returns null both when no child has this id and when rootView is not a ViewGroup, and
      // either case takes the break.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.community_image_view;
      ImageView communityImageView = ViewBindings.findChildViewById(rootView, id);
      if (communityImageView == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_image_view;
      ImageView contactImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactImageView == null) {
        break missingId;
      }

      id = R.id.help_center;
      TextView helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.help_center_image_view;
      ImageView helpCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterImageView == null) {
        break missingId;
      }

      // left_guideline is checked last, so a layout missing only the guideline still performs the
      // seven earlier lookups before failing.
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, where community and contact are adjacent TextViews
      // that would still compile if swapped.
      return new FragmentHelpBinding((ConstraintLayout) rootView, actionBar, community,
          communityImageView, contact, contactImageView, helpCenter, helpCenterImageView,
          leftGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is carried by a NullPointerException, so callers that catch it can see which
    // required view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
