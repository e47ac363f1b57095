/*
 * Holds typed references to the change-email screen's root ConstraintLayout and its five
 * id-bearing children. inflate builds the layout and passes the root to bind, which looks up each
 * child by id and throws with the resource name of the first missing id. getRoot returns the
 * layout root.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;
import com.valnobex.base.view.validation.edittext.normal.EditTextValidationView;

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView allEmailTextView;

  @NonNull
  public final EditTextValidationView enterEmailFrame;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView updateYourLoginTextView;

  private FragmentChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull TextView allEmailTextView,
      @NonNull EditTextValidationView enterEmailFrame, @NonNull MaterialButton nextButton,
      @NonNull TextView updateYourLoginTextView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.allEmailTextView = allEmailTextView;
    this.enterEmailFrame = enterEmailFrame;
    this.nextButton = nextButton;
    this.updateYourLoginTextView = updateYourLoginTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup break out on the first missing view, and id then still
    // holds that view's id for the error message.
    missingId: {
      id = R.id.action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.all_email_text_view;
      TextView allEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (allEmailTextView == null) {
        break missingId;
      }

      id = R.id.enter_email_frame;
      EditTextValidationView enterEmailFrame = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailFrame == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.update_your_login_text_view;
      TextView updateYourLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateYourLoginTextView == null) {
        break missingId;
      }

      // Reached only when all five views are found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentChangeEmailBinding((ConstraintLayout) rootView, actionBar,
          allEmailTextView, enterEmailFrame, nextButton, updateYourLoginTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
