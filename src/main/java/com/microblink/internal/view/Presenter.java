package com.microblink.internal.view;

/**
 * Receives its view on attach and must stop using it after detach.
 */
public interface Presenter<T extends View> {

    // View is attached
    void onViewAttached(T view);

    // View is detached
    void onViewDetached();

}
