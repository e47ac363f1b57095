/*
 * Creates typed camera2 metadata keys for Samsung vendor tags. On a device detected as Samsung,
 * the static initializer opens a system jar with its own class loader and, from API 23, looks up a
 * createKey method by reflection. Each create method then calls that method if it was found, or
 * the embedded KeyMakerEmbed otherwise, passing the tag name, its type and a kind code: 0 for
 * characteristics, 1 for request and 2 for result. On other devices every create method returns
 * null.
 */
package com.microblink.hardware.camera.camera2.samsung.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Build;

import com.microblink.hardware.camera.camera2.samsung.SamsungUtils;
import com.microblink.util.Log;

import dalvik.system.PathClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SamsungInternalUtils {

    private final static String KEY_MAKER_NAME = "com.samsung.android.sdk.camera.impl.internal.KeyMaker";
    private static int VERSION_CODE = 1;

    /**
     * Reflected createKey method. It stays null off Samsung, below API 23 or when lookup fails,
     * which sends every create call to KeyMakerEmbed.
     */
    private static Method mKeyMakerMethod;

    /**
     * Loads classes from the system jar and uses this class's loader as its parent.
     */
    private static ClassLoader mClassLoader;

    static {
        if (SamsungUtils.isSamsungDevice()) {
            mClassLoader = new PathClassLoader("/system/framework/scamera_sdk_util.jar",
                    SamsungInternalUtils.class.getClassLoader());

            // Below API 23 the lookup is skipped, so key creation uses only the embedded
            // implementation.
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    Class keyClass = Class.forName(KEY_MAKER_NAME, true, mClassLoader);
                    // Expects createKey(int, Object[]), and getMethod finds it only if the
                    // parameter types match exactly.
                    mKeyMakerMethod = keyClass.getMethod("createKey", new Class[]{Integer.TYPE, Object[].class});
                    Log.d(SamsungInternalUtils.class, "Key Maker createKey Impl. from preloaded jar.");
                } catch (ClassNotFoundException | NoSuchMethodException e) {
                    Log.d(SamsungInternalUtils.class, "No Key Maker createKey Impl. Fallback to embedded one.");
                    mKeyMakerMethod = null;
                }
            }
        }
    }

    /**
     * Builds a CameraCharacteristics key from name and type, with kind code 0 as the third element
     * of the inner array.
     */
    public static <T> CameraCharacteristics.Key<T> createCameraCharacteristicsKey(String name, TypeReferenceForSDK<T> typeRef) {
        if (!SamsungUtils.isSamsungDevice()) return null;
        if (mKeyMakerMethod == null) {
            try {
                // The embedded path catches every Exception, so a bad name or type returns null.
                CameraCharacteristics.Key key = (CameraCharacteristics.Key) KeyMakerEmbed.createKey(VERSION_CODE, new Object[] { name, typeRef.getType(), Integer.valueOf(0) });
                return key;
            } catch (Exception ex) {
                Log.e(SamsungInternalUtils.class, ex, "Fail to create Camera Key.");
                return null;
            }
        }
        try {
            // Invoked with a null receiver, so it must be static. The outer array holds the
            // version and the inner name, type and kind triple.
            CameraCharacteristics.Key key = (CameraCharacteristics.Key) mKeyMakerMethod.invoke(null, new Object[]{
                    Integer.valueOf(VERSION_CODE),
                    new Object[] {
                            name,
                            typeRef.getType(),
                            Integer.valueOf(0)
                    }
            });
            return key;
        } catch (IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
            Log.e(SamsungInternalUtils.class, e, "Fail to create Camera Key.");
        }

        return null;
    }

    /**
     * Wraps a plain class in a type reference, for example int.class for an Integer key, and
     * delegates.
     */
    public static <T> CameraCharacteristics.Key<T> createCameraCharacteristicsKey(String name, Class<T> typeClass) {
        return createCameraCharacteristicsKey(name, TypeReferenceForSDK.createSpecializedTypeReference(typeClass));
    }

    /**
     * Same flow as the characteristics variant but with kind code 1 for a CaptureRequest key.
     */
    public static <T> CaptureRequest.Key<T> createCaptureRequestKey(String name, TypeReferenceForSDK<T> typeRef) {
        if (!SamsungUtils.isSamsungDevice()) return null;
        if (mKeyMakerMethod == null) {
            try {
                CaptureRequest.Key key = (CaptureRequest.Key) KeyMakerEmbed.createKey(VERSION_CODE, new Object[] { name, typeRef.getType(), Integer.valueOf(1) });
                return key;
            } catch (Exception ex) {
                Log.e(SamsungInternalUtils.class, ex, "Failed to create Camera Key");
                return null;
            }
        }
        try {
            CaptureRequest.Key key = (CaptureRequest.Key) mKeyMakerMethod.invoke(null, new Object[] { Integer.valueOf(VERSION_CODE), new Object[] { name, typeRef.getType(), Integer.valueOf(1) } });
            return key;
        } catch (IllegalArgumentException | InvocationTargetException | IllegalAccessException ex) {
            Log.e(SamsungInternalUtils.class, ex, "Fail to create Camera Key.");
            return null;
        }
    }

    public static <T> CaptureRequest.Key<T> createCaptureRequestKey(String name, Class<T> typeClass) {
        return createCaptureRequestKey(name, TypeReferenceForSDK.createSpecializedTypeReference(typeClass));
    }
    /**
     * Same flow with kind code 2 for a CaptureResult key, and errors are logged under the tag
     * ContentValues.
     */
    public static <T> CaptureResult.Key<T> createCaptureResultKey(String name, TypeReferenceForSDK<T> typeRef) {
        if (!SamsungUtils.isSamsungDevice()) return null;
        if (mKeyMakerMethod == null) {
            try {
                CaptureResult.Key key = (CaptureResult.Key) KeyMakerEmbed.createKey(VERSION_CODE, new Object[] { name, typeRef.getType(), Integer.valueOf(2) });
                return key;
            } catch (Exception ex) {
                Log.e("ContentValues", ex, "Fail to create Camera Key.");
                return null;
            }
        }
        try {
            CaptureResult.Key key = (CaptureResult.Key) mKeyMakerMethod.invoke(null, new Object[] { Integer.valueOf(VERSION_CODE), new Object[] { name, typeRef.getType(), Integer.valueOf(2) } });
            return key;
        } catch (IllegalArgumentException | InvocationTargetException | IllegalAccessException ex) {
            // Logs through the Android logger directly, not the project Log used in the other
            // branch.
            android.util.Log.e("ContentValues", "Fail to create Camera Key.", ex);
            return null;
        }
    }

    public static <T> CaptureResult.Key<T> createCaptureResultKey(String name, Class<T> typeClass) {
        return createCaptureResultKey(name, TypeReferenceForSDK.createSpecializedTypeReference(typeClass));
    }
}
