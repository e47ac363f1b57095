/*
 * Gives typed access to the message notification card: its close icon, content text and open-inbox
 * button. inflate builds the layout unattached and optionally adds it to a parent, then hands the
 * root to bind. bind looks up each required child by id and throws with the resource name of the
 * first one missing.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnobex.R;

public final class DialogMessagesNotificationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final MaterialButton openInboxButton;

  private DialogMessagesNotificationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView closeIcon,
      @NonNull TextView contentTextView, @NonNull MaterialButton openInboxButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeIcon = closeIcon;
    this.contentTextView = contentTextView;
    this.openInboxButton = openInboxButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessagesNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessagesNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the returned root is always the card
    // itself. It is then added to the parent manually if asked.
    View root = inflater.inflate(R.layout.dialog_messages_notification, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessagesNotificationBinding bind(@NonNull View rootView) {
    // The root itself is the card, so cardView and rootView refer to the same view, and a non-card
    // root fails this cast.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    // Each lookup stores its id before searching. A null result breaks out of the block with id
    // naming the missing view.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.open_inbox_button;
      MaterialButton openInboxButton = ViewBindings.findChildViewById(rootView, id);
      if (openInboxButton == null) {
        break missingId;
      }

      return new DialogMessagesNotificationBinding((MaterialCardView) rootView, cardView, closeIcon,
          contentTextView, openInboxButton);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
