/*
 * Binds a date picker layout whose root is itself a TextInputLayout holding an EditText input.
 * inflate never attaches during inflation; it adds the root to parent afterwards only when asked,
 * and bind casts the root and looks up the input.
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

public final class ViewDatepickerBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout datepickerContainer;

  @NonNull
  public final EditText datepickerInput;

  private ViewDatepickerBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout datepickerContainer, @NonNull EditText datepickerInput) {
    this.rootView = rootView;
    this.datepickerContainer = datepickerContainer;
    this.datepickerInput = datepickerInput;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout parameters without attaching; addView
    // below attaches only when attachToParent is true, and a null parent with true throws there.
    View root = inflater.inflate(R.layout.view_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatepickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the container field, so a root that is not a TextInputLayout fails
      // here with a ClassCastException before any lookup.
      TextInputLayout datepickerContainer = (TextInputLayout) rootView;

      id = R.id.datepicker_input;
      EditText datepickerInput = ViewBindings.findChildViewById(rootView, id);
      if (datepickerInput == null) {
        break missingId;
      }

      // root and datepickerContainer are the same object, so the binding exposes it under both
      // names.
      return new ViewDatepickerBinding((TextInputLayout) rootView, datepickerContainer,
          datepickerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
