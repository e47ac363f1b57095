/*
 * Declares the typed handle for the data-bound view_actionbar layout: a container, back and close
 * icons and a logout text, plus one bindable ActionBarViewModel that a subclass applies through
 * setViewModel. It is distinct from ViewActionBarBinding, which binds a different layout, holds a
 * different set of views and has no bindable value. The inflate and bind overloads without a
 * component pass the library's default component to the deprecated overloads that take one.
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
import com.valnobex.base.actionbar.ActionBarViewModel;

/**
 * Data binding for the layout file {@code view_actionbar.xml}.
 */
public abstract class ViewActionbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final ImageView actionbarClose;

  @NonNull
  public final TextView actionbarLogout;

  /**
   * Only the subclass setter assigns this field, so getViewModel returns null until setViewModel
   * has been called.
   */
  @Bindable
  protected ActionBarViewModel mViewModel;

  /**
   * All four views arrive already located, so the public fields are final and non-null.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ViewActionbarBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout actionBar,
      @NonNull ImageView actionbarBack, @NonNull ImageView actionbarClose,
      @NonNull TextView actionbarLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionbarBack = actionbarBack;
    this.actionbarClose = actionbarClose;
    this.actionbarLogout = actionbarLogout;
  }

  public abstract void setViewModel(@Nullable ActionBarViewModel viewModel);

  @Nullable
  public ActionBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // parent itself.
    return ViewDataBinding.<ViewActionbarBinding>inflateInternal(inflater, R.layout.view_actionbar, null, false, component);
  }

  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewActionbarBinding>inflateInternal(inflater, R.layout.view_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_actionbar, because the lookup is keyed by
    // that layout id.
    return (ViewActionbarBinding)bind(component, view, R.layout.view_actionbar);
  }
}
