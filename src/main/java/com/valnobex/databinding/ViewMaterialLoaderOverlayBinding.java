/*
 * Declares the data-binding base type for the view_material_loader_overlay layout, with no
 * variables or view fields of its own. Every inflate and bind overload passes the layout ID to the
 * library's ViewDataBinding helpers. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Callers receive this abstract type, while the concrete
 * object is produced by the library.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;

public abstract class ViewMaterialLoaderOverlayBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks, forwarded unchanged
   * to ViewDataBinding.
   */
  protected ViewMaterialLoaderOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewMaterialLoaderOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMaterialLoaderOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_material_loader_overlay into root, attaching only
    // when attachToRoot is true, and returns the binding for the new views.
    return ViewDataBinding.<ViewMaterialLoaderOverlayBinding>inflateInternal(inflater, R.layout.view_material_loader_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMaterialLoaderOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMaterialLoaderOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<ViewMaterialLoaderOverlayBinding>inflateInternal(inflater, R.layout.view_material_loader_overlay, null, false, component);
  }

  public static ViewMaterialLoaderOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMaterialLoaderOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID is passed along with view so the library binds it as this layout; the result
    // is cast to this type.
    return (ViewMaterialLoaderOverlayBinding)bind(component, view, R.layout.view_material_loader_overlay);
  }
}
