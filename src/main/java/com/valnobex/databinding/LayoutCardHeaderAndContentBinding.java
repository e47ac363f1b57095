/*
 * Declares the base data binding for a card that shows header text above content text. The two
 * bindable strings are stored here and read by the getters, and a concrete subclass supplies the
 * abstract setters. Static factories inflate layout_card_header_and_content or bind an existing
 * view. They use the default component unless a deprecated overload is given one.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
public abstract class LayoutCardHeaderAndContentBinding extends ViewDataBinding {
  /**
   * This field is null until a subclass setter writes it, and getHeaderText returns it as stored.
   */
  @Bindable
  protected String mHeaderText;

  /**
   * Likewise null until set, and returned by getContentText.
   */
  @Bindable
  protected String mContentText;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected LayoutCardHeaderAndContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass implements this to store the header and schedule a rebind.
   */
  public abstract void setHeaderText(@Nullable String headerText);

  @Nullable
  public String getHeaderText() {
    return mHeaderText;
  }

  public abstract void setContentText(@Nullable String contentText);

  @Nullable
  public String getContentText() {
    return mContentText;
  }

  @NonNull
  public static LayoutCardHeaderAndContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardHeaderAndContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card layout, attaching it to root only when attachToRoot is
    // true, and returns it cast to this binding type.
    return ViewDataBinding.<LayoutCardHeaderAndContentBinding>inflateInternal(inflater, R.layout.layout_card_header_and_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardHeaderAndContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation goes through the detached variant below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardHeaderAndContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false produces a view tree that is not added anywhere.
    return ViewDataBinding.<LayoutCardHeaderAndContentBinding>inflateInternal(inflater, R.layout.layout_card_header_and_content, null, false, component);
  }

  public static LayoutCardHeaderAndContentBinding bind(@NonNull View view) {
    // Binds an already inflated card view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardHeaderAndContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which layout the view came from. The result is cast to this type.
    return (LayoutCardHeaderAndContentBinding)bind(component, view, R.layout.layout_card_header_and_content);
  }
}
