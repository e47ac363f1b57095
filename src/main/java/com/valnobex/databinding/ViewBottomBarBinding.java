/*
 * Binds the bottom bar layout's RecyclerView and top divider into fields, either by inflating the
 * layout straight into a parent or by finding both children under an existing root. A missing
 * child fails with an exception naming its resource.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ViewBottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final View topDivider;

  private ViewBottomBarBinding(@NonNull View rootView, @NonNull RecyclerView itemsList,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added directly into parent, so parent is required and then serves as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of the block reports exactly which view
    // was not found.
    missingId: {
      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ViewBottomBarBinding(rootView, itemsList, topDivider);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
