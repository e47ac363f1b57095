/*
 * Declares the base data binding for a receipt image list item. It carries one bindable variable,
 * a ReceiptPhotoEntity, whose setter is left to a concrete subclass. Static factories either
 * inflate item_receipt_image or bind an existing view. They use DataBindingUtil's default
 * component unless a deprecated overload is given an explicit one.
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
import com.valnobex.domain.receipt.entity.ReceiptPhotoEntity;

public abstract class ItemReceiptImageBinding extends ViewDataBinding {
  /**
   * getReceiptPhotoEntity reads this field. It stays null until a subclass setter stores an
   * entity.
   */
  @Bindable
  protected ReceiptPhotoEntity mReceiptPhotoEntity;

  /**
   * _localFieldCount is how many observable slots the subclass will register.
   */
  protected ItemReceiptImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass implements this to store the entity and schedule a rebind.
   */
  public abstract void setReceiptPhotoEntity(@Nullable ReceiptPhotoEntity receiptPhotoEntity);

  @Nullable
  public ReceiptPhotoEntity getReceiptPhotoEntity() {
    return mReceiptPhotoEntity;
  }

  @NonNull
  public static ItemReceiptImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiptImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_receipt_image, attaching it to root only when attachToRoot is
    // true, and returns it cast to this binding type.
    return ViewDataBinding.<ItemReceiptImageBinding>inflateInternal(inflater, R.layout.item_receipt_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiptImageBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiptImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a view tree that is not added anywhere.
    return ViewDataBinding.<ItemReceiptImageBinding>inflateInternal(inflater, R.layout.item_receipt_image, null, false, component);
  }

  public static ItemReceiptImageBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiptImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which layout the view was inflated from. The result is cast to this
    // type.
    return (ItemReceiptImageBinding)bind(component, view, R.layout.item_receipt_image);
  }
}
