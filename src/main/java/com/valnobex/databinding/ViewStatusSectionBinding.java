/*
 * Holds references to the status icon and status text of a layout that is merged into a parent
 * supplied by the caller. inflate adds the layout to that parent and binds the parent. bind
 * requires both views and otherwise throws a NullPointerException naming the missing id.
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

public final class ViewStatusSectionBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusValue;

  private ViewStatusSectionBinding(@NonNull View rootView, @NonNull ImageView statusIcon,
      @NonNull TextView statusValue) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into the parent and bound through it, so a parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_status_section, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStatusSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // status_icon is checked before status_value, so when both are absent the message names
    // status_icon.
    missingId: {
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      return new ViewStatusSectionBinding(rootView, statusIcon, statusValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
