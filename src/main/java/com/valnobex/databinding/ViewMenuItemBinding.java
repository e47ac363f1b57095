/*
 * Wraps the view_menu_item layout, whose views are inflated into a caller-supplied parent, and
 * that parent becomes the holder's root. inflate therefore adds the views to parent and then binds
 * parent itself, so getRoot() returns the caller's ViewGroup. bind finds the icon and title by ID
 * and throws naming the first ID not found.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ViewMenuItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView menuItemTitleTextView;

  private ViewMenuItemBinding(@NonNull View rootView, @NonNull ImageView iconImageView,
      @NonNull TextView menuItemTitleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.menuItemTitleTextView = menuItemTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull does not stop a null at run time, and the layout cannot
    // be inflated without a parent to receive it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    inflater.inflate(R.layout.view_menu_item, parent);
    // parent becomes the holder's root, so bind searches its children for the two IDs.
    return bind(parent);
  }

  @NonNull
  public static ViewMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, e.g.
    // R.id.menu_item_title_text_view when only the icon is present.
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.menu_item_title_text_view;
      TextView menuItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitleTextView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any View can serve as the root.
      return new ViewMenuItemBinding(rootView, iconImageView, menuItemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
