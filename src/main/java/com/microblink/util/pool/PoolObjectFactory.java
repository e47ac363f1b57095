package com.microblink.util.pool;

/**
 * Makes the objects of an {@link ObjectPool}.
 */
public interface PoolObjectFactory {

    /**
     * Called by newObject only when no freed object is waiting.
     */
    PoolObject createPoolObject();
}
