/*
 * Declares the typed handle for the messages indicator layout: two required views, a count text
 * and an icon, plus two bindable values, the inbox info and a click listener. A subclass
 * implements the abstract setters; it writes the protected fields and refreshes the views, and the
 * getters only read those fields back. Static inflate and bind methods create an instance or
 * attach one to an existing view. Each overload without a component argument supplies the
 * library's default component and forwards to the deprecated overload that takes one.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity;

/**
 * Data binding for the layout file {@code layout_messages_notification_indicator.xml}.
 */
public abstract class LayoutMessagesNotificationIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView messagesCountTextView;

  @NonNull
  public final ImageView messagesIconImageView;

  /**
   * Only the subclass setter writes this field, so getMessagesInfo returns null until a value has
   * been set.
   */
  @Bindable
  protected InboxMessagesCustomerInfoEntity mMessagesInfo;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Both views arrive already located, which is why the public fields can be final and non-null.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected LayoutMessagesNotificationIndicatorBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull TextView messagesCountTextView,
      @NonNull ImageView messagesIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messagesCountTextView = messagesCountTextView;
    this.messagesIconImageView = messagesIconImageView;
  }

  public abstract void setMessagesInfo(@Nullable InboxMessagesCustomerInfoEntity messagesInfo);

  @Nullable
  public InboxMessagesCustomerInfoEntity getMessagesInfo() {
    return mMessagesInfo;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutMessagesNotificationIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessagesNotificationIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates a detached view tree, so the caller must add the returned
    // root to a parent itself.
    return ViewDataBinding.<LayoutMessagesNotificationIndicatorBinding>inflateInternal(inflater, R.layout.layout_messages_notification_indicator, null, false, component);
  }

  @NonNull
  public static LayoutMessagesNotificationIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessagesNotificationIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutMessagesNotificationIndicatorBinding>inflateInternal(inflater, R.layout.layout_messages_notification_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessagesNotificationIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessagesNotificationIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, because the lookup is keyed by
    // that layout id.
    return (LayoutMessagesNotificationIndicatorBinding)bind(component, view, R.layout.layout_messages_notification_indicator);
  }
}
