/*
 * Holds typed references to the icon, label and switch of a menu setting row, each found by id
 * under a root view. The row's views are added straight into a caller-supplied parent, so inflate
 * attaches them first and then calls bind on that parent, which becomes the binding's root. bind
 * fails with the resource name of the first id it cannot find.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ViewMenuSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView settingTextView;

  @NonNull
  public final SwitchCompat switchView;

  private ViewMenuSettingBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView settingTextView, @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.icon = icon;
    this.settingTextView = settingTextView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the inflation target and the root handed to bind, so a null parent is
    // rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the new views to it, which is why
    // bind can find them below the parent.
    inflater.inflate(R.layout.view_menu_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMenuSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.setting_text_view;
      TextView settingTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingTextView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the given rootView itself is kept as the
      // root, not one of its children.
      return new ViewMenuSettingBinding(rootView, icon, settingTextView, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
