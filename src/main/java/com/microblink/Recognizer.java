package com.microblink;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.core.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.internal.AESCrypt;
import com.microblink.internal.Bitmaps;
import com.microblink.internal.EdgeDetectionProcessor;
import com.microblink.internal.ExecutorSupplier;
import com.microblink.internal.IoUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.LogoResult;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.Validate;
import com.microblink.internal.merchant.MerchantDetector;
import com.microblink.internal.merchant.MerchantResultValidatorImpl;
import com.microblink.internal.merchant.MerchantResultValidatorInvalidStores;
import com.microblink.internal.services.google.GoogleMerchantLookupProcess;
import com.microblink.internal.services.merchants.BlinkMerchantLookupProcess;
import com.microblink.internal.services.merchants.MerchantLookupProcess;
import com.microblink.internal.services.summary.SummaryStats;
import com.microblink.internal.services.walmart.WalmartRepository;
import com.microblink.internal.services.yelp.YelpMerchantLookupProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The public-facing API for receipt scanning.
 * <p>
 * Get a reference with {@link #getInstance()}, prepare it with {@link #initialize(ScanOptions)}
 * and then run {@link #recognize(Context, RecognizerCallback, CameraOrientation, Bitmap...)};
 * results are delivered on the main thread through the given callback.
 *
 * @see RecognizerCallback
 */
public final class Recognizer {

    private static final String TAG = "Recognizer";
    private static final int INVALID_FRAME_INDEX = -1;

    private static final Object lock = new Object();
    private static volatile Recognizer instance;
    private volatile ServiceHandler serviceHandler;

    private Handler mainThread = new Handler(Looper.getMainLooper());
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private Receipt receipt;
    private ScanOptions options;
    private MerchantDetector merchantDetector;
    private ProductDetector productDetector;
    private EdgeDetectionProcessor edgeDetection;
    private int scanFrameIndex = INVALID_FRAME_INDEX;

    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Returns a reference to the receipt scanning API. {@link #initialize(ScanOptions)} has to be
     * called before the first
     * {@link #recognize(Context, RecognizerCallback, CameraOrientation, Bitmap...)}.
     *
     * @return reference to the receipt scanning API.
     */
    public static Recognizer getInstance() {
        // double-checked locking
        Recognizer r = instance;
        // The unsynchronized first read of the volatile field skips the lock once the instance
        // exists; the second read inside the lock stops two threads from both constructing it.
        if (r == null) {
            synchronized (lock) {
                r = instance;
                if (r == null) {
                    instance = r = new Recognizer();
                }
            }
        }
        return r;
    }

    /**
     * Private constructor because {@link #getInstance()}.
     */
    private Recognizer() {
        // A failure to create the worker thread is only logged here so getInstance() still returns
        // an instance; initialize() retries the creation and lets the exception escape there.
        try {
            createServiceHandlerIfNeeded();
        } catch (Exception e) {
            Logger.e("Recognizer", e.toString());
        }
    }

    /**
     * Throws if the sdk is not set up or initialize() has not completed, or if terminate() has run
     * since.
     */
    private void checkIfInitialized() {
        Validate.sdkInitialized();
        if (!initialized()) {
            throw new RecognizerNotInitializedException(
                    "The recognizer has not been initialized, make sure to call " +
                            "Recognizer.getInstance().initialize() first."
            );
        }
    }

    /**
     * Setup a separate worker thread for the handler of the recognizer processes.
     * NOTE: requires the sdk to be initialized.
     */
    private void createServiceHandlerIfNeeded() {
        // Throws before any thread is started when the sdk is not initialized, so the
        // constructor's catch swallows that case.
        Validate.sdkInitialized();

        // Only one worker thread is ever created per instance; terminate() clears its queue but
        // keeps the thread, so later initialize() calls reuse it.
        if (serviceHandler == null) {
            try {
                HandlerThread handlerThread = new HandlerThread("RecognizerHandlerThread");
                handlerThread.start();
                serviceHandler = new ServiceHandler(handlerThread.getLooper());
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
                // Leaves the recognizer marked uninitialized so later calls fail in
                // checkIfInitialized() instead of posting to a null handler.
                initialized.set(false);
                throw new RecognizerException(e.toString());
            }
        }
    }

    /**
     * The product detector used by this api, or null if the api is not initialized.
     *
     * @return The product detector used by this api.
     */
    public ProductDetector detector() {
        return productDetector;
    }

    final EdgeDetectionProcessor edgeDetection() {
        return edgeDetection;
    }

    /**
     * Finalizes the scan and responds with the results of the items processed thus far.
     *
     * @param responseListener A {@link RecognizerCallback} to notify the caller that the recognizer
     *                         finished processing.
     */
    void finishScan(SummaryStats stats, int scanFrameIndex, RecognizerCallback responseListener) {
        // Returns silently without notifying the listener when terminate() ran first.
        if (!initialized()) {
            Logger.w(TAG, "Recognizer was terminated while trying to process finished results.");
            return;
        }
        synchronized (lock) {
            // scan started, so start processing all information
            if (this.scanFrameIndex != INVALID_FRAME_INDEX) {
                try {
                    Context context = ReceiptSdk.applicationContext();
                    // Posted to the same looper as the frame runners, so it runs only after every
                    // frame posted before it.
                    serviceHandler.post(new OcrResultsRunner(
                            context,
                            stats,
                            scanFrameIndex,
                            responseListener)
                    );
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                    responseListener.onRecognizerException(e);
                }
            } else {
                // no frames given, create empty result
                ScanOptions scanOptions = scanOptions();
                // Options are null after terminate(), so the empty result then falls back to
                // UNKNOWN.
                Retailer retailer = scanOptions != null ? scanOptions.retailer() : Retailer.UNKNOWN;
                ScanResults results = ScanResults.newBuilder()
                        .retailerId(retailer)
                        .build();
                Media media = new Media(Utility.newArrayList(new File[0]));

                // Delivered on the caller's thread, not posted to the main thread.
                responseListener.onRecognizerDone(results, media);
            }
        } // end synchronized(lock)
    }

    /**
     * Prepares the recognizer for a new scan: creates a blank receipt, the merchant detector,
     * the product detector and, if enabled, the edge detection, and starts loading the merchant
     * names data in the background.
     *
     * @param scanOptions The options to use for the scan.
     */
    public final void initialize(ScanOptions scanOptions) {
        synchronized (lock) {
            // get references needed for the rest of the initialize members
            createServiceHandlerIfNeeded();
            options = scanOptions;
            // Reset so frames of a new scan are numbered from 0 again.
            scanFrameIndex = INVALID_FRAME_INDEX;
            // create a blank receipt for processing
            receipt = new Receipt(scanOptions.retailer());
            // cancel the detectors of a previous scan
            if (merchantDetector != null) {
                merchantDetector.cancel();
            }
            if (productDetector != null) {
                productDetector.cancel();
            }

            MerchantLookupProcess blinkProcessor = new MerchantLookupProcess(
                    new MerchantResultValidatorInvalidStores()
            );
            // The invalid stores validator runs first and the Blink lookup is chained after it;
            // Google and Yelp are appended only when enabled.
            MerchantLookupProcess merchantLookupProcess = blinkProcessor.chain(
                    new BlinkMerchantLookupProcess()
            );
            MerchantConfiguration merchantConfiguration = scanOptions.merchantConfiguration();
            // External phone lookups are added only when the retailer is unknown; a known retailer
            // already identifies the merchant.
            if (merchantConfiguration != null && scanOptions.retailer() == Retailer.UNKNOWN) {
                // Each external lookup also needs its API key, so enabling it in the configuration
                // without a key has no effect.
                if (merchantConfiguration.googlePhoneLookup() &&
                        !Utility.isNullOrEmpty(ReceiptSdk.googleApiKey())) {
                    merchantLookupProcess.chain(new GoogleMerchantLookupProcess());
                }
                if (merchantConfiguration.yelpPhoneLookup() &&
                        !Utility.isNullOrEmpty(ReceiptSdk.yelpApiKey())) {
                    merchantLookupProcess.chain(new YelpMerchantLookupProcess());
                }
            }
            merchantDetector = new MerchantDetector(
                    merchantLookupProcess,
                    new MerchantResultValidatorImpl()
            );

            // A product intelligence key selects the intelligence lookup; without one the local
            // lookup is used.
            boolean isStitchedLookup = !Utility.isNullOrEmpty(
                    ReceiptSdk.productIntelligenceKey()
            );
            ProductLookup productLookup = isStitchedLookup
                    ? new ProductIntelligenceLookup(
                    scanOptions,
                    ReceiptSdk.applicationContext(),
                    ReceiptSdk.productIntelligenceKey())
                    : new ProductLookupImpl(scanOptions);

            productDetector = new ProductDetector(productLookup);

            // When edge detection is off, a processor from an earlier scan is kept rather than
            // cleared.
            if (scanOptions.detectEdges()) {
                edgeDetection = new EdgeDetectionProcessor(scanOptions.edgeDetectionConfiguration());
            }

            // Read and decrypt the merchant names file on a background thread, parse it and
            // hand the resulting data to the MerchantManager.
            try {
                Executor ioExecutor = ExecutorSupplier.getInstance().io();
                Tasks.call(ioExecutor, () -> {
                    try {
                        Context context = ReceiptSdk.applicationContext();
                        File encryptedFile = MerchantRepository.file(context);
                        String fileContents = IoUtils.tryReadFile(encryptedFile);
                        // A missing or empty downloaded file falls back to the bundled asset.
                        if (Utility.isNullOrEmpty(fileContents)){
                            Logger.w(TAG, "Unabled to decrypt file from download! ");
                            // fall back to the merchants bundled in the assets
                            fileContents = IoUtils.tryReadFile(context.getAssets().open("microblink/merchant-names-all.alp"));
                        }
                        if (Utility.isNullOrEmpty(fileContents)){
                            Logger.e(TAG, "Unabled to decrypt file!");
                            // Returns null instead of throwing so the next stage reports a parse
                            // failure and nothing reaches the MerchantManager.
                            return null;
                        }
                        return AESCrypt.decrypt(Utility.merchantsToken(), fileContents);
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                        return null;
                    }
                }).continueWith(ioExecutor, (Continuation<String, Pair<ArrayList<ArrayList<String>>, Map<String, CsvMerchant>>>) task -> {
                    try {
                        Context context = ReceiptSdk.applicationContext();
                        String fileContents = task.getResult();
                        if (Utility.isNullOrEmpty(fileContents)){
                            Logger.e(TAG, "Unable to parse merchant names data from file!");
                            return null;
                        }
                        return
                        new MerchantRepository(context).csv(scanOptions.countryCode(), fileContents);
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                        return null;
                    }
                }).addOnSuccessListener(merchantData -> {
                    if (merchantData == null) {
                        Logger.e(TAG, "Unable to parse merchant data from csv");
                    } else {
                        try {
                            MerchantManager.getInstance(ReceiptSdk.applicationContext())
                                    .merchants(merchantData.first)
                                    .matches(merchantData.second);
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                        }
                    }
                }).addOnFailureListener(e -> {
                    Logger.e(TAG, e.toString());
                });
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }

            // Set last, under the lock, so other callers never see a partly initialized
            // recognizer.
            initialized.set(true);
        } // end synchronized(lock)
    }

    final boolean initialized() {
        synchronized (lock) {
            return initialized.get();
        }
    }

    final MerchantDetector merchantDetector() {
        return merchantDetector;
    }

    final Receipt receipt() {
        synchronized (lock) {
            return receipt;
        }
    }

    /**
     * Without a receipt, as after terminate(), each call returns a new random id, so two calls
     * give different ids.
     */
    final String receiptId() {
        synchronized (lock) {
            if (receipt != null) return receipt.receiptId();
            return UUID.randomUUID().toString();
        }
    }

    final ScanOptions scanOptions() {
        synchronized (lock) {
            return options;
        }
    }

    /**
     * Cancels the detectors, drops queued worker tasks and clears all scan state; initialize()
     * must be called again before recognizing.
     */
    final void terminate() {
        synchronized (lock) {
            if (merchantDetector != null) {
                merchantDetector.cancel();
            }
            if (productDetector != null) {
                productDetector.cancel();
            }
            if (serviceHandler != null) {
                // A null token removes every pending callback and message on the worker looper.
                serviceHandler.removeCallbacksAndMessages(null);
            }
            options = null;
            receipt = null;
            merchantDetector = null;
            productDetector = null;
            edgeDetection = null;
            initialized.set(false);
        }
    }

    /**
     * Provides the results so far from the processed camera frames without finishing the scan.
     * If no frames were processed yet, an empty result is reported.
     *
     * @param context  the context for the results processing.
     * @param listing  the frame index passed on to the results processing.
     * @param listener A {@link RecognizerCallback} that receives the preliminary results.
     */
    final void preliminaryResults(Context context, int listing, RecognizerCallback listener) {
        checkIfInitialized();
        synchronized (lock) {
            // recognize frames if we received any
            if (scanFrameIndex != INVALID_FRAME_INDEX) {
                try {
                    // Uses the given context and index, not the application context or the current
                    // frame index.
                    serviceHandler.post(new OcrResultsRunner(context, listing, listener));
                } catch (Exception e) {
                    listener.onRecognizerException(e);
                }
            } else {
                // no frames given, create empty result
                ScanOptions scanOptions = scanOptions();
                Retailer retailer = scanOptions != null ? scanOptions.retailer() : Retailer.UNKNOWN;
                ScanResults results = ScanResults.newBuilder()
                        .retailerId(retailer)
                        .build();
                Media media = new Media(Utility.newArrayList(new File[0]));
                PreliminaryResult preliminaryResult = new PreliminaryResult(results, media);

                listener.onRecognizerResultsChanged(preliminaryResult);
            }
        } // end synchronized(lock)
    }

    /**
     * Runs the recognition over the given frames with the given dispatcher options.
     *
     * @param context            the context to utilize for the recognition.
     * @param dispatcherOptions  the configurable options for the dispatcher.
     * @param recognizerCallback a callback to handle recognition events and errors.
     * @param cameraOrientation  the orientation of the camera.
     * @param cameraFrame        the camera still-frame images.
     */
    final void recognize(
            Context context,
            DispatcherOptions dispatcherOptions,
            RecognizerCallback recognizerCallback,
            CameraOrientation cameraOrientation,
            Bitmap... cameraFrame
    ) {
        checkIfInitialized();
        // Read outside the lock, so it only guards against a missing receipt at call time.
        Objects.requireNonNull(receipt);

        synchronized (lock) {
            try {
                FrameUploadRepository repository = new FrameUploadRepository(context);
                RecognizerDispatcher dispatcher = new RecognizerDispatcher(
                        context,
                        dispatcherOptions,
                        new RecognizerCallback() {
                            @Override
                            public void onRecognizerResultsChanged(
                                    RecognizerResult recognizerResult
                            ) {
                                mainThread.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (recognizerCallback != null) {
                                            recognizerCallback.onRecognizerResultsChanged(
                                                    recognizerResult
                                            );
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onRecognizerDone(ScanResults scanResults, Media media) {
                                mainThread.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Unlike the other two events, this one has no null check
                                        // on the caller's callback.
                                        recognizerCallback.onRecognizerDone(scanResults, media);
                                    }
                                });
                            }

                            @Override
                            public void onRecognizerException(Throwable throwable) {
                                // Logged here on the dispatcher's thread before being posted to
                                // the main thread.
                                Logger.e(TAG, throwable.toString(), throwable);
                                mainThread.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (recognizerCallback != null) {
                                            recognizerCallback.onRecognizerException(throwable);
                                        }
                                    }
                                });

                            }
                        },
                        merchantDetector,
                        productDetector,
                        new OnCompleteListener<BitmapResult>() {
                            @Override
                            public void onComplete(BitmapResult result) {
                                try {
                                    Bitmap bitmap = result.bitmap();
                                    // Reads options and receipt when each frame completes, not
                                    // when recognize() was called, so a terminate() in between
                                    // shows up here.
                                    if (options != null && options.storeFrames()) {
                                        try {
                                            Task<File> task = repository.direct(
                                                    options,
                                                    bitmap,
                                                    receipt.receiptId(),
                                                    result.blurScore()
                                            );
                                            task.addOnSuccessListener(new OnSuccessListener<File>() {
                                                @Override
                                                public void onSuccess(File file) {
                                                    Logger.d(TAG, (file == null)
                                                            ? "File couldn't be found while " +
                                                            "saving!"
                                                            : "Direct Api File: " + file);
                                                }
                                            });
                                        } catch (Exception | Error e1) {
                                            Logger.e(TAG, e1.toString());
                                        }
                                    }
                                    // always direct to internal
                                    repository.directToInternal(
                                            bitmap,
                                            receiptId(),
                                            result.blurScore()
                                    );
                                } catch (Exception | Error e) {
                                    Logger.e(TAG, e.toString());
                                }
                            }
                        }
                );
                // Frames are queued only after start(), and shutdown() is called after the last
                // one so the dispatcher finishes once they are processed.
                dispatcher.start();

                for (Bitmap camera : cameraFrame) {
                    dispatcher.enqueue(new CameraFrameResult(camera, cameraOrientation));
                }

                dispatcher.shutdown();
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
                // Called directly on the calling thread, not posted to the main thread like
                // dispatcher events.
                recognizerCallback.onRecognizerException(e);
            }
        } // end synchronized(lock)
    }

    /**
     * Runs the recognition over the given frames with default dispatcher options.
     * By default, the configuration used will <b>NOT</b> run in an asynchronous manor.
     *
     * @param context            the context with which the recognition occurs.
     * @param recognizerCallback a callback that receives events and errors from the recognition.
     * @param cameraOrientation  the orientation of the camera.
     * @param cameraFrame        the frames from the camera.
     * @see #recognize(Context, DispatcherOptions, RecognizerCallback, CameraOrientation, Bitmap...)
     */
    public final void recognize(
            Context context,
            RecognizerCallback recognizerCallback,
            CameraOrientation cameraOrientation,
            Bitmap... cameraFrame
    ) {
        // Zero dispatcher options, not asynchronous.
        DispatcherOptions options = new DispatcherOptions(0).async(false);
        recognize(context, options, recognizerCallback, cameraOrientation, cameraFrame);
    }

    /**
     * Posts the incoming camera frame to the recognizer worker thread.
     *
     * @param cameraFrame       the frame result from the camera.
     * @param recognizerOptions the recognizer configuration.
     * @param callback          the callback for the data recognized from the frame.
     */
    final void recognize(
            BitmapResult cameraFrame,
            RecognizerOptions recognizerOptions,
            RecognizeDataCallback callback
    ) {
        // Each call takes the next frame index under the lock, so frames are numbered 0, 1, 2 in
        // call order.
        checkIfInitialized();
        Objects.requireNonNull(receipt);

        synchronized (lock) {
            try {
                // The first frame moves the index from -1 to 0.
                ++scanFrameIndex;
                int index = scanFrameIndex;
                Context context = ReceiptSdk.applicationContext();
                serviceHandler.post(new RecognizerRunner(
                        context,
                        Objects.requireNonNull(recognizerOptions),
                        options,
                        index,
                        Objects.requireNonNull(cameraFrame),
                        Objects.requireNonNull(callback)
                ));
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
                // Unlike the other entry points, failures are thrown to the caller instead of
                // reported through a callback.
                throw new RecognizerException(e);
            }
        } // end synchronized(lock)
    }

    /**
     * Requests the api to return the logo results that were detected in the frame.
     *
     * @param bitmap The receipt frame to attempt recognition on.
     * @return The list of logo results that were detected in the frame, empty on failure.
     */
    public final ArrayList<LogoResult> recognizeLogo(Bitmap bitmap) {
        checkIfInitialized();
        // Detection runs under the lock, so it blocks other recognizer calls until done.
        ArrayList<LogoResult> logoListResult;
        synchronized (lock) {
            try {
                if (bitmap == null) {
                    throw new IllegalArgumentException("Recognize bitmap for logo is null");
                }

                logoListResult = performLogoDetection(bitmap);

                if (logoListResult == null) {
                    logoListResult = Utility.newArrayList(new LogoResult[0]);
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
                return Utility.newArrayList(new LogoResult[0]);
            }
        } // end synchronized(lock)
        return logoListResult;
    }

    private static native ArrayList<LogoResult> performLogoDetection(Bitmap scaledBitmap);

    /**
     * Generates a walmart receipt from a url from the qr code link.  This will download the
     * receipt images from the given url and recognize them like any other frames, reporting
     * through {@link RecognizerCallback#onRecognizerDone(ScanResults, Media)}.
     *
     * @param context  the context to carry out the tasks.
     * @param url      the url to the walmart receipt that needs to be downloaded.
     * @param callback the api callback.
     */
    public final void recognizeWalmartQR(
            Context context,
            Uri url,
            RecognizerCallback callback
    ) {
        checkIfInitialized();
        synchronized (lock) {
            try {
                // Only http and https links are downloaded; anything else is reported as an
                // illegal argument.
                if (ServiceUtils.hasHttpOrHttps(url)) {
                    WalmartRepository repository = new WalmartRepository();
                    // The download finishes later, and recognize() then takes the lock again from
                    // the download's callback thread.
                    repository.download(url, new OnNullableCompleteListener<List<Bitmap>>() {
                        @Override
                        public void onComplete(List<Bitmap> bitmapList) {
                            try {
                                if (!Utility.isNullOrEmpty(bitmapList)) {
                                    Bitmap[] array = bitmapList.toArray(
                                            new Bitmap[bitmapList.size()]
                                    );
                                    // The converted array is the size of a non-empty list, so this
                                    // check always passes here.
                                    if (array != null && array.length != 0) {
                                        recognize(
                                                context,
                                                new DispatcherOptions(0).walmartOcr(true)
                                                        .async(false),
                                                callback,
                                                CameraOrientation.ORIENTATION_PORTRAIT,
                                                array
                                        );
                                    } else {
                                        callback.onRecognizerException(
                                                new Exception("bitmap list to vargs failed " +
                                                        "to convert: " + url)
                                        );
                                    }
                                } else {
                                    callback.onRecognizerException(
                                            new Exception("Unable to download bitmap: " + url)
                                    );
                                }
                            } catch (Exception e) {
                                Logger.e(TAG, e.toString());
                                callback.onRecognizerException(e);
                            }
                        }
                    });
                } else {
                    callback.onRecognizerException(new IllegalArgumentException(
                            "Unable to parse uri: " + url)
                    );
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
                callback.onRecognizerException(e);
            }
        } // end synchronized(lock)
    }

    /**
     * Generates a walmart receipt from the given receipt images.  Each image is split into
     * segments which are recognized like any other frames, reporting through
     * {@link RecognizerCallback#onRecognizerDone(ScanResults, Media)}.
     *
     * @param context  the context to carry out the tasks.
     * @param callback the api callback.
     * @param bitmap   the variable argument list to accept multiple walmart images if necessary.
     */
    public final void recognizeWalmartQR(
            Context context,
            RecognizerCallback callback,
            Bitmap... bitmap
    ) {
        checkIfInitialized();
        synchronized (lock) {
            try {
                // Checked first because an empty array would otherwise start a recognition with no
                // frames.
                if (bitmap == null || bitmap.length == 0) {
                    callback.onRecognizerException(new IllegalArgumentException(
                            "bitmap list to vargs failed to convert")
                    );
                } else {
                    List<Bitmap> segments = new ArrayList<>();
                    List<Bitmap> current;
                    for (Bitmap megaBitmap : bitmap) {
                        // Each image is split using 2000 and 1000 as the split sizes; images that
                        // give no segments are skipped.
                        if (!Utility.isNullOrEmpty(current = Bitmaps.split(megaBitmap, 2000, 1000))) {
                            segments.addAll(current);
                        }
                    }
                    // If no image gives segments, recognition still starts with an empty frame
                    // array.
                    Bitmap[] array = (segments.toArray(new Bitmap[segments.size()]));
                    recognize(
                            context,
                            new DispatcherOptions(0).walmartOcr(true).async(false),
                            callback,
                            CameraOrientation.ORIENTATION_PORTRAIT,
                            array
                    );
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
                callback.onRecognizerException(e);
            }
        } // end synchronized(lock)
    }

    private final class ServiceHandler extends Handler {
        ServiceHandler(Looper looper) {
            super(looper);
        }
    }

}
