package com.microblink.internal.services.license;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.util.AndroidException;
import android.view.Display;
import android.view.WindowManager;

import com.microblink.hardware.camera.CameraSettings;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.camera1.strategy.CameraStrategy;
import com.microblink.hardware.camera.camera1.strategy.factory.DefaultCameraStrategyFactory;
import com.microblink.hardware.camera.camera2.Camera2Utils;

/**
 * Gathers build, camera and screen facts once, in the constructor; the getters only read the
 * stored values.
 */
public class DeviceInformation {


    /* Build */
    private String mDeviceModel;

    private String mDeviceName;

    private String mManufacturer;

    private String mAndroidRelease;

    private int mApiLevel;

    /* Camera */
    private boolean mAutofocusSupported;

    private boolean mCameraHasFlash;

    private String mChosenCameraStrategy;

    private Camera.Parameters mPreparedCameraParameters;

    /* Screen */
    private int mScreenWidth;

    private int mScreenHeight;

    /* Camera 2 */
    private boolean mCamera2NativelySupported = false;

    /**
     * Populates all device information.
     *
     */
    public DeviceInformation(Context context) {

        mDeviceModel = android.os.Build.MODEL;
        mDeviceName = android.os.Build.DEVICE;
        mManufacturer = Build.MANUFACTURER;
        mAndroidRelease = Build.VERSION.RELEASE;
        mApiLevel = Build.VERSION.SDK_INT;

        mAutofocusSupported = context.getPackageManager().hasSystemFeature( PackageManager.FEATURE_CAMERA_AUTOFOCUS);
        mCameraHasFlash = context.getPackageManager().hasSystemFeature( PackageManager.FEATURE_CAMERA_FLASH);

        // Uses the deprecated Display width and height, which give the app's usable size and may
        // exclude system decorations.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mScreenWidth = display.getWidth();
        mScreenHeight = display.getHeight();

        // Open API 1 with background face camera
        android.hardware.Camera camera = null;
        // Camera.open() with no argument opens the first back-facing camera; if the device has
        // none it returns null rather than throwing.
        try {
            camera = android.hardware.Camera.open();
        } catch (Exception ex) {
            // When open() throws, this message takes the place of a strategy name and parameters
            // stay null. When open() returns null, the strategy stays null as well.
            mChosenCameraStrategy = "Failed to open camera!";
            mPreparedCameraParameters = null;
        }

        // Strategy, preview size and camera2 check run only with an open camera, so a device
        // without one reports camera2 as unsupported.
        if (camera != null) {

            // create camera strategy
            DefaultCameraStrategyFactory factory = new DefaultCameraStrategyFactory();

            // Default settings are used only to choose a strategy and are never applied to a
            // preview.
            CameraSettings dummySettings = new CameraSettings();
            CameraStrategy cameraStrategy = factory.createStrategy(context, camera, dummySettings);
            mChosenCameraStrategy = cameraStrategy.toString();

            // first, find optimal preview size
            Camera.Size previewSize = cameraStrategy.getOptimalPreviewSize(mScreenWidth, mScreenHeight, CameraType.CAMERA_BACKFACE);

            // get camera parameters
            mPreparedCameraParameters = camera.getParameters();

            // set preview size
            mPreparedCameraParameters.setPreviewSize(previewSize.width, previewSize.height);

            // Released right after reading parameters so the camera is free for other users. An
            // exception above this line would skip the release and escape the constructor.
            camera.release();

            // On Android 5 and newer, check whether camera2 API is natively supported
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // camera2 exists only from API 21; an AndroidException while querying is treated
                // as unsupported.
                try {
                    mCamera2NativelySupported = Camera2Utils.isCamera2NativelySupported(context, CameraType.CAMERA_BACKFACE);
                } catch (AndroidException e) {
                    mCamera2NativelySupported = false;
                }
            }
        }
    }

    /**
     * Method for retrieving current Android version.
     *
     * @return current Android version
     */
    public String getAndroidRelease() {
        return mAndroidRelease;
    }

    /**
     * Method for retrieving current API level of Android OS.
     *
     * @return current API level of Android
     */
    public int getApiLevel() {
        return mApiLevel;
    }

    /**
     * Method for retrieving chosen camera strategy, or a failure message if the camera
     * could not be opened.
     *
     * @return chosen camera strategy
     */
    public String getChosenCameraStrategy() {
        return mChosenCameraStrategy;
    }

    /**
     * Method for retrieving current device model name.
     *
     * @return current device model name
     */
    public String getDeviceModel() {
        return mDeviceModel;
    }

    /**
     * Method for retrieving current internal device name.
     *
     * @return current device name
     */
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * Method for retrieving device manufacturer.
     *
     * @return current device manufacturer
     */
    public String getManufacturer() {
        return mManufacturer;
    }

    /**
     * Method for retrieving prepared camera parameters. These include the optimal preview size
     * chosen by the camera strategy.
     *
     * @return Android's <code>Camera.Parameters</code> configured for this device.
     * @see Camera.Parameters
     */
    public Camera.Parameters getPreparedCameraParameters() {
        return mPreparedCameraParameters;
    }

    /**
     * Method for retrieving screen height in pixels.
     *
     * @return current device screen height in pixels
     */
    public int getScreenHeight() {
        return mScreenHeight;
    }

    /**
     * Method for retrieving screen width in pixels.
     *
     * @return current device screen width in pixels
     */
    public int getScreenWidth() {
        return mScreenWidth;
    }

    /**
     * Method for retrieving information about autofocus support.
     *
     * @return
     * <li>true - when autofocus is supported
     * <li>false - when autofocus is not supported
     */
    public boolean isAutofocusSupported() {
        return mAutofocusSupported;
    }

    /**
     * Whether the back facing camera natively supports the Android camera2 API.
     *
     * @return <ul>
     * <li>true - if camera2 API is natively supported on this device</li>
     * <li>false - otherwise</li>
     * </ul>
     */
    public boolean isCamera2NativelySupported() {
        return mCamera2NativelySupported;
    }

    /**
     * Method for retrieving information about camera flash support.
     *
     * @return
     * <li>true - when device has flash
     * <li>false - when device does not have flash
     */
    public boolean isCameraHasFlash() {
        return mCameraHasFlash;
    }

}
