/*
 * Declares the data-binding holder for view_white_actionbar: the container, the close icon, the
 * separator, the name text and a bindable ActionBarParams variable. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.view_white_actionbar. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). The setter is
 * abstract, so the returned subclass decides how a new value marks the views for rebinding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.base.actionbar.ActionBarParams;

public abstract class ViewWhiteActionbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView actionbarClose;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView whiteActionbarName;

  /**
   * Holds the current params for the getter and for subclass binding code; it stays null until
   * setActionBarParams assigns it.
   */
  @Bindable
  protected ActionBarParams mActionBarParams;

  protected ViewWhiteActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, ImageView actionbarClose, View separator,
      TextView whiteActionbarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionbarClose = actionbarClose;
    this.separator = separator;
    this.whiteActionbarName = whiteActionbarName;
  }

  /**
   * A null value is accepted; implementations store it and schedule a rebind so the views reflect
   * it.
   */
  public abstract void setActionBarParams(@Nullable ActionBarParams actionBarParams);

  @Nullable
  public ActionBarParams getActionBarParams() {
    return mActionBarParams;
  }

  @NonNull
  public static ViewWhiteActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so the only difference from the deprecated overload is
    // which component is used.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWhiteActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the fixed layout into parent, attaching when requested, and returns the binding
    // typed as this class.
    return ViewDataBinding.<ViewWhiteActionbarBinding>inflateInternal(inflater, R.layout.view_white_actionbar, parent, attachToParent, component);
  }

  @NonNull
  public static ViewWhiteActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWhiteActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the overload above with a null parent and no attaching, so the root is
    // returned detached.
    return ViewDataBinding.<ViewWhiteActionbarBinding>inflateInternal(inflater, R.layout.view_white_actionbar, null, false, component);
  }

  @NonNull
  public static ViewWhiteActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWhiteActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view_white_actionbar on an already inflated view and casts the
    // result to this type.
    return (ViewWhiteActionbarBinding)bind(component, view, R.layout.view_white_actionbar);
  }
}
