/*
 * Declares the data-binding base type for the view_menu layout. It holds final references to the
 * menu item views, the email text, an image, two dividers and one bindable variable, mAdapter. The
 * constructor receives every view already located by a subclass. setAdapter is left abstract so
 * the subclass can mark the binding dirty and schedule a rebind. The inflate and bind overloads
 * pass R.layout.view_menu to the ViewDataBinding helpers, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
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
import com.valnobex.base.view.menuitem.MenuItemView;
import com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter;

public abstract class ViewMenuBinding extends ViewDataBinding {
  @NonNull
  public final MenuItemView aboutMenuItem;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final MenuItemView feedbackMenuItem;

  @NonNull
  public final MenuItemView followMenuItem;

  @NonNull
  public final MenuItemView helpMenuItem;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MenuItemView legalMenuItem;

  /**
   * The two dividers are typed only as View and receive no bindings; they are exposed for direct
   * access.
   */
  @NonNull
  public final View middleDivider;

  @NonNull
  public final MenuItemView promoCodeMenuItem;

  @NonNull
  public final MenuItemView settingsMenuItem;

  @NonNull
  public final MenuItemView signOutWrapper;

  @NonNull
  public final View topDivider;

  @Bindable
  protected MenuNavDrawerAdapter mAdapter;

  /**
   * All view arguments are stored as given; _localFieldCount is forwarded to ViewDataBinding for
   * the observables the subclass tracks.
   */
  protected ViewMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MenuItemView aboutMenuItem, TextView emailTextView, MenuItemView feedbackMenuItem,
      MenuItemView followMenuItem, MenuItemView helpMenuItem, ImageView imageView2,
      MenuItemView legalMenuItem, View middleDivider, MenuItemView promoCodeMenuItem,
      MenuItemView settingsMenuItem, MenuItemView signOutWrapper, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMenuItem = aboutMenuItem;
    this.emailTextView = emailTextView;
    this.feedbackMenuItem = feedbackMenuItem;
    this.followMenuItem = followMenuItem;
    this.helpMenuItem = helpMenuItem;
    this.imageView2 = imageView2;
    this.legalMenuItem = legalMenuItem;
    this.middleDivider = middleDivider;
    this.promoCodeMenuItem = promoCodeMenuItem;
    this.settingsMenuItem = settingsMenuItem;
    this.signOutWrapper = signOutWrapper;
    this.topDivider = topDivider;
  }

  /**
   * getAdapter reads only mAdapter, so an implementation has to store the value there for it to be
   * visible through the getter.
   */
  public abstract void setAdapter(@Nullable MenuNavDrawerAdapter adapter);

  @Nullable
  public MenuNavDrawerAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_menu, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ViewMenuBinding>inflateInternal(inflater, R.layout.view_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created detached.
    return ViewDataBinding.<ViewMenuBinding>inflateInternal(inflater, R.layout.view_menu, null, false, component);
  }

  public static ViewMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds view as R.layout.view_menu and the result is cast to this type.
    return (ViewMenuBinding)bind(component, view, R.layout.view_menu);
  }
}
