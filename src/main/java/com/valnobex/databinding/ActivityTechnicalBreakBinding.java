/*
 * Holds direct references to the technical-break screen's views: the root ConstraintLayout and a
 * required reload button. Both inflate overloads end in bind, which finds the button by id and
 * throws a NullPointerException naming the missing resource if it is absent.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;

public final class ActivityTechnicalBreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton reloadButton;

  private ActivityTechnicalBreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton reloadButton) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechnicalBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechnicalBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, and the root is added to the parent
    // by hand. The returned root is therefore this layout's view rather than the parent.
    View root = inflater.inflate(R.layout.activity_technical_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechnicalBreakBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit. A missing view breaks out with id still
    // holding the id that was looked up.
    missingId: {
      id = R.id.reload_button;
      MaterialButton reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new ActivityTechnicalBreakBinding((ConstraintLayout) rootView, reloadButton);
    }
    // The numeric id is turned into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
