/*
 * Binds an email display made of two ConstraintLayout variants, horizontal and vertical, each with
 * its own email TextView and Button. inflate places the layout directly inside a required parent
 * and binds that parent as the root. bind finds all six children under a given root and fails with
 * an exception naming the first one missing.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ViewEmailDisplayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button emailValnobexButtonHorizontal;

  @NonNull
  public final Button emailValnobexButtonVertical;

  @NonNull
  public final TextView emailValnobexHorizontal;

  @NonNull
  public final TextView emailValnobexVertical;

  @NonNull
  public final ConstraintLayout horizontalLayout;

  @NonNull
  public final ConstraintLayout verticalLayout;

  private ViewEmailDisplayBinding(@NonNull View rootView,
      @NonNull Button emailValnobexButtonHorizontal,
      @NonNull Button emailValnobexButtonVertical, @NonNull TextView emailValnobexHorizontal,
      @NonNull TextView emailValnobexVertical, @NonNull ConstraintLayout horizontalLayout,
      @NonNull ConstraintLayout verticalLayout) {
    this.rootView = rootView;
    this.emailValnobexButtonHorizontal = emailValnobexButtonHorizontal;
    this.emailValnobexButtonVertical = emailValnobexButtonVertical;
    this.emailValnobexHorizontal = emailValnobexHorizontal;
    this.emailValnobexVertical = emailValnobexVertical;
    this.horizontalLayout = horizontalLayout;
    this.verticalLayout = verticalLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parent is rejected up front, since the layout is added into it and parent then becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_email_display, parent);
    // Binds parent rather than an inflated view, because the inflated children now sit directly
    // under parent.
    return bind(parent);
  }

  @NonNull
  public static ViewEmailDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go buttons, then texts, then layouts; when a view is absent id still holds its
    // resource id, so a root lacking only vertical_layout passes five lookups and the message
    // names vertical_layout.
    missingId: {
      id = R.id.email_valnobex_button_horizontal;
      Button emailValnobexButtonHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (emailValnobexButtonHorizontal == null) {
        break missingId;
      }

      id = R.id.email_valnobex_button_vertical;
      Button emailValnobexButtonVertical = ViewBindings.findChildViewById(rootView, id);
      if (emailValnobexButtonVertical == null) {
        break missingId;
      }

      id = R.id.email_valnobex_horizontal;
      TextView emailValnobexHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (emailValnobexHorizontal == null) {
        break missingId;
      }

      id = R.id.email_valnobex_vertical;
      TextView emailValnobexVertical = ViewBindings.findChildViewById(rootView, id);
      if (emailValnobexVertical == null) {
        break missingId;
      }

      id = R.id.horizontal_layout;
      ConstraintLayout horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.vertical_layout;
      ConstraintLayout verticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalLayout == null) {
        break missingId;
      }

      // All six fields are set together from non-null lookups, so a binding always holds both the
      // horizontal and the vertical variant.
      return new ViewEmailDisplayBinding(rootView, emailValnobexButtonHorizontal,
          emailValnobexButtonVertical, emailValnobexHorizontal, emailValnobexVertical,
          horizontalLayout, verticalLayout);
    }
    // getResourceName turns the int id into its resource name for the message and throws its own
    // exception if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
