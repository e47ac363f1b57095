/*
 * Holds the thirteen views of a numeric keypad: ten digit keys, a back arrow, a fingerprint key
 * and a forgot key. inflate adds the keypad layout directly into a required parent and binds that
 * parent as root; bind looks each key up under the root in a fixed order and builds the binding
 * only when every one is found. The first key missing in that order, from key_0 through
 * key_forgot, is the one named in the thrown exception.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

public final class ViewCustomNumpadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final ImageView keyArrowBack;

  @NonNull
  public final ImageView keyFingerprint;

  @NonNull
  public final TextView keyForgot;

  private ViewCustomNumpadBinding(@NonNull View rootView, @NonNull TextView key0,
      @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3,
      @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6,
      @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9,
      @NonNull ImageView keyArrowBack, @NonNull ImageView keyFingerprint,
      @NonNull TextView keyForgot) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyArrowBack = keyArrowBack;
    this.keyFingerprint = keyFingerprint;
    this.keyForgot = keyForgot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parent is rejected up front with a message naming the argument, since the layout is
    // added into it and parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_custom_numpad, parent);
    // Binds parent, not a freshly inflated view, because the inflated keys now sit directly under
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ViewCustomNumpadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id still names the absent key;
    // e.g. with key_0 to key_4 present and key_5 absent, the message names key_5 and key_6 onward
    // are never searched.
    missingId: {
      id = R.id.key_0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_arrow_back;
      ImageView keyArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (keyArrowBack == null) {
        break missingId;
      }

      id = R.id.key_fingerprint;
      ImageView keyFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (keyFingerprint == null) {
        break missingId;
      }

      id = R.id.key_forgot;
      TextView keyForgot = ViewBindings.findChildViewById(rootView, id);
      if (keyForgot == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every public field of the
      // binding is non-null.
      return new ViewCustomNumpadBinding(rootView, key0, key1, key2, key3, key4, key5, key6, key7,
          key8, key9, keyArrowBack, keyFingerprint, keyForgot);
    }
    // getResourceName turns the int id into its resource name for the message and throws its own
    // exception if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
