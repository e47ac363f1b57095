/*
 * Declares the base data binding for a grace header layout with two bindable strings, a header and
 * a header message. The getters here return the stored strings, and a concrete subclass supplies
 * the abstract setters. Static factories inflate layout_grace_header or bind an existing view.
 * They use DataBindingUtil's default component unless a deprecated overload is given one.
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
public abstract class LayoutGraceHeaderBinding extends ViewDataBinding {
  /**
   * This field is null until a subclass setter writes it, and getGraceHeader returns it as stored.
   */
  @Bindable
  protected String mGraceHeader;

  /**
   * Likewise null until set, and returned by getGraceHeaderMessage.
   */
  @Bindable
  protected String mGraceHeaderMessage;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected LayoutGraceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass implements this to store the header and schedule a rebind.
   */
  public abstract void setGraceHeader(@Nullable String graceHeader);

  @Nullable
  public String getGraceHeader() {
    return mGraceHeader;
  }

  public abstract void setGraceHeaderMessage(@Nullable String graceHeaderMessage);

  @Nullable
  public String getGraceHeaderMessage() {
    return mGraceHeaderMessage;
  }

  @NonNull
  public static LayoutGraceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGraceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_grace_header, attaching it to root only when attachToRoot is
    // true, and returns it cast to this binding type.
    return ViewDataBinding.<LayoutGraceHeaderBinding>inflateInternal(inflater, R.layout.layout_grace_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGraceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is created detached through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGraceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a view tree that is not added anywhere.
    return ViewDataBinding.<LayoutGraceHeaderBinding>inflateInternal(inflater, R.layout.layout_grace_header, null, false, component);
  }

  public static LayoutGraceHeaderBinding bind(@NonNull View view) {
    // Binds an already inflated grace header with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGraceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies the view's layout for the lookup. The result is cast to this type.
    return (LayoutGraceHeaderBinding)bind(component, view, R.layout.layout_grace_header);
  }
}
