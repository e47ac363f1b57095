/*
 * Binds the fragment_fingerprint_login layout. inflate creates the view tree and delegates to
 * bind, which resolves the action bar, guideline, header, image and passcode button by id and
 * stores them with the root in final fields. Callers either inflate a fresh tree or call bind on
 * one that already exists, and both paths end in the same lookups. A missing child aborts with an
 * exception naming its id.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;

public final class FragmentFingerprintLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final Guideline fingerprintGuideLine;

  @NonNull
  public final TextView fingerprintHeader;

  @NonNull
  public final ImageView fingerprintImage;

  @NonNull
  public final MaterialButton usePasscodeButton;

  private FragmentFingerprintLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull Guideline fingerprintGuideLine,
      @NonNull TextView fingerprintHeader, @NonNull ImageView fingerprintImage,
      @NonNull MaterialButton usePasscodeButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fingerprintGuideLine = fingerprintGuideLine;
    this.fingerprintHeader = fingerprintHeader;
    this.fingerprintImage = fingerprintImage;
    this.usePasscodeButton = usePasscodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is created detached, and the caller attaches getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fingerprint_login, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the inflated layout instead of the
      // parent, which inflate would return if asked to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerprintLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      // findChildViewById is generic, so the cast happens at this assignment. A view with this id
      // but of another class throws ClassCastException instead of taking the missing-view path.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.fingerprintGuideLine;
      Guideline fingerprintGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintGuideLine == null) {
        break missingId;
      }

      id = R.id.fingerprintHeader;
      TextView fingerprintHeader = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintHeader == null) {
        break missingId;
      }

      id = R.id.fingerprintImage;
      ImageView fingerprintImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintImage == null) {
        break missingId;
      }

      id = R.id.use_passcode_button;
      MaterialButton usePasscodeButton = ViewBindings.findChildViewById(rootView, id);
      if (usePasscodeButton == null) {
        break missingId;
      }

      return new FragmentFingerprintLoginBinding((ConstraintLayout) rootView, actionBar,
          fingerprintGuideLine, fingerprintHeader, fingerprintImage, usePasscodeButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
