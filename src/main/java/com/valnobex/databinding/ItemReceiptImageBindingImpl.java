/*
 * Binds a ReceiptPhotoEntity to the item's single ImageView. setReceiptPhotoEntity stores the
 * entity, sets bit 0x1, notifies id 31 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes a snapshot of and clears the flags. When either bit is set, it reads the
 * entity's URL and passes it, with the ImageView, to the binding component's
 * ImageViewBinding.setImageFromUrl.
 */
package com.valnobex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemReceiptImageBindingImpl extends ItemReceiptImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemReceiptImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one binding slot, and the root ImageView takes index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemReceiptImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // executeBindings calls mBindingComponent.getImageViewBinding(). This check makes a
        // component without that adapter fail at construction.
        ensureBindingComponentIsNotNull(com.valnobex.base.databinding.bindings.imageview.ImageViewBinding.class);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so a full invalidation reloads the image just as
                // a new entity does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id this layout uses for its entity variable. Any other id returns false.
        if (31 == variableId) {
            setReceiptPhotoEntity((com.valnobex.domain.receipt.entity.ReceiptPhotoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReceiptPhotoEntity(@Nullable com.valnobex.domain.receipt.entity.ReceiptPhotoEntity ReceiptPhotoEntity) {
        this.mReceiptPhotoEntity = ReceiptPhotoEntity;
        synchronized(this) {
            // Bit 0x1 is OR-ed in so that an invalidation already pending (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(31) informs listeners on the binding itself that the variable
        // changed.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The URL stays null when no entity is set, and that null is still passed to
        // setImageFromUrl.
        java.lang.String receiptPhotoEntityUrl = null;
        com.valnobex.domain.receipt.entity.ReceiptPhotoEntity receiptPhotoEntity = mReceiptPhotoEntity;

        // Mask 0x3 is the entity bit (0x1) or the full-refresh bit (0x2). For example, dirty flags
        // of 0x2 & 0x3 = 0x2 != 0, so the URL is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (receiptPhotoEntity != null) {
                    // read receiptPhotoEntity.url
                    receiptPhotoEntityUrl = receiptPhotoEntity.getUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mBindingComponent.getImageViewBinding().setImageFromUrl(this.mboundView0, receiptPhotoEntityUrl);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receiptPhotoEntity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
