/*
 * Wraps the explore layout and exposes its action bar, bottom bar and a FrameLayout content-card
 * container as non-null fields. inflate produces the view tree and hands the root to bind. bind
 * checks the three ids in order and returns a binding, or throws NullPointerException naming the
 * first missing child.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;
import com.valnobex.base.view.bottombar.BottomBar;

public final class FragmentExploreBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view given to bind, so the layout's root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout brazeContentCardsContainer;

  /**
   * Private constructor, called only after bind has found all three children.
   */
  private FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull BottomBar bottomBar,
      @NonNull FrameLayout brazeContentCardsContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomBar = bottomBar;
    this.brazeContentCardsContainer = brazeContentCardsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, via the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added manually when attachToParent is true. In that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // If, say, bottom_bar is absent, control leaves the block with id set to R.id.bottom_bar, and
    // the container lookup never runs.
    missingId: {
      id = R.id.action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.braze_content_cards_container;
      FrameLayout brazeContentCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (brazeContentCardsContainer == null) {
        break missingId;
      }

      return new FragmentExploreBinding((ConstraintLayout) rootView, actionBar, bottomBar,
          brazeContentCardsContainer);
    }
    // The int id is resolved to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
