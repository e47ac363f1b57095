package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

/**
 * A view binding class for the view fragment_receipt_processing.xml.
 */
public final class FragmentReceiptProcessingBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view with ID imageView3.
     */
    @NonNull
    public final ImageView imageView3;

    /**
     * A view with ID linearLayout4.
     */
    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * A view with ID loader_icon.
     */
    @NonNull
    public final ImageView loaderIcon;

    /**
     * Private constructor; instances come from inflate or bind, which check every required child
     * first.
     */
    private FragmentReceiptProcessingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout4,
            @NonNull ImageView loaderIcon) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.linearLayout4 = linearLayout4;
        this.loaderIcon = loaderIcon;
    }

    /**
     * @return The root view of this view binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of the binding class.
     *
     * @param inflater The inflater used to inflate the view.
     * @return The inflated View as a binding instance.
     */
    @NonNull
    public static FragmentReceiptProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of the binding class.
     *
     * @param inflater The inflater used to inflate the view.
     * @param root The <code>root</code> view param for the {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
     * @param attachToRoot Whether to add the inflated view to <code>root</code>.
     * @return The inflated view as a binding instance.
     */
    @NonNull
    public static FragmentReceiptProcessingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the inflated view itself rather than root, so
        // bind gets the layout's own root. The view is then added to root manually. root must not
        // be null when attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_receipt_processing, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided view ID to the corresponding binding root.
     *
     * @param rootView The view to bind. This must match the view expected by the binding class.
     * @return The binding for the given root view.
     * @throws NullPointerException If a required child view is missing.
     */
    @NonNull
    public static FragmentReceiptProcessingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits on the first missing child. At that point id still holds that
        // child's ID, which the error message uses.
        missingId: {
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.loader_icon;
            ImageView loaderIcon = ViewBindings.findChildViewById(rootView, id);
            if (loaderIcon == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other view type fails with
            // ClassCastException.
            return new FragmentReceiptProcessingBinding((ConstraintLayout) rootView, imageView3,
                    linearLayout4, loaderIcon);
        }
        // The resource name makes it clear which required view is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
