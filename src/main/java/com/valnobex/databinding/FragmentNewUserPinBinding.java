/*
 * View binding for the new-user PIN layout, holding the action bar, header text, numpad and PIN
 * input. inflate builds the layout without letting the inflater attach it, adds it to the parent
 * itself if asked, then calls bind. bind looks up each required child in turn and fails with a
 * NullPointerException naming the first id it cannot find.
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

public final class FragmentNewUserPinBinding implements ViewBinding {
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

  private FragmentNewUserPinBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentNewUserPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewUserPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params. Attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_user_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewUserPinBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each missing view break out with id still set to the id that failed.
    missingId: {
      id = R.id.action_bar;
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

      // The root must be a ConstraintLayout, or the cast throws.
      return new FragmentNewUserPinBinding((ConstraintLayout) rootView, actionBar, headerTextView,
          numpadView, pinInputView);
    }
    // Only the first missing id is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
