/*
 * Wraps the view_masked_edit_text_validation layout, a TextInputLayout root holding one
 * MaskEditText. The inflate overloads build the tree and pass its root to bind, which finds the
 * edit text by ID. The returned holder's getRoot() and editTextValidationContainer are the same
 * TextInputLayout. A missing edit text ends in a NullPointerException naming its ID.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.santalu.maskedittext.MaskEditText;
import com.valnobex.R;

public final class ViewMaskedEditTextValidationBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MaskEditText editTextValidation;

  @NonNull
  public final TextInputLayout editTextValidationContainer;

  private ViewMaskedEditTextValidationBinding(@NonNull TextInputLayout rootView,
      @NonNull MaskEditText editTextValidation,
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
  public static ViewMaskedEditTextValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaskedEditTextValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it only when asked, and bind always gets the
    // inflated root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_masked_edit_text_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaskedEditTextValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup comes before the root cast here, so a missing edit text is reported even when
      // the root has the wrong type.
      id = R.id.edit_text_validation;
      MaskEditText editTextValidation = ViewBindings.findChildViewById(rootView, id);
      if (editTextValidation == null) {
        break missingId;
      }

      // Cast only after the child is found; a root that is not a TextInputLayout throws
      // ClassCastException at this point.
      TextInputLayout editTextValidationContainer = (TextInputLayout) rootView;

      return new ViewMaskedEditTextValidationBinding((TextInputLayout) rootView, editTextValidation,
          editTextValidationContainer);
    }
    // Only reachable via the break, so id is R.id.edit_text_validation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
