/*
 * Wraps the inflated change-PIN layout and exposes its action bar, header text, numpad and PIN
 * input as typed, non-null fields. Both inflate overloads end in bind, which finds each child by
 * id and builds the instance only when all four are present; otherwise it throws, naming the first
 * child it could not find.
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

import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;
import com.valnobex.base.view.numpad.NumpadView;
import com.valnobex.base.view.pin.PinInputView;

public final class FragmentChangePinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to this type, so a layout whose top element is
   * not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final NumpadView numpadView;

  @NonNull
  public final PinInputView pinInputView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private FragmentChangePinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull TextView headerTextView,
      @NonNull NumpadView numpadView, @NonNull PinInputView pinInputView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.headerTextView = headerTextView;
    this.numpadView = numpadView;
    this.pinInputView = pinInputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach always false; when attachToParent is true it is added by
    // hand below, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePinBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.action_bar;
      // The lookups run in field order, so if both action_bar and numpad_view are absent, only
      // action_bar appears in the exception.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.numpad_view;
      NumpadView numpadView = ViewBindings.findChildViewById(rootView, id);
      if (numpadView == null) {
        break missingId;
      }

      id = R.id.pin_input_view;
      PinInputView pinInputView = ViewBindings.findChildViewById(rootView, id);
      if (pinInputView == null) {
        break missingId;
      }

      return new FragmentChangePinBinding((ConstraintLayout) rootView, actionBar, headerTextView,
          numpadView, pinInputView);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
