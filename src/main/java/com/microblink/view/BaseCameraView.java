/*
 * Hosts a SurfaceView for the camera preview, kept under every other child, and a Camera1Manager
 * that draws into it. create builds both, start checks the camera permission and opens the camera,
 * and the preview starts only when three conditions hold together: the view is resumed, the
 * surface exists and the camera is open. resume, surfaceCreated and start each check all three, so
 * the lifecycle events may arrive in any order. Display rotation is kept in mLastRotation to spot
 * 180 degree turns, and metering areas and the preview's aspect-correct layout are recomputed from
 * that rotation and the camera's sensor orientation.
 */
package com.microblink.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.camera.CameraListener;
import com.microblink.hardware.camera.CameraSettings;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.ICameraManager;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.hardware.camera.camera1.Camera1Manager;

/**
 * A view that shows the camera preview and hands its frames to the {@link CameraListener} a
 * subclass makes. The owner drives it with the activity lifecycle: {@link #create()},
 * {@link #start()}, {@link #resume()}, {@link #pause()}, {@link #stop()}, {@link #destroy()}.
 */
public abstract class BaseCameraView extends ViewGroup {

    /**
     * Lets runOnUIThread post onto the main looper from any thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Passed to the Camera1Manager that create builds; the setters below write into it.
     */
    private final CameraSettings mSettings = new CameraSettings();

    private CameraEventsListener mCameraEventsListener;
    /**
     * Never null, since setAspectMode replaces null with ASPECT_FILL.
     */
    private CameraAspectMode mAspectMode = CameraAspectMode.ASPECT_FILL;
    private RectF[] mMeteringAreas;
    /**
     * The areas and their portrait flag are kept, so applyMeteringAreas can redo the camera
     * rectangles when the camera opens or the display turns.
     */
    private boolean mMeteringAreasPortrait;

    private ICameraManager mCameraManager;
    private SurfaceView mSurfaceView;
    /**
     * Set and cleared by the surface callbacks; one of the three conditions startPreviewIfReady
     * checks.
     */
    private boolean mSurfaceReady;
    private boolean mResumed;
    /**
     * -1 until the first reading, so the first changeConfiguration is not taken for a flip.
     */
    private int mLastRotation = -1;

    public BaseCameraView(Context context) {
        super(context);
    }

    public BaseCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return the listener that receives the camera's frames and events
     */
    protected abstract CameraListener createCameraListener();

    /**
     * @return whether a camera without autofocus is an error
     */
    protected abstract boolean requireAutofocusFeature();

    /**
     * Called when the display turned by 180 degrees.
     */
    protected abstract void onActivityFlip();

    public void setCameraEventsListener(CameraEventsListener listener) {
        mCameraEventsListener = listener;
    }

    /**
     * Takes effect when the camera is next opened.
     */
    public void setVideoResolutionPreset(VideoResolutionPreset preset) {
        mSettings.videoResolutionPreset(preset);
    }

    public void setAspectMode(CameraAspectMode aspectMode) {
        mAspectMode = aspectMode != null ? aspectMode : CameraAspectMode.ASPECT_FILL;
        // onLayout reads the aspect mode, so the layout is redone.
        requestLayout();
    }

    /**
     * Prefers macro focus; takes effect when the camera is next opened.
     */
    public void setOptimizeCameraForNearScan(boolean optimize) {
        mSettings.optimizeForNearScan(optimize);
    }

    /**
     * Areas to focus and meter on, in fractions of the view.
     *
     * @param portrait whether the areas are given for the portrait view, whatever the display
     *                 orientation is now
     */
    public void setMeteringAreas(RectF[] areas, boolean portrait) {
        mMeteringAreas = areas;
        mMeteringAreasPortrait = portrait;
        // Does nothing now if no camera is open; start applies the stored areas later.
        applyMeteringAreas();
    }

    public void setTorchState(boolean on, SuccessCallback callback) {
        if (mCameraManager != null) {
            mCameraManager.setTorchState(on, callback);
        } else if (callback != null) {
            // Without a manager the callback hears false at once.
            callback.onOperationDone(false);
        }
    }

    public boolean isCameraTorchSupported() {
        return mCameraManager != null && mCameraManager.isTorchSupported();
    }

    public void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    public CameraType getOpenedCameraType() {
        return mCameraManager != null ? mCameraManager.getOpenedCameraType() : null;
    }

    /**
     * Whether the camera's pixel rows run as on a device turned to landscape left, which is the
     * case for a sensor mounted at 90 degrees.
     */
    public boolean areCameraPixelsLandscapeLeft() {
        // 0 when no manager exists, which makes this false.
        return getCameraSensorOrientation() == 90;
    }

    public void focusCamera() {
        if (mCameraManager != null) {
            mCameraManager.focusCamera();
        }
    }

    public int getCameraSensorOrientation() {
        // A 0 here makes previewDegrees treat the sensor as unturned.
        return mCameraManager != null ? mCameraManager.getSensorOrientation() : 0;
    }

    public void changeConfiguration(Configuration configuration) {
        int rotation = displayDegrees();
        // A turn from 90 to 270 differs by 180 and counts as a flip; 0 to 90 or 270 to 0 does not.
        // The -1 start skips the check on the first call.
        if (mLastRotation >= 0 && Math.abs(rotation - mLastRotation) == 180) {
            onActivityFlip();
        }
        mLastRotation = rotation;
        if (mCameraManager != null) {
            mCameraManager.setDisplayRotation(rotation);
        }
        // Both the metering rectangles and the preview's width and height swap depend on display
        // rotation, so both are redone.
        applyMeteringAreas();
        requestLayout();
    }

    public void create() {
        // A second call while a manager exists does nothing; only destroy lets create build anew.
        if (mCameraManager != null) {
            return;
        }
        // Set before the manager is built from these settings.
        mSettings.crashIfAutofocusNotSupported(requireAutofocusFeature());
        mCameraManager = new Camera1Manager(getContext(), createCameraListener(), mSettings);
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceReady = true;
                // Covers the case where the camera opened and the view resumed before the surface
                // existed.
                startPreviewIfReady();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceReady = false;
                if (mCameraManager != null) {
                    // Stops the preview before its surface goes away.
                    mCameraManager.stopPreview();
                }
            }
        });
        // Index 0 makes the preview the first child drawn, so overlays added at any time draw
        // above it.
        addView(mSurfaceView, 0);
    }

    /**
     * Opens the camera, or tells the events listener that the camera permission is missing.
     */
    public void start() {
        if (mCameraManager == null) {
            // Does nothing before create or after destroy.
            return;
        }
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onCameraPermissionDenied();
            }
            // Without the runtime permission the camera is not opened and only the events listener
            // hears of it.
            return;
        }
        // Reseeding here means a rotation that happened while stopped is not later counted as a
        // flip.
        mLastRotation = displayDegrees();
        mCameraManager.setDisplayRotation(mLastRotation);
        mCameraManager.openCamera();
        // Areas set while no camera was open were skipped, and are applied now if it is open.
        applyMeteringAreas();
        startPreviewIfReady();
        // onLayout can now use the camera's preview size.
        requestLayout();
    }

    public void resume() {
        // Clearing mResumed in pause keeps a later surfaceCreated from restarting the preview
        // while paused.
        mResumed = true;
        startPreviewIfReady();
    }

    public void pause() {
        mResumed = false;
        if (mCameraManager != null) {
            mCameraManager.stopPreview();
        }
    }

    public void stop() {
        if (mCameraManager != null) {
            // Keeps the manager and surface, so start can open the camera again without create.
            mCameraManager.closeCamera();
        }
    }

    public void destroy() {
        if (mCameraManager != null) {
            mCameraManager.dispose();
            // Nulling the manager makes the other public calls no-ops and lets create run again.
            mCameraManager = null;
        }
        if (mSurfaceView != null) {
            removeView(mSurfaceView);
            mSurfaceView = null;
        }
        mSurfaceReady = false;
    }

    private void startPreviewIfReady() {
        // Called from resume, surfaceCreated and start; whichever finds every condition true
        // starts the preview.
        if (mResumed && mSurfaceReady && mCameraManager != null && mCameraManager.isCameraOpen()) {
            mCameraManager.startPreview(mSurfaceView.getHolder());
        }
    }

    private int displayDegrees() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the display counts as unturned.
        int rotation = windowManager != null ? windowManager.getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Rotation of the preview on a display turned by the given degrees.
     */
    private int previewDegrees(int displayDegrees) {
        int sensor = getCameraSensorOrientation();
        // The front camera's mirrored image turns the other way; for example sensor 270 on display
        // 90 gives (360 - 360 % 360) % 360 = 0.
        if (getOpenedCameraType() == CameraType.CAMERA_FRONTFACE) {
            return (360 - (sensor + displayDegrees) % 360) % 360;
        }
        // Back camera: sensor 90 on display 0 gives 90, so a portrait screen shows the sensor
        // image turned by 90; on display 90 it gives 0.
        return (sensor - displayDegrees + 360) % 360;
    }

    /**
     * Maps the view fractions of the metering areas into camera coordinates (-1000 to 1000).
     */
    private void applyMeteringAreas() {
        if (mCameraManager == null || mMeteringAreas == null || !mCameraManager.isCameraOpen()) {
            return;
        }
        // toView maps camera coordinates to view fractions: mirror for the front camera, turn by
        // the preview rotation, scale 2000 units to 1 and move the centre to 0.5. Back camera at
        // rotation 0: camera point (1000, -1000) becomes (1, 0), the view's top right.
        Matrix toView = new Matrix();
        toView.setScale(getOpenedCameraType() == CameraType.CAMERA_FRONTFACE ? -1 : 1, 1);
        // Portrait areas use display 0, so they are turned as for a portrait display whatever the
        // current turn.
        toView.postRotate(previewDegrees(mMeteringAreasPortrait ? 0 : displayDegrees()));
        toView.postScale(1 / 2000f, 1 / 2000f);
        toView.postTranslate(0.5f, 0.5f);
        Matrix toCamera = new Matrix();
        // The inverse takes view fractions to camera units; at rotation 0 the view area 0.25..0.75
        // becomes -500..500.
        if (!toView.invert(toCamera)) {
            return;
        }
        Rect[] areas = new Rect[mMeteringAreas.length];
        for (int i = 0; i < mMeteringAreas.length; i++) {
            RectF area = new RectF(mMeteringAreas[i]);
            // mapRect gives the axis-aligned bounds, so after a 90 degree turn the area's width
            // and height swap.
            toCamera.mapRect(area);
            // Areas reaching past the view edge are cut at the camera's -1000..1000 limits.
            areas[i] = new Rect(clamp(area.left), clamp(area.top), clamp(area.right), clamp(area.bottom));
        }
        mCameraManager.setMeteringAreas(areas);
    }

    private static int clamp(float value) {
        return Math.max(-1000, Math.min(1000, Math.round(value)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The surface view is skipped here because onLayout measures it with the preview's own
            // size; every other child gets the full view size exactly.
            if (child != mSurfaceView) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * The preview keeps the camera's aspect ratio and is centred, filling or fitting the view by
     * the aspect mode; every other child fills the view.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mSurfaceView) {
                child.layout(0, 0, width, height);
            }
        }
        // Before create or after destroy only the other children are placed.
        if (mSurfaceView == null) {
            return;
        }
        int previewWidth = width;
        int previewHeight = height;
        int[] size = mCameraManager != null ? mCameraManager.previewSize() : null;
        // Without a known preview size, or with an empty view, the preview just fills the view.
        if (size != null && size[0] > 0 && size[1] > 0 && width > 0 && height > 0) {
            // A preview turned by 90 or 270 swaps the camera's width and height.
            boolean rotated = previewDegrees(displayDegrees()) % 180 != 0;
            float cameraWidth = rotated ? size[1] : size[0];
            float cameraHeight = rotated ? size[0] : size[1];
            // Camera 1920x1080 turned, in a 1080x1800 view: fit takes min(1, 0.9375) and gives
            // 1013x1800 at x 33; fill takes max, gives 1080x1920 at y -60 and overflows the view
            // by 60 at top and bottom.
            float scale = mAspectMode == CameraAspectMode.ASPECT_FIT
                    ? Math.min(width / cameraWidth, height / cameraHeight)
                    : Math.max(width / cameraWidth, height / cameraHeight);
            previewWidth = Math.round(cameraWidth * scale);
            previewHeight = Math.round(cameraHeight * scale);
        }
        int x = (width - previewWidth) / 2;
        int y = (height - previewHeight) / 2;
        // Measured here because onMeasure skipped it, so its measured size matches the bounds it
        // is laid out to.
        mSurfaceView.measure(MeasureSpec.makeMeasureSpec(previewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(previewHeight, MeasureSpec.EXACTLY));
        mSurfaceView.layout(x, y, x + previewWidth, y + previewHeight);
    }

    /**
     * Base of the listener a subclass makes: it passes the camera's events on to the
     * {@link CameraEventsListener}; the subclass takes the frames.
     */
    public abstract class BaseCameraListener implements CameraListener {

        @Override
        public void onAutofocusStarted(Rect[] focusAreas) {
            // As an inner class it reads the outer field on each event, so a listener set later is
            // used at once, and events before any listener is set are dropped.
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onAutofocusStarted(focusAreas);
            }
        }

        @Override
        public void onAutofocusStopped(Rect[] focusAreas) {
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onAutofocusStopped(focusAreas);
            }
        }

        @Override
        public void onAutofocusFailed() {
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onAutofocusFailed();
            }
        }

        @Override
        public void onCameraPreviewStarted() {
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onCameraPreviewStarted();
            }
        }

        @Override
        public void onCameraPreviewStopped() {
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onCameraPreviewStopped();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Camera errors reach the app only through the events listener; with none set they go
            // unreported here.
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onError(throwable);
            }
        }
    }
}
