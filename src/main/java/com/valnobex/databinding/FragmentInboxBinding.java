/*
 * Binds the fragment_inbox layout, whose loader child is an included layout wrapped in its own
 * ViewMaterialLoaderOverlayBinding rather than kept as a plain view. inflate hands the new tree to
 * bind. bind resolves the action bar, the loader and the messages list in that order and throws on
 * the first one missing.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  /**
   * Nested binding for the included layout; its views are reached through this object rather than
   * by id on the root.
   */
  @NonNull
  public final ViewMaterialLoaderOverlayBinding loader;

  @NonNull
  public final RecyclerView messagesList;

  private FragmentInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull ViewMaterialLoaderOverlayBinding loader,
      @NonNull RecyclerView messagesList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.loader = loader;
    this.messagesList = messagesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.loader;
      // Looked up as a plain View because the include's root is handed to the included layout's
      // bind rather than used directly.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Runs before messages_list is checked, so any exception from the nested bind surfaces even
      // when messages_list is also missing.
      ViewMaterialLoaderOverlayBinding binding_loader = ViewMaterialLoaderOverlayBinding.bind(loader);

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      // The nested binding, not the raw loader view, is what gets stored.
      return new FragmentInboxBinding((ConstraintLayout) rootView, actionBar, binding_loader,
          messagesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
