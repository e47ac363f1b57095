/*
 * Opens the first camera facing the configured way, picks a preview size and focus mode, and
 * streams preview frames to a listener. Calls are expected as openCamera, startPreview,
 * stopPreview, closeCamera and finally dispose, and each step returns early when its precondition
 * isn't met. Camera callbacks are matched to pooled buffers and posted to a processing queue, so
 * mFramePool and mPreviewing are read off the caller's thread. Stopping clears both before the
 * pool is disposed on that queue, and a recycled buffer reaches the camera only while the preview
 * runs.
 */
package com.microblink.hardware.camera.camera1;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.microblink.hardware.DeviceManager;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.camera.CameraListener;
import com.microblink.hardware.camera.CameraSettings;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.ICameraManager;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.hardware.camera.camera1.focus.FocusManagerFactory;
import com.microblink.hardware.camera.camera1.focus.IFocusManager;
import com.microblink.hardware.camera.camera1.frame.Camera1PreviewFrame;
import com.microblink.hardware.camera.camera1.frame.Camera1PreviewFramePool;
import com.microblink.hardware.camera.camera1.strategy.CameraStrategy;
import com.microblink.hardware.camera.camera1.strategy.factory.DefaultCameraStrategyFactory;
import com.microblink.hardware.camera.frame.CameraFrameFactory;
import com.microblink.util.Log;
import com.microblink.util.ProcessingQueue;

import java.util.List;

/**
 * Camera manager on the camera1 API. Preview frames come in NV21 buffers that are reused: each
 * frame is handed to the listener on the frame thread and its buffer goes back to the camera when
 * the frame is recycled.
 */
public class Camera1Manager implements ICameraManager {

    /**
     * Three buffers circulate between the camera and the listener; while the listener holds all
     * three, the camera has no buffer to fill.
     */
    private static final int FRAME_POOL_SIZE = 3;

    private final Context mContext;
    private final CameraListener mListener;
    private final CameraSettings mSettings;
    /**
     * Started in the constructor and shut down only by dispose, so it outlives every open and
     * close cycle.
     */
    private final ProcessingQueue mFrameQueue;
    /**
     * Filled when the camera opens; its facing and orientation are read only while mCamera is
     * non-null.
     */
    private final Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();

    private Camera mCamera;
    private IFocusManager mFocusManager;
    private Camera1PreviewFramePool mFramePool;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mDisplayDegrees;
    /**
     * volatile because frame recycling can reach addCallbackBuffer from a thread other than the
     * one that stops the preview.
     */
    private volatile boolean mPreviewing;

    public Camera1Manager(Context context, CameraListener listener, CameraSettings settings) {
        // The application context keeps the manager from holding on to an activity.
        mContext = context.getApplicationContext();
        mListener = listener;
        mSettings = settings;
        mFrameQueue = new ProcessingQueue("Camera1Frame");
        mFrameQueue.start();
    }

    @Override
    public void openCamera() {
        // A second open while a camera is held does nothing.
        if (mCamera != null) {
            return;
        }
        try {
            int cameraId = findCamera(mSettings.cameraType());
            if (cameraId < 0) {
                throw new IllegalStateException("No " + mSettings.cameraType() + " camera on this device");
            }
            mCamera = Camera.open(cameraId);
            // A null from Camera.open is turned into an exception so the catch below handles it
            // like any other failure.
            if (mCamera == null) {
                throw new IllegalStateException("Camera " + cameraId + " could not be opened");
            }
            Camera.getCameraInfo(cameraId, mCameraInfo);

            Camera.Parameters parameters = mCamera.getParameters();
            VideoResolutionPreset preset = mSettings.videoResolutionPreset() != null
                    ? mSettings.videoResolutionPreset() : VideoResolutionPreset.VIDEO_RESOLUTION_720p;
            CameraStrategy strategy = new DefaultCameraStrategyFactory().createStrategy(mContext, mCamera, mSettings);
            // The size chosen may differ from the preset; the stored width and height, not the
            // preset, later size the frame buffers.
            Camera.Size size = strategy.getOptimalPreviewSize(preset.width(), preset.height(), mSettings.cameraType());
            mPreviewWidth = size.width;
            mPreviewHeight = size.height;
            parameters.setPreviewSize(mPreviewWidth, mPreviewHeight);
            parameters.setPreviewFormat(ImageFormat.NV21);
            // With no mode chosen, the camera keeps its default focus mode.
            String focusMode = chooseFocusMode(parameters.getSupportedFocusModes());
            if (focusMode != null) {
                parameters.setFocusMode(focusMode);
            }
            mCamera.setParameters(parameters);

            // An empty string is passed when no focus mode was chosen.
            mFocusManager = FocusManagerFactory.createFromFocusMode(focusMode != null ? focusMode : "",
                    false, new DeviceManager(), mSettings, mListener);
            mFocusManager.setCamera(mCamera);
            // Applies any rotation set before the camera was open.
            applyDisplayOrientation();
        } catch (RuntimeException e) {
            Log.e(this, e, "Unable to open camera");
            releaseCamera();
            mListener.onError(e);
        }
    }

    private int findCamera(CameraType type) {
        // Anything other than CAMERA_FRONTFACE, null included, selects the back camera.
        int facing = type == CameraType.CAMERA_FRONTFACE
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        // -1 means no camera faces that way; openCamera turns it into an error.
        return -1;
    }

    /**
     * Macro comes first only for near scans, then continuous picture, auto, macro; for example,
     * modes {auto, macro} give auto normally and macro for near scans.
     */
    private String chooseFocusMode(List<String> modes) {
        if (modes == null) {
            return null;
        }
        if (mSettings.optimizeForNearScan() && modes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
            return Camera.Parameters.FOCUS_MODE_MACRO;
        }
        if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        }
        if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            return Camera.Parameters.FOCUS_MODE_AUTO;
        }
        if (modes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
            return Camera.Parameters.FOCUS_MODE_MACRO;
        }
        return null;
    }

    @Override
    public void startPreview(SurfaceHolder holder) {
        // Returns early when the camera is not open or the preview already runs.
        if (mCamera == null || mPreviewing) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            // NV21 uses 12 bits per pixel, so 1280x720 needs 1280 * 720 * 12 / 8 = 1,382,400 bytes
            // per buffer.
            int bufferSize = mPreviewWidth * mPreviewHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
            // A new pool for each preview start; it is given this manager, whose addCallbackBuffer
            // hands buffers back to the camera.
            mFramePool = new Camera1PreviewFramePool(mPreviewWidth, mPreviewHeight, bufferSize,
                    FRAME_POOL_SIZE, this, new CameraFrameFactory());
            // All buffers are queued before the preview starts so the first frames have somewhere
            // to land.
            for (int i = 0; i < FRAME_POOL_SIZE; i++) {
                mCamera.addCallbackBuffer(mFramePool.obtain().getImgBuffer());
            }
            mCamera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    onFrame(data);
                }
            });
            mCamera.startPreview();
            mPreviewing = true;
            mFocusManager.resumeFocusing();
            mFocusManager.checkFocus();
            mListener.onCameraPreviewStarted();
        } catch (Exception e) {
            Log.e(this, e, "Unable to start camera preview");
            mListener.onError(e);
        }
    }

    private void onFrame(byte[] data) {
        // Read once, since stopPreview can null the field between the check and the use.
        Camera1PreviewFramePool pool = mFramePool;
        // A buffer not from the current pool gives no frame and is dropped.
        final Camera1PreviewFrame frame = pool != null ? pool.getFrameByItsBuffer(data) : null;
        if (frame == null) {
            return;
        }
        // A refused frame is recycled at once, so its buffer goes back rather than being lost.
        if (!mListener.canReceiveFrame()) {
            frame.recycle();
            return;
        }
        // Delivery runs on the frame queue, off the camera callback thread.
        mFrameQueue.postJob(new Runnable() {
            @Override
            public void run() {
                try {
                    mListener.onCameraFrame(frame);
                } catch (Throwable t) {
                    Log.e(Camera1Manager.this, t, "Frame processing failed");
                    frame.recycle();
                    mListener.onError(t);
                }
            }
        });
    }

    /**
     * Gives a frame buffer back to the camera while the preview runs.
     */
    public void addCallbackBuffer(byte[] buffer) {
        Camera camera = mCamera;
        // Buffers recycled after the preview stops are not given back to this camera.
        if (camera != null && mPreviewing) {
            try {
                camera.addCallbackBuffer(buffer);
            } catch (RuntimeException e) {
                Log.e(this, e, "Unable to return preview buffer");
            }
        }
    }

    public boolean isCameraFocused() {
        IFocusManager focusManager = mFocusManager;
        return focusManager != null && focusManager.isCameraFocused();
    }

    @Override
    public void stopPreview() {
        if (mCamera == null || !mPreviewing) {
            return;
        }
        // Cleared first so buffers recycled from now on stay out of the camera.
        mPreviewing = false;
        try {
            mFocusManager.pauseFocusing();
            // Removing the callback before stopping prevents further onFrame calls.
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.stopPreview();
        } catch (RuntimeException e) {
            Log.e(this, e, "Unable to stop camera preview");
        }
        // Cleared so late callbacks find no pool and drop their data.
        final Camera1PreviewFramePool pool = mFramePool;
        mFramePool = null;
        if (pool != null) {
            // after the frames still queued, which recycle into the pool
            mFrameQueue.postJob(new Runnable() {
                @Override
                public void run() {
                    pool.dispose();
                }
            });
        }
        // The listener is told even when stopping threw.
        mListener.onCameraPreviewStopped();
    }

    @Override
    public void closeCamera() {
        // stopPreview first, so the pool gets its dispose job before the camera is released.
        stopPreview();
        releaseCamera();
    }

    /**
     * Disposes the focus manager before releasing the camera; afterwards both are null and
     * isCameraOpen is false.
     */
    private void releaseCamera() {
        if (mFocusManager != null) {
            mFocusManager.dispose();
            mFocusManager = null;
        }
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (RuntimeException e) {
                Log.e(this, e, "Unable to release camera");
            }
            mCamera = null;
        }
    }

    @Override
    public void dispose() {
        closeCamera();
        // Posted after closeCamera, so the shutdown job comes after any pool disposal job that
        // stopPreview posted.
        mFrameQueue.postShutdownJob();
    }

    @Override
    public boolean isCameraOpen() {
        return mCamera != null;
    }

    @Override
    public int[] previewSize() {
        // A new array on each call, in landscape camera pixels.
        return mCamera != null ? new int[]{mPreviewWidth, mPreviewHeight} : null;
    }

    @Override
    public CameraType getOpenedCameraType() {
        if (mCamera == null) {
            return null;
        }
        return mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? CameraType.CAMERA_FRONTFACE : CameraType.CAMERA_BACKFACE;
    }

    @Override
    public int getSensorOrientation() {
        return mCamera != null ? mCameraInfo.orientation : 0;
    }

    @Override
    public void setDisplayRotation(int displayDegrees) {
        // Kept so that openCamera can apply it if the camera is not open yet.
        mDisplayDegrees = displayDegrees;
        applyDisplayOrientation();
    }

    private void applyDisplayOrientation() {
        if (mCamera == null) {
            return;
        }
        int result;
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras mirror, so the two angles are added and negated; orientation 270 with
            // display 90 gives (360 - 0) % 360 = 0.
            result = (360 - (mCameraInfo.orientation + mDisplayDegrees) % 360) % 360;
        } else {
            // Back camera: orientation 90 with display 270 gives (90 - 270 + 360) % 360 = 180.
            result = (mCameraInfo.orientation - mDisplayDegrees + 360) % 360;
        }
        try {
            mCamera.setDisplayOrientation(result);
        } catch (RuntimeException e) {
            Log.e(this, e, "Unable to set display orientation");
        }
    }

    @Override
    public boolean isTorchSupported() {
        if (mCamera == null) {
            return false;
        }
        try {
            List<String> modes = mCamera.getParameters().getSupportedFlashModes();
            return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
        } catch (RuntimeException e) {
            Log.e(this, e, "Unable to read flash modes");
            return false;
        }
    }

    @Override
    public void setTorchState(boolean on, SuccessCallback callback) {
        // The callback is always called; success stays false when the torch is unsupported or
        // switching it throws.
        boolean success = false;
        // isTorchSupported is false while the camera is closed, so mCamera is non-null inside.
        if (isTorchSupported()) {
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
                success = true;
            } catch (RuntimeException e) {
                Log.e(this, e, "Unable to switch torch");
            }
        }
        if (callback != null) {
            callback.onOperationDone(success);
        }
    }

    @Override
    public void setMeteringAreas(Rect[] areas) {
        if (mFocusManager != null) {
            mFocusManager.setMeteringAreas(areas);
        }
    }

    @Override
    public void focusCamera() {
        // Focus requests are ignored unless the preview is running.
        if (mFocusManager != null && mPreviewing) {
            mFocusManager.doAutofocus(true);
        }
    }
}
