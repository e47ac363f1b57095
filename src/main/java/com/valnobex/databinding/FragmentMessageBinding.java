/*
 * View binding for the message layout. inflate creates the layout and hands it to bind, which
 * looks up four required children by id and wraps the two included layouts in their own bindings.
 * The ids are checked in order; the first missing one leaves the labelled block, and a
 * NullPointerException naming that id's resource is thrown. inflate never lets the inflater attach
 * the root and adds it to the parent itself when asked, so the view goes through bind once either
 * way.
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

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LayoutMessageDetailsBinding plainLayout;

  @NonNull
  public final LayoutMessageWebViewBinding webViewLayout;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull MaterialButton actionButton,
      @NonNull LayoutMessageDetailsBinding plainLayout,
      @NonNull LayoutMessageWebViewBinding webViewLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionButton = actionButton;
    this.plainLayout = plainLayout;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached, ready to be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so layout params can be built from it. When attachToParent is
    // true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id that failed, which the code after the block reports.
    missingId: {
      id = R.id.action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.plain_layout;
      View plainLayout = ViewBindings.findChildViewById(rootView, id);
      if (plainLayout == null) {
        break missingId;
      }
      // The include is found as a plain View, and its own children are left to
      // LayoutMessageDetailsBinding.bind.
      LayoutMessageDetailsBinding binding_plainLayout = LayoutMessageDetailsBinding.bind(plainLayout);

      id = R.id.web_view_layout;
      View webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }
      LayoutMessageWebViewBinding binding_webViewLayout = LayoutMessageWebViewBinding.bind(webViewLayout);

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentMessageBinding((ConstraintLayout) rootView, actionBar, actionButton,
          binding_plainLayout, binding_webViewLayout);
    }
    // For example, a layout without the action button throws with the resource name of
    // R.id.action_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
