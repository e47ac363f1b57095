/*
 * Binds an inbox message card. The root is a MaterialCardView holding date, content preview,
 * unread indicator and title views. bind looks these up by id in a fixed order and stops at the
 * first that is missing, reporting its resource name in a NullPointerException. The unread
 * indicator is typed as a plain View, so no widget-specific method is available on it here.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnobex.R;

public final class ItemInboxMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView messageContentPreviewTextView;

  @NonNull
  public final View messageUnreadIndicatorView;

  @NonNull
  public final TextView titleTextView;

  private ItemInboxMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dateTextView, @NonNull TextView messageContentPreviewTextView,
      @NonNull View messageUnreadIndicatorView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.messageContentPreviewTextView = messageContentPreviewTextView;
    this.messageUnreadIndicatorView = messageUnreadIndicatorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand when attachToParent is true. bind
    // therefore always searches inside the card, never the parent.
    View root = inflater.inflate(R.layout.item_inbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxMessageBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id gets reported when several views are missing. For example,
    // with both the date and the title absent, only the date id appears in the message.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.message_content_preview_text_view;
      TextView messageContentPreviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageContentPreviewTextView == null) {
        break missingId;
      }

      id = R.id.message_unread_indicator_view;
      View messageUnreadIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (messageUnreadIndicatorView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemInboxMessageBinding((MaterialCardView) rootView, dateTextView,
          messageContentPreviewTextView, messageUnreadIndicatorView, titleTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
