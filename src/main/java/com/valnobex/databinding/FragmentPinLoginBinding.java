/*
 * Finds the action bar, header text, numpad and PIN input views of the fragment_pin_login layout
 * by id and holds them with the root ConstraintLayout. It carries no data and sets nothing on the
 * views. inflate builds the view tree and hands it to bind. bind either returns a binding with
 * every field filled or throws naming the first view it could not find.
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

public final class FragmentPinLoginBinding implements ViewBinding {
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

    private FragmentPinLoginBinding(@NonNull ConstraintLayout rootView,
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
        // Returns the ConstraintLayout that bind cast from the inflated root.
        return rootView;
    }

    @NonNull
    public static FragmentPinLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPinLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent still supplies layout params, then attaches by
        // hand. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_pin_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPinLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so on a break id names the first missing view.
        // For example, if header_text_view is absent, numpad_view is never looked up and the
        // message names header_text_view.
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

            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException.
            return new FragmentPinLoginBinding((ConstraintLayout) rootView, actionBar,
                    headerTextView, numpadView, pinInputView);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
