/*
 * Holds the two ToggleButtons of a two-option selector whose layout is merged into a parent
 * supplied by the caller. inflate adds the children to that parent and binds the parent. bind
 * needs both buttons and throws a NullPointerException naming the first one not found.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ViewTwoOptionsSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Both fields are typed as ToggleButton, so a view of another class under either id throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ToggleButton leftToggleButton;

  @NonNull
  public final ToggleButton rightToggleButton;

  private ViewTwoOptionsSelectorBinding(@NonNull View rootView,
      @NonNull ToggleButton leftToggleButton, @NonNull ToggleButton rightToggleButton) {
    this.rootView = rootView;
    this.leftToggleButton = leftToggleButton;
    this.rightToggleButton = rightToggleButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, since the layout has no root of its own to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_two_options_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTwoOptionsSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // left_toggle_button is looked up first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.left_toggle_button;
      ToggleButton leftToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (leftToggleButton == null) {
        break missingId;
      }

      id = R.id.right_toggle_button;
      ToggleButton rightToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (rightToggleButton == null) {
        break missingId;
      }

      return new ViewTwoOptionsSelectorBinding(rootView, leftToggleButton, rightToggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
