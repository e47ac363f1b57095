/*
 * Wraps the select field layout, whose root is itself a Material TextInputLayout holding an
 * EditText. Unlike the merged layouts, it inflates a standalone root, adds it to a parent only on
 * request, and then binds against that root.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valnobex.R;

public final class ViewSelectBinding implements ViewBinding {
  /**
   * rootView and selectContainer hold the same TextInputLayout; the root is typed so getRoot
   * returns a TextInputLayout.
   */
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout selectContainer;

  @NonNull
  public final EditText selectSpinner;

  private ViewSelectBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout selectContainer, @NonNull EditText selectSpinner) {
    this.rootView = rootView;
    this.selectContainer = selectContainer;
    this.selectSpinner = selectSpinner;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached root with no parent.
   */
  @NonNull
  public static ViewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so any parent only supplies layout parameters;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast without a check, so binding a view that is not a TextInputLayout throws
      // ClassCastException before any lookup.
      TextInputLayout selectContainer = (TextInputLayout) rootView;

      id = R.id.select_spinner;
      EditText selectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectSpinner == null) {
        break missingId;
      }

      return new ViewSelectBinding((TextInputLayout) rootView, selectContainer, selectSpinner);
    }
    // Reached only when select_spinner is absent, the one lookup here that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
