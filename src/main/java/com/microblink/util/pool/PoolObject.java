package com.microblink.util.pool;

/**
 * An object an {@link ObjectPool} hands out and takes back.
 */
public interface PoolObject {

    /**
     * Called each time the object is handed out.
     */
    void initializePoolObject();

    /**
     * Called each time the object is taken back.
     */
    void finalizePoolObject();
}
