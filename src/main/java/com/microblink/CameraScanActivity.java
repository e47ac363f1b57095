/*
 * Runs the camera scanning screen. onCreate reads its settings from the launching intent, binds
 * the layout, and sends button taps to a CameraScanContract presenter. The presenter answers
 * through the View methods here, which set labels, visibility and capture state. RecognizerView
 * reports preview, edge-detection, completion and error events through the
 * CameraRecognizerCallback methods; each one is passed on to an optional callback taken from the
 * intent, and completion becomes the activity result. A main-looper handler runs UI work that
 * starts in capture and recognizer callbacks, and holds the captured frame in fields between the
 * capture, confirm and discard steps.
 */
package com.microblink;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.internal.AccessibilityCompatManager;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.view.presenter.CameraScanContract;
import com.microblink.internal.view.presenter.CameraScanPresenter;
import com.microblink.library.R;
import com.microblink.view.CameraAspectMode;

import java.io.File;
import java.util.Locale;

/**
 * The default activity for scanning receipt or invoice items using the device camera.
 */
public class  CameraScanActivity extends AppCompatActivity implements CameraScanContract.View, CameraRecognizerCallback {

    /**
     * Log tag passed to Logger for every error logged by this activity.
     */
    private static final String TAG = "CameraScanActivity";

    /**
     * Milliseconds that both the capture display and the final setResult/finish wait, so the
     * progress bar shown just before stays on screen for at least this long.
     */
    private static final long PROGRESS_BAR_DELAY = 400L;
    /**
     * Bundle extra tag to start a camera scan activity.
     */
    public static final String BUNDLE_EXTRA = "bundleExtra";
    /**
     * ScanOptions extra tag to start a camera scan activity.
     */
    public static final String SCAN_OPTIONS_EXTRA = "scanOptionsExtra";
    /**
     * Scan result extra tag returned from camera scan activity.
     */
    public static final String DATA_EXTRA = "dataExtra";
    /**
     * Media extra tag returned from camera scan activity.
     */
    public static final String MEDIA_EXTRA = "mediaExtra";
    /**
     * Camera scan activity hint displayed at the top when scanning currently scanned item.
     */
    public static final String TOP_SCANNING_HINT_EXTRA = "topScanningHintExtra";
    /**
     * Camera scan activity hint displayed at the bottom  when scanning currently scanned item.
     */
    public static final String BOTTOM_SCANNING_HINT_EXTRA = "bottomHintExtra";
    /**
     * Camera scan activity hint displayed at the top when scanning is done.
     */
    public static final String TOP_SCANNED_HINT_EXTRA = "topScannedHintExtra";
    /**
     * Camera scan activity hint displayed at the bottom when scanning is done.
     */
    public static final String BOTTOM_SCANNED_HINT_EXTRA = "bottomScannedHintExtra";
    /**
     * Camera scan activity cancel button label when scan cancel button is displayed.
     */
    public static final String SCANNING_CANCEL_EXTRA = "scanningCancelExtra";
    /**
     * Camera scan activity cancel button label when confirm button if displayed.
     */
    public static final String SCANNED_CANCEL_EXTRA = "scannedCancelExtra";
    /**
     * Camera scan activity confirm button label.
     */
    public static final String FINISH_SCANNED_EXTRA = "finishScannedExtra";
    /**
     * Boolean flag whether to show toast messages when an error occurred.
     */
    public static final String TOAST_MESSAGES_EXTRA = "toastMessagesExtra";
    /**
     * Boolean flag whether to show receipt edge guidance.
     */
    public static final String SHOW_RECEIPT_EDGE_EXTRA = "showReceiptEdgeExtra";
    /**
     * Boolean flag whether to activity going full screen.
     */
    public static final String FULL_SCREEN_EXTRA = "fullScreenExtra";
    /**
     * Boolean flag whether to activity keep screen on.
     */
    public static final String KEEP_SCREEN_ON_EXTRA = "keepScreenOnExtra";
    /**
     * Parcelable RectF viewport extra tag to initialize scanning viewport.
     */
    public static final String VIEW_PORT_EXTRA = "viewPortExtra";
    /**
     * Message when user is too far from a document edge.
     */
    public static final String MOVE_CLOSER_MESSAGE = "moveCloserMessage";

    /**
     * Callback extra tag for {@link CameraRecognizerCallback}.
     */
    public static final String CAMERA_RECOGNIZER_CALLBACK_EXTRA = "cameraRecognizerCallbackExtra";

    /**
     * Boolean flag whether to enable enhanced autofocus feature.
     */
    public static final String ENABLE_ENHANCED_AUTO_FOCUS_EXTRA = "enhancedAutoFocusExtra";

    /**
     * Boolean flag whether to enable orientation change.
     */
    public static final String ENABLE_ORIENTATION_CHANGE = "enableOrientationChangeExtra";

    /**
     * License key extra tag used to initialize the sdk when it is not initialized yet.
     */
    public static final String LICENSE_KEY_EXTRA = "licenseKeyExtra";

    /**
     * Scan region as fractions of the preview area, for example 0.05 to 0.95 across; onCreate
     * always replaces a null or rejected value with the default region, so later code can assume
     * it is set.
     */
    private RectF scanRegion;

    private TextView hintView;
    private TextView tipView;
    private TextView cancelBtn;
    private TextView doneBtn;
    private ImageButton cameraButton;
    private ImageButton torchButton;
    private FrameLayout captureShutter;
    private TextView framesCaptured;
    private TextView moveCloserView;
    private ProgressBar progressBar;

    private ImageView capturedImageView;
    private ImageView confirmedImageView;
    private FrameLayout capturedFrameOverlay;
    private DynamicViewPort dynamicViewPort;

    /**
     * The only reference to the recognizer; every lifecycle method checks it for null before use.
     */
    private RecognizerView recognizerView;
    /**
     * Set in the capture listener and read later on the main thread by the handler and
     * confirmPhoto; a new capture overwrites the previous frame.
     */
    private Bitmap capturedBitmap;
    /**
     * Stays null until the first successful capture, which makes confirmPhoto do nothing before
     * then.
     */
    private BitmapResult capturedResult;

    /**
     * Message code for a finished capture; the handler ignores every other code but still reports
     * it as handled.
     */
    private static final int BITMAP_ROTATION_COMPLETED = 1000;
    /**
     * Bound to the main looper, so the view updates below run on the UI thread whatever thread the
     * capture listener is called on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Order matters: the progress bar is hidden and the shutter flashes before the bitmap
            // appears, the presenter learns of the capture, and the camera button switches to the
            // add drawable until confirmPhoto or discardCapturedFrame switches it back.
            if( message.what == BITMAP_ROTATION_COMPLETED ){
                progressBar.setVisibility(View.GONE);
                animateShutter();
                capturedImageView.setImageBitmap(capturedBitmap);
                dynamicViewPort.setBackgroundColorViewPort(android.R.color.black);
                presenter.onPhotoCaptured();
                setBackground( CameraScanActivity.this, cameraButton, R.drawable.add_button_selector );
            }
            return true;
        }
    });

    /**
     * Created in onCreate; setPresenter can replace it, and the click lambdas read this field at
     * tap time, so they follow any replacement.
     */
    private CameraScanContract.Presenter presenter;

    /**
     * Null when the launching intent has no callback extra; each relay method checks for null
     * before forwarding.
     */
    private CameraRecognizerCallback callback;

    /**
     * Makes the shutter overlay black, then fades its alpha from 1 to 0 over 500 ms. Each call
     * starts again from full opacity, so repeated captures each produce a visible flash.
     */
    private void animateShutter(){
        captureShutter.setBackgroundColor(ContextCompat.getColor( captureShutter.getContext(), android.R.color.black ) );
        ObjectAnimator.ofFloat( captureShutter, View.ALPHA, 1, 0 )
                .setDuration( 500 )
                .start();
    }

    /**
     * Insets of 5% on the sides and 10% at the top and bottom; on a 1000 x 2000 overlay the region
     * spans x 50 to 950 and y 200 to 1800.
     */
    private RectF defaultRegionOfInterest(){
        return new RectF( 0.05f, 0.1f, 0.95f, 0.9f );
    }

    @SuppressWarnings("deprecation")
    private void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener){
        // Called from inside onGlobalLayout, so the image views are sized and added once rather
        // than on every layout pass.
        v.getViewTreeObserver().removeOnGlobalLayoutListener( listener );
    }

    private void setBackground( Context context, View v, int resId ){
        v.setBackground( ContextCompat.getDrawable( context, resId ));
    }

    /**
     * Toasts are shown unless the intent sets TOAST_MESSAGES_EXTRA to false; with no intent,
     * nothing is shown.
     */
    private void toast( String message ){
        Intent intent = getIntent();
        if( intent != null && intent.getBooleanExtra( TOAST_MESSAGES_EXTRA, true ) ) {
            Toast.makeText(CameraScanActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void cancelButtonText(String text) {
        // The same text goes into the content description so screen readers announce the visible
        // label.
        cancelBtn.setText( text );
        cancelBtn.setContentDescription( text );
    }

    @Override
    public void cancelScan() {
        //cancel scan
        cancelBtn.setEnabled( false );
        // Both buttons are disabled before terminating, so further taps cannot start another
        // cancel or finish while the activity closes.
        doneBtn.setEnabled( false );
        // A failure while terminating is only logged, so the activity still returns
        // RESULT_CANCELED and finishes.
        try {
            recognizerView.terminate();
        } catch (Exception e){
            Logger.e(TAG,e.toString());
        }

        setResult(Activity.RESULT_CANCELED );
        finish();
    }

    @Override
    public void captureContentDescription(String text) {
        cameraButton.setContentDescription( text );
    }

    @Override
    public void captureFrame() {
        // The bar stays visible until the handler message is processed after a successful capture.
        progressBar.setVisibility(View.VISIBLE);
        recognizerView.takePicture(new CameraCaptureListener() {
            @Override
            public void onCaptured(BitmapResult result) {
                // Both fields are written before the message is posted, so the handler and a later
                // confirmPhoto read this capture.
                capturedResult = result;
                capturedBitmap = result.bitmap();
                Message msg = handler.obtainMessage();
                msg.what = BITMAP_ROTATION_COMPLETED;
                // The delay keeps the progress bar visible for at least PROGRESS_BAR_DELAY (400
                // ms) so it does not flash.
                handler.sendMessageDelayed( msg, PROGRESS_BAR_DELAY );
            }

            @Override
            public void onException(Throwable t) {
                Logger.e(TAG, t.toString() );
                // A failed capture only logs and toasts; the presenter is not told, so its capture
                // state does not change.
                toast(getString(R.string.camera_frame_error));
            }
        });
    }

    @Override
    public void capturedFrameCount(int count) {
        // Locale.US keeps the count in ASCII digits whatever the device locale is.
        String countTxt = String.format(Locale.US,"%d",count );
        framesCaptured.setText( countTxt );
        framesCaptured.setContentDescription( countTxt );
    }

    @Override
    public void confirmPhoto(boolean animate) {
        if( null != capturedResult ) {
            // update view
            dynamicViewPort.setBackgroundColorViewPort(R.color.see_through_black);
            doneBtn.setVisibility(View.VISIBLE);
            if( animate ) {
                // With animate set, the confirmed view jumps up one view height at once, and the
                // captured view slides up over 750 ms. When the slide ends, the bitmap moves to
                // the confirmed view, the captured view is cleared and snaps back to zero offset,
                // ready for the next capture.
                confirmedImageView.animate().translationY( -confirmedImageView.getHeight() ).setDuration(0);
                capturedImageView.animate().translationY( -capturedImageView.getHeight() ).setDuration(750).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        confirmedImageView.setImageBitmap(capturedBitmap);
                        capturedImageView.setImageBitmap(null);

                        ObjectAnimator.ofFloat( capturedImageView, View.TRANSLATION_Y, 0 ).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            // Undoes the add drawable set when the frame was captured.
            setBackground(this, cameraButton, R.drawable.camera_button_selector);

            // update scan
            recognizerView.confirmPicture(capturedResult);

            // next state
            presenter.onPhotoConfirmed();
        }
    }

    @Override
    public void disableDoneButton() {
        // Only clickability changes; the button keeps its enabled look and visibility but ignores
        // taps. onCreate starts it in this state.
        doneBtn.setClickable( false );
    }

    @Override
    public void discardCapturedFrame() {
        // Reverses the handler's capture display: the viewport tint, camera drawable and image are
        // restored, while capturedResult keeps the discarded frame.
        dynamicViewPort.setBackgroundColorViewPort(R.color.see_through_black);

        setBackground( this, cameraButton, R.drawable.camera_button_selector );
        capturedImageView.setImageBitmap(null);
    }

    @Override
    public void displayDoneButton(boolean display) {
        doneBtn.setVisibility( display ? View.VISIBLE : View.GONE );
    }

    @Override
    public void displayHint(boolean display) {
        hintView.setVisibility( display ? View.VISIBLE : View.GONE );
    }

    @Override
    public void displayTip(boolean display) {
        tipView.setVisibility( display ? View.VISIBLE : View.GONE );
    }

    @Override
    public void displayTorch(boolean display) {
        torchButton.setVisibility( display ? View.VISIBLE : View.GONE );
    }

    @Override
    public void doneButtonText(String text) {
        doneBtn.setText( text );
        doneBtn.setContentDescription( text );
    }

    @Override
    public void enableDoneButton() {
        doneBtn.setClickable( true );
    }

    @Override
    public void finishScan() {
        // The buttons are disabled and the edge hint hidden before scanning is finished, so no new
        // input reaches the presenter. The progress bar stays up until onRecognizerDone or
        // onRecognizerException closes the activity.
        cancelBtn.setEnabled( false );
        doneBtn.setEnabled( false );
        moveCloserView.setVisibility( View.GONE );

        progressBar.setVisibility(View.VISIBLE);
        recognizerView.finishedScanning();
    }

    @Override
    public void hintMsg(String text) {
        hintView.setText( text );
        hintView.setContentDescription(text);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The recognizer handles the new configuration itself; changeConfiguration is skipped only
        // when no recognizer view was bound.
        if( null != recognizerView ) {
            recognizerView.changeConfiguration(newConfig);
        }
    }

    @Override
    public void onConfirmPicture(@NonNull File pictureFile) {
        if (callback != null) {
            callback.onConfirmPicture(pictureFile);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both flags default to false. They are read before setContentView because
        // requestWindowFeature must run before any content is added to the window.
        boolean isFullScreen = getIntent().getBooleanExtra(FULL_SCREEN_EXTRA, false);
        boolean keepScreenOn = getIntent().getBooleanExtra(KEEP_SCREEN_ON_EXTRA, false);

        Window mWindow = getWindow();
        if (isFullScreen) {
            requestWindowFeature( Window.FEATURE_NO_TITLE );
            mWindow.setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
            View decorView = mWindow.getDecorView();
            // The layout flags let content draw under the hidden status and navigation bars, and
            // IMMERSIVE keeps them hidden until the user swipes from an edge.
            int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE;

            decorView.setSystemUiVisibility(uiOption);
        }

        if (keepScreenOn){
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        setContentView(R.layout.activity_camera_scan);

        TextView receiptEdgeRight = ( TextView )findViewById( R.id.right_receipt_edge );
        TextView receiptEdgeLeft = ( TextView )findViewById( R.id.left_receipt_edge );

        recognizerView = findViewById( R.id.recognizer );
        cameraButton = findViewById(R.id.camera_button);
        torchButton = findViewById(R.id.torch_button);
        captureShutter = findViewById(R.id.captured_frame_shutter);
        framesCaptured = findViewById(R.id.frames_captured);
        cancelBtn = findViewById(R.id.cancel);
        doneBtn = findViewById(R.id.done);
        hintView = findViewById(R.id.camera_capture_hint);
        tipView = findViewById(R.id.camera_capture_tip);
        moveCloserView = findViewById(R.id.move_closer_label);
        progressBar = findViewById(R.id.progress_bar);
        dynamicViewPort = findViewById(R.id.dynamic_view_port);
        capturedFrameOverlay = findViewById(R.id.captured_frame_overlay);

        // Created once the views are bound, because the presenter receives this activity as its
        // view.
        presenter = new CameraScanPresenter( this, getIntent() );

        doneBtn.setOnClickListener( v -> presenter.onFinishedScanPressed() );
        cancelBtn.setOnClickListener( v -> presenter.onCancelScanPressed() );
        cameraButton.setOnClickListener( v -> presenter.onCaptureFrameButtonClicked() );
        torchButton.setOnClickListener( v -> presenter.onTorchButtonPressed() );

        // The callback travels as a Parcelable extra; when it is absent, all relays below become
        // no-ops.
        callback = getIntent().getParcelableExtra(CAMERA_RECOGNIZER_CALLBACK_EXTRA);

        recognizerView.enableEnhancedAutofocus(getIntent().getBooleanExtra(ENABLE_ENHANCED_AUTO_FOCUS_EXTRA, false));

        // The SDK is initialised here only when it is not yet initialised and a non-empty key was
        // passed. onCreate does not wait for the result, and an initialisation error logs, toasts
        // and finishes the activity.
        if( !ReceiptSdk.isInitialized() ) {
            String licenseKey = getIntent().getStringExtra(LICENSE_KEY_EXTRA);
            if(! Utility.isNullOrEmpty( licenseKey ) ){
                ReceiptSdk.sdkInitialize(getApplicationContext(), licenseKey, new InitializeCallback() {
                    @Override
                    public void onInitialized() { }

                    @Override
                    public void onException(ReceiptSdkException e) {
                        Logger.e(TAG, e.toString());
                        toast(e.toString());
                        finish();
                    }
                });
            }
        }

        // Edge guides are hidden unless the intent asks for them.
        boolean displayReceiptEdge = getIntent().getBooleanExtra( SHOW_RECEIPT_EDGE_EXTRA, false );
        receiptEdgeRight.setVisibility( displayReceiptEdge ? View.VISIBLE : View.GONE );
        receiptEdgeLeft.setVisibility( displayReceiptEdge ? View.VISIBLE : View.GONE );

        Bundle bundle = getIntent().getBundleExtra(BUNDLE_EXTRA);
        ScanOptions scanOptions = bundle.getParcelable(SCAN_OPTIONS_EXTRA);

        // Fallback options: unknown retailer, 720p video and default edge detection.
        if (scanOptions == null){ // scan options do not exist, create default ones
            scanOptions = ScanOptions.newBuilder()
                    .retailer( Retailer.UNKNOWN )
                    .frameCharacteristics( 
                            FrameCharacteristics.newBuilder()
                                    .videoResolutionPreset(VideoResolutionPreset.VIDEO_RESOLUTION_720p)
                                    .build()
                    )
                    .edgeDetectionConfiguration(new EdgeDetectionConfiguration())
                    .build();
        }

        scanRegion = getIntent().getParcelableExtra(VIEW_PORT_EXTRA);

        // Done stays unclickable until the presenter calls enableDoneButton.
        doneBtn.setClickable( false );
        if( null == scanRegion ) {
            scanRegion = defaultRegionOfInterest();
        }
        // If any of the three calls rejects the region, all three are run again with the default
        // region, so the recognizer, viewport and metering areas never disagree; a dialog then
        // tells the user the region was replaced.
        try {
            recognizerView.scanRegion( scanRegion );
            dynamicViewPort.setViewPort( scanRegion.left, scanRegion.top, scanRegion.width(), scanRegion.height() );
            recognizerView.setMeteringAreas( new RectF[]{ scanRegion }, true );
        } catch ( IllegalArgumentException e ){
            // if there's an invalid region, go with default region
            scanRegion = defaultRegionOfInterest();
            recognizerView.scanRegion( scanRegion );
            dynamicViewPort.setViewPort( scanRegion.left, scanRegion.top, scanRegion.width(), scanRegion.height() );
            recognizerView.setMeteringAreas( new RectF[]{ scanRegion }, true );

            new AlertDialog.Builder(CameraScanActivity.this)
                    .setTitle( getString( R.string.invalid_scan_region ))
                    .setMessage ( R.string.invalid_scan_region_message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }

        // The image views are added only after the first layout, because their margins need the
        // overlay's real size. For a 1080 x 1920 overlay and the default region, the margins come
        // out as 54 left, 192 top, 54 right and 192 bottom.
        capturedImageView = new ImageView(this);
        confirmedImageView = new ImageView(this);
        capturedFrameOverlay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                capturedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                confirmedImageView.setScaleType(ImageView.ScaleType.FIT_XY);

                int overlayHeight = capturedFrameOverlay.getHeight();
                int overlayWidth = capturedFrameOverlay.getWidth();

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
                params.setMargins( (int)(scanRegion.left * overlayWidth),
                        (int)(scanRegion.top * overlayHeight),
                        (int)(overlayWidth - (scanRegion.right * overlayWidth)),
                        (int)(overlayHeight - (scanRegion.bottom * overlayHeight))
                );

                // The confirmed view is added second, so it draws above the captured view.
                capturedFrameOverlay.addView(capturedImageView, params);
                capturedFrameOverlay.addView(confirmedImageView, params);

                removeOnGlobalLayoutListener( capturedFrameOverlay, this );
            }
        });

        String move_closer_label;
        // A MOVE_CLOSER_MESSAGE extra overrides the built-in string; the same text is later read
        // back from the content description for the accessibility announcement.
        if( getIntent().hasExtra( MOVE_CLOSER_MESSAGE ) ){
            move_closer_label = getIntent().getStringExtra( MOVE_CLOSER_MESSAGE );
        } else {
            move_closer_label = getString( R.string.camera_scanning_move_closer );
        }
        moveCloserView.setText(move_closer_label);
        moveCloserView.setContentDescription( move_closer_label );

        // Taken from scanOptions, so this is 720p whenever the intent supplied no options.
        VideoResolutionPreset resolutionPreset = scanOptions.frameCharacteristics().videoResolutionPreset();

        recognizerView.setVideoResolutionPreset( resolutionPreset );
        recognizerView.setAspectMode( CameraAspectMode.ASPECT_FILL);
        // Registers this activity for recognizer events, which the callback methods below pass on
        // to the intent callback.
        recognizerView.recognizerCallback( this );


        try {
            // An initialisation failure toasts, sets RESULT_OK with no data and finishes; create()
            // below still runs in both cases.
            recognizerView.initialize( scanOptions );
        } catch ( Exception ex ){
            Logger.e(TAG,ex.toString());
            toast(ex.toString());
            setResult(Activity.RESULT_OK);
            finish();
        }
        recognizerView.create();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Pending capture and finish messages still run while the activity is only stopped, so a
        // result that is ready is not lost; they are removed once the views are gone.
        handler.removeCallbacksAndMessages(null);
        // The recognizer is destroyed after pending handler work is dropped, so no queued runnable
        // touches it afterwards.
        if( null != recognizerView ) {
            recognizerView.destroy();
        }
    }

    @Override
    public void onException(Throwable t) {
        if (callback != null) {
            callback.onException(t);
        }
    }

    @Override
    public void onPause(){

        super.onPause();
        // pause/resume and start/stop forward the matching lifecycle calls to the recognizer.
        if( null != recognizerView ) {
            recognizerView.pause();
        }
    }

    @Override
    public void onPermissionDenied() {
        if (callback != null) {
            callback.onPermissionDenied();
        }
    }

    @Override
    public void onPreviewStarted() {
        // Torch support is reported only once the preview has started, which is when the camera
        // can be queried.
        presenter.onTorchAvailable( recognizerView.isCameraTorchSupported() );
        if (callback != null) {
            callback.onPreviewStarted();
        }

    }

    @Override
    public void onPreviewStopped() {
        if (callback != null) {
            callback.onPreviewStopped();
        }
    }

    /**
     * The intent callback is notified at once, while the result and finish follow
     * PROGRESS_BAR_DELAY later on the main thread.
     */
    @Override
    public void onRecognizerDone( @NonNull ScanResults scanResults, @NonNull Media recognizerMedia) {
        // The result intent is set inside the delayed runnable, which also runs if the activity
        // stops before PROGRESS_BAR_DELAY elapses.
        handler.postDelayed( () -> {
            progressBar.setVisibility(View.GONE);
            // The result carries the scan results and media under DATA_EXTRA and MEDIA_EXTRA.
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra(CameraScanActivity.DATA_EXTRA, scanResults)
                    .putExtra(CameraScanActivity.MEDIA_EXTRA, recognizerMedia));
            finish();
        }, PROGRESS_BAR_DELAY );

        if (callback != null) {
            callback.onRecognizerDone(scanResults, recognizerMedia);
        }
    }

    @Override
    public void onRecognizerException(Throwable t) {
        // On a recognizer error the callback hears first, then the activity toasts and finishes
        // with RESULT_OK but without DATA_EXTRA or MEDIA_EXTRA.
        if (callback != null) {
            callback.onRecognizerException(t);
        }
        toast(t.toString());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onRecognizerResultsChanged( @NonNull RecognizerResult recognizerResult) {
        // Only edge-detection results change the UI, and that work is posted to the main thread;
        // every result, of any type, still reaches the callback below.
        if (recognizerResult instanceof EdgeDetectionResult) {
            EdgeDetectionResult edgeDetectionResult = (EdgeDetectionResult) recognizerResult;
            handler.post(() -> {
                // Once the presenter reports the scan is finishing, the label stays hidden
                // whatever the edge state.
                if (presenter != null && presenter.isFinishingScan()) {
                    moveCloserView.setVisibility(View.GONE);
                    return;
                }

                int state = edgeDetectionResult.state().state();

                // only edge state 1 shows the move closer label
                if (state != 1) {
                    moveCloserView.setVisibility(View.GONE);
                } else {
                    moveCloserView.setVisibility(View.VISIBLE);
                    try {
                        // The announcement reuses the label stored in the content description. Any
                        // exception here is only logged, so an accessibility failure cannot stop
                        // label updates.
                        String label = (String)moveCloserView.getContentDescription();
                        if(!Utility.isNullOrEmpty(label)){
                            AccessibilityCompatManager.getInstance(getApplicationContext()).annoucement(CameraScanActivity.class, label);
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, ex.toString());
                    }
                }
            });
        }

        if (callback != null) {
            callback.onRecognizerResultsChanged(recognizerResult);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if( null != recognizerView ) {
            recognizerView.resume();
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        // The presenter is attached on start and detached on stop.
        presenter.onViewAttached(this);
        if( null != recognizerView ) {
            recognizerView.start();
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // The presenter is detached before the recognizer stops, so no callbacks reach the
        // presenter while the activity is stopped.
        presenter.onViewDetached();
       if( null != recognizerView ) {
           recognizerView.stop();
       }
    }

    @Override
    public void setEnableCaptureFrameBtn( boolean enable ) {
        // Uses setEnabled, unlike the done button, so the capture button also takes on its
        // disabled appearance.
        cameraButton.setEnabled( enable );
    }

    @Override
    public void setPresenter(CameraScanContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void tipMsg(String text) {
        tipView.setText( text );
        tipView.setContentDescription(text);
    }

    /**
     * This callback parameter is the SuccessCallback passed straight to the recognizer, not the
     * intent callback field it shadows.
     */
    @Override
    public void toggleTorch(boolean torchState, SuccessCallback callback) {
        recognizerView.setTorchState( torchState, callback );
    }
}
