/*
 * Wraps a money input whose root view is itself a TextInputLayout holding an EditText. inflate
 * always inflates detached and adds the root to the parent only when asked. bind looks up the
 * EditText by id and reports its resource name if it is absent.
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

public final class ViewMoneyInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText moneyInput;

  @NonNull
  public final TextInputLayout moneyInputContainer;

  private ViewMoneyInputBinding(@NonNull TextInputLayout rootView, @NonNull EditText moneyInput,
      @NonNull TextInputLayout moneyInputContainer) {
    this.rootView = rootView;
    this.moneyInput = moneyInput;
    this.moneyInputContainer = moneyInputContainer;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoneyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the result is a standalone view that the caller adds to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout
    // parameters. Attaching is left to addView below, so root is always the inflated view and
    // never the parent.
    View root = inflater.inflate(R.layout.view_money_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.money_input;
      EditText moneyInput = ViewBindings.findChildViewById(rootView, id);
      if (moneyInput == null) {
        break missingId;
      }

      // The container is the root itself, so moneyInputContainer and getRoot return the same
      // object. A root that is not a TextInputLayout fails this cast with a ClassCastException.
      TextInputLayout moneyInputContainer = (TextInputLayout) rootView;

      return new ViewMoneyInputBinding((TextInputLayout) rootView, moneyInput, moneyInputContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
