/*
 * Implements the messages indicator binding with a dirty-flag scheme. Each setter stores its
 * value, sets one bit and requests a rebind, and executeBindings later clears the bits and pushes
 * only the affected values into the views. Bit 0x1 is the inbox info, 0x2 the click listener and
 * 0x4 a full invalidation; the masks 0x5 and 0x6 both include 0x4, so a full invalidation
 * refreshes everything. The unread count drives both the count text, through
 * MessageCountFormatter, and the count view's visibility, through the component's
 * ViewBindingAdapters. Every read and write of the flags happens under the instance lock.
 */
package com.valnobex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;

public class LayoutMessagesNotificationIndicatorBindingImpl extends LayoutMessagesNotificationIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon is found by id, at slot 2. Slots 0 and 1 are filled by mapBindings from
        // binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messages_icon_image_view, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMessagesNotificationIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root layout, the count text and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMessagesNotificationIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Construction fails here if no DataBindingComponent providing ViewBindingAdapters was
        // given, since executeBindings calls getViewBindingAdapters on it.
        ensureBindingComponentIsNotNull(com.valnobex.base.databinding.bindings.view.ViewBindingAdapters.class);
        // Clears the tag that mapBindings used to locate this view, so it is not left on the
        // inflated view.
        this.messagesCountTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x4 already matches both masks in
                // executeBindings and earlier bits would add nothing.
                mDirtyFlags = 0x4L;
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
        // Any id other than 18 or 24 returns false, so the caller learns the variable does not
        // belong to this layout. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 18: messagesInfo
        if (18 == variableId) {
            setMessagesInfo((com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity) variable);
        }
        // 24: onClickListener
        else if (24 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessagesInfo(@Nullable com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity MessagesInfo) {
        this.mMessagesInfo = MessagesInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, but the views only change later, when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing arrives
        // here and it always reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen in one locked step, so a setter running after this
            // point leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnobex.domain.inboxmessages.entity.InboxMessagesCustomerInfoEntity messagesInfo = mMessagesInfo;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String messagesInfoUnreadCountAsOnTwoDigits = null;
        boolean messagesInfoUnreadCountGtInt0 = false;
        int messagesInfoUnreadCount = 0;

        // For example, after setMessagesInfo alone the flags are 0x1. 0x1 & 0x5 is nonzero, so the
        // text and visibility are rebuilt, while 0x1 & 0x6 is zero, so the click listener is not
        // reapplied. With a null info the count stays 0, which gives visibility false and
        // format(0) as the text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (messagesInfo != null) {
                    // read messagesInfo.unreadCount
                    messagesInfoUnreadCount = messagesInfo.getUnreadCount();
                }

                // read messagesInfo.unreadCount > 0
                messagesInfoUnreadCountGtInt0 = (messagesInfoUnreadCount) > (0);

                // read MessageCountFormatter.format(messagesInfo.unreadCount)
                messagesInfoUnreadCountAsOnTwoDigits = com.valnobex.base.view.messagenotificationindicator.MessageCountFormatter.format(messagesInfoUnreadCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener goes on the root layout, so a click anywhere in the indicator reaches
            // it. Passing null removes any earlier listener.
            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messagesCountTextView, messagesInfoUnreadCountAsOnTwoDigits);
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.messagesCountTextView, messagesInfoUnreadCountGtInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messagesInfo
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
