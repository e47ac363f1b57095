/*
 * Gives typed access to the contact layout: its action bar, a text entry field and a send button.
 * inflate builds the view tree and delegates to bind. bind resolves each child by id and either
 * returns the binding or throws NullPointerException naming the first absent child.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;

public final class FragmentContactBinding implements ViewBinding {
  /**
   * getRoot hands this out. bind casts the root view to ConstraintLayout, so that must be the
   * layout's top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final EditText contactEditText;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Private, so every instance has all three children already checked by bind.
   */
  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull EditText contactEditText,
      @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contactEditText = contactEditText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added manually only when requested. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // The order of checks is action bar, edit text, then send button. Only the first failure is
    // reported even if later children are also missing.
    missingId: {
      id = R.id.action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.contact_edit_text;
      EditText contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new FragmentContactBinding((ConstraintLayout) rootView, actionBar, contactEditText,
          sendButton);
    }
    // The failing int id becomes its package:type/entry name, which is then appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
