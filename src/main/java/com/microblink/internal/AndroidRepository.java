package com.microblink.internal;

import android.content.Context;

/**
 * Base of repositories that need an Android context; only the application context is kept.
 */
public abstract class AndroidRepository {

    private final Context context;

    protected AndroidRepository(Context context) {
        // Throws on a null context. An Activity passed in is never held, only its application
        // context.
        this.context = context.getApplicationContext();
    }

    protected Context context() {
        return context;
    }
}
