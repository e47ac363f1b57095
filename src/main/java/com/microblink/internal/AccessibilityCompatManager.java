/*
 * Lazily creates a single shared instance, and sends an announcement event when the accessibility
 * service is on.
 */
package com.microblink.internal;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * Speaks announcements through the accessibility service, when one is on.
 */
public final class AccessibilityCompatManager {

    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread never sees a
     * half-built instance.
     */
    private static volatile AccessibilityCompatManager instance;

    private final Context context;

    private AccessibilityCompatManager(Context context) {
        // The application context is kept, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; contexts passed later are ignored.
     */
    public static AccessibilityCompatManager getInstance(Context context) {
        AccessibilityCompatManager result = instance;
        if (result == null) {
            synchronized (AccessibilityCompatManager.class) {
                result = instance;
                if (result == null) {
                    instance = result = new AccessibilityCompatManager(context);
                }
            }
        }
        return result;
    }

    /**
     * Announces the text on behalf of the given class, when accessibility is enabled.
     */
    public void annoucement(Class<?> source, String text) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With no service or accessibility turned off, the text is dropped silently.
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        // The event carries the source class name, the app package and the text.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.setClassName(source.getName());
        event.setPackageName(context.getPackageName());
        event.getText().add(text);
        manager.sendAccessibilityEvent(event);
    }
}
