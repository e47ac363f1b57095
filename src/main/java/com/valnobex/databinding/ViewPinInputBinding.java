/*
 * Holds typed references to a PIN entry layout made of four EditText fields numbered 1 to 4, the
 * layout that contains them and a focus interceptor view, all merged into a parent that the caller
 * supplies. inflate adds the children to that parent and binds the parent, so the parent becomes
 * the root. bind finds all six views by id, or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ViewPinInputBinding implements ViewBinding {
  /**
   * The parent passed to inflate or the view given to bind, not a view owned by this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View focusInterceptor;

  @NonNull
  public final EditText pin1EditText;

  @NonNull
  public final EditText pin2EditText;

  @NonNull
  public final EditText pin3EditText;

  @NonNull
  public final EditText pin4EditText;

  @NonNull
  public final LinearLayoutCompat pinLayout;

  private ViewPinInputBinding(@NonNull View rootView, @NonNull View focusInterceptor,
      @NonNull EditText pin1EditText, @NonNull EditText pin2EditText, @NonNull EditText pin3EditText,
      @NonNull EditText pin4EditText, @NonNull LinearLayoutCompat pinLayout) {
    this.rootView = rootView;
    this.focusInterceptor = focusInterceptor;
    this.pin1EditText = pin1EditText;
    this.pin2EditText = pin2EditText;
    this.pin3EditText = pin3EditText;
    this.pin4EditText = pin4EditText;
    this.pinLayout = pinLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no root of its own, so a parent is required to hold and bind it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_pin_input, parent);
    // Binding the parent means views it held before this inflation are searched too.
    return bind(parent);
  }

  @NonNull
  public static ViewPinInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup skips all later ones, so the message names only the first missing view among
    // focus_interceptor, the four pin fields and pin_layout, in that order.
    missingId: {
      id = R.id.focus_interceptor;
      View focusInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (focusInterceptor == null) {
        break missingId;
      }

      id = R.id.pin_1_edit_text;
      // A view under this id that is not an EditText throws ClassCastException on this assignment
      // rather than a missing-view error.
      EditText pin1EditText = ViewBindings.findChildViewById(rootView, id);
      if (pin1EditText == null) {
        break missingId;
      }

      id = R.id.pin_2_edit_text;
      EditText pin2EditText = ViewBindings.findChildViewById(rootView, id);
      if (pin2EditText == null) {
        break missingId;
      }

      id = R.id.pin_3_edit_text;
      EditText pin3EditText = ViewBindings.findChildViewById(rootView, id);
      if (pin3EditText == null) {
        break missingId;
      }

      id = R.id.pin_4_edit_text;
      EditText pin4EditText = ViewBindings.findChildViewById(rootView, id);
      if (pin4EditText == null) {
        break missingId;
      }

      id = R.id.pin_layout;
      LinearLayoutCompat pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      return new ViewPinInputBinding(rootView, focusInterceptor, pin1EditText, pin2EditText,
          pin3EditText, pin4EditText, pinLayout);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
