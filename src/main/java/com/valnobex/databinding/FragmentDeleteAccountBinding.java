/*
 * Binds the delete-account layout's seven children: an action bar, a header and two labels, a
 * reason Spinner, a free-text EditText and a delete button. inflate creates the tree and passes
 * its root to bind. bind checks each id in declaration order, stops at the first that is absent
 * and throws NullPointerException with that id's resource name. When all seven are found, it
 * builds the binding through the private constructor.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  /**
   * The layout's top element, cast by bind, so the layout has to start with a ConstraintLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView decisionReasonHeader;

  @NonNull
  public final MaterialButton deleteAccountButton;

  @NonNull
  public final EditText reasonDetails;

  @NonNull
  public final TextView reasonDetailsLabel;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final TextView spinnerLabel;

  /**
   * Private, so callers obtain an instance only through bind or inflate. Each field is therefore a
   * non-null view found under the root.
   */
  private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull TextView decisionReasonHeader,
      @NonNull MaterialButton deleteAccountButton, @NonNull EditText reasonDetails,
      @NonNull TextView reasonDetailsLabel, @NonNull Spinner reasonSpinner,
      @NonNull TextView spinnerLabel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.decisionReasonHeader = decisionReasonHeader;
    this.deleteAccountButton = deleteAccountButton;
    this.reasonDetails = reasonDetails;
    this.reasonDetailsLabel = reasonDetailsLabel;
    this.reasonSpinner = reasonSpinner;
    this.spinnerLabel = spinnerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is created without a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A true attachToParent is handled below by addView, which
    // requires the caller to pass a parent.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // The seven lookups break to the same exit with id set to whichever one failed. For example,
    // if only reasonSpinner is missing, id is R.id.reasonSpinner when control reaches the throw.
    missingId: {
      id = R.id.action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.decisionReasonHeader;
      TextView decisionReasonHeader = ViewBindings.findChildViewById(rootView, id);
      if (decisionReasonHeader == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.reasonDetails;
      EditText reasonDetails = ViewBindings.findChildViewById(rootView, id);
      if (reasonDetails == null) {
        break missingId;
      }

      id = R.id.reasonDetailsLabel;
      TextView reasonDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonDetailsLabel == null) {
        break missingId;
      }

      id = R.id.reasonSpinner;
      Spinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerLabel;
      TextView spinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root cast here is why the top
      // element must be a ConstraintLayout.
      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, actionBar,
          decisionReasonHeader, deleteAccountButton, reasonDetails, reasonDetailsLabel,
          reasonSpinner, spinnerLabel);
    }
    // Converts the failing id into its readable resource name. Only one id is ever reported,
    // however many children are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
