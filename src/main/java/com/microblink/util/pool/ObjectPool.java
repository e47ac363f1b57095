package com.microblink.util.pool;

import java.util.ArrayDeque;

/**
 * Reuses objects: freed objects are kept, up to the pool size, and handed out again before new
 * ones are made.
 */
public class ObjectPool {

    private final PoolObjectFactory mFactory;
    private final int mPoolSize;
    private final ArrayDeque<PoolObject> mFreeObjects;

    public ObjectPool(PoolObjectFactory factory, int poolSize) {
        mFactory = factory;
        mPoolSize = poolSize;
        mFreeObjects = new ArrayDeque<>(Math.max(1, poolSize));
    }

    public synchronized PoolObject newObject() {
        PoolObject object = mFreeObjects.poll();
        if (object == null) {
            object = mFactory.createPoolObject();
        }
        // Runs for both new and reused objects.
        object.initializePoolObject();
        return object;
    }

    public synchronized void freeObject(PoolObject object) {
        if (object == null) {
            return;
        }
        // Runs even when the pool is full and the object is then dropped.
        object.finalizePoolObject();
        // The contains check keeps one object from being queued twice and then handed to two
        // callers.
        if (mFreeObjects.size() < mPoolSize && !mFreeObjects.contains(object)) {
            mFreeObjects.add(object);
        }
    }
}
