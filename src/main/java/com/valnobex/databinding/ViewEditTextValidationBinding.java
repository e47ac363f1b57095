/*
 * Binds a validation field layout whose root TextInputLayout wraps an EditText, offering inflation
 * with optional attachment to a parent and binding of an existing root.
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

public final class ViewEditTextValidationBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText editTextValidation;

  @NonNull
  public final TextInputLayout editTextValidationContainer;

  private ViewEditTextValidationBinding(@NonNull TextInputLayout rootView,
      @NonNull EditText editTextValidation,
      @NonNull TextInputLayout editTextValidationContainer) {
    this.rootView = rootView;
    this.editTextValidation = editTextValidation;
    this.editTextValidationContainer = editTextValidationContainer;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTextValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens through addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_edit_text_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTextValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The child lookup comes before the root cast, so a root lacking the EditText reports the
      // missing id even if the root is also the wrong type.
      id = R.id.edit_text_validation;
      EditText editTextValidation = ViewBindings.findChildViewById(rootView, id);
      if (editTextValidation == null) {
        break missingId;
      }

      // Container and root are the same object; a root that is not a TextInputLayout fails here
      // with a ClassCastException.
      TextInputLayout editTextValidationContainer = (TextInputLayout) rootView;

      return new ViewEditTextValidationBinding((TextInputLayout) rootView, editTextValidation,
          editTextValidationContainer);
    }
    // Only the EditText lookup can reach this line, so the message always names
    // edit_text_validation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
