/*
 * Wraps a plain Class as the value type of a key; the private constructor means instances come
 * only from createSpecializedTypeReference.
 */
package com.microblink.hardware.camera.camera2.samsung.internal;

import java.lang.reflect.Type;

/**
 * The value type of a vendor camera key.
 */
public final class TypeReferenceForSDK<T> {

    private final Type mType;

    private TypeReferenceForSDK(Type type) {
        mType = type;
    }

    public static <T> TypeReferenceForSDK<T> createSpecializedTypeReference(Class<T> type) {
        return new TypeReferenceForSDK<>(type);
    }

    public Type getType() {
        return mType;
    }
}
