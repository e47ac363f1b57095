package com.microblink;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.internal.ExecutorSupplier;
import com.microblink.internal.IoUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.Validate;
import com.microblink.internal.services.license.LicenseeRepository;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public final class ReceiptSdk {

    private final static String LICENSE_KEY_PROPERTY = "com.microblink.LicenseKey";
    private final static String WEB_API_KEY_PROPERTY = "com.microblink.WebApiKey";
    private final static String LICENSEE_NAME_KEY_PROPERTY = "com.microblink.LicenseeName";
    private final static String GOOGLE_API_KEY_PROPERTY = "com.microblink.GooglePlacesKey";
    private final static String YELP_API_KEY_PROPERTY = "com.microblink.YelpKey";
    private final static String PROD_INTEL_KEY_PROPERTY = "com.microblink.ProductIntelligence";
    private final static String NETWORK_OFFLINE_KEY_PROPERTY = "com.microblink.NetworkOffline";
    private final static String AUTO_CONFIGURATION_PROPERTY = "com.microblink.AutoConfiguration";
    private final static String DEVICE_OCR_KEY_PROPERTY = "com.microblink.OnDeviceOcr";
    private final static String CLIENT_USER_ID_KEY_PROPERTY = "com.microblink.ClientUserId";

    /**
     * Minimum cpu power index due on device OCR feature.
     * The higher value, the better
     */
    private static final int POWER_INDEX = 35;

    /**
     * on Device OCR feature is available on API 23 and above.
     */
    public static final int onDeviceMinSdkVersion = 23;


    private final static String TAG = "ReceiptSdk";
    private static String licenseKey;
    private static String webApiKey;
    private static String licenseeName;
    private static String googleApiKey;
    private static String yelpApiKey;
    private static String productIntelligenceKey;
    private static String clientUserId;
    private static boolean debug;
    private static boolean networkOffline;
    private static boolean autoConfiguration = true;
    /**
     * Default on device ocr feature is enabled for api 23 and above
     */
    private static boolean onDeviceOcr = Build.VERSION.SDK_INT >= onDeviceMinSdkVersion;

    /**
     * Whether retry on connection failure is enabled.
     */
    private static boolean retryOnConnectionFailure;

    /**
     * CPU power index of the device.
     * It will be calculated in every invocation of {@link #sdkInitialize(Context, String, InitializeCallback)} method
     */
    private static float cpuPowerIndex = -1F;

    private static Context applicationContext;
    // Volatile because the flag is written under the class lock but may be read from other
    // threads. isInitialized takes the lock as well, but Validate and the callbacks may read it
    // without it.
    private static volatile boolean sdkInitialized;


    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    @Keep
    private ReceiptSdk() {
        // Every member is static. Throwing here makes sure that even a reflective call to this
        // constructor cannot create an instance.
        throw new InstantiationError("ReceiptSdk constructor can't be called!");
    }

    /**
     * The application context the SDK was initialized with
     *
     * @return Application context
     */
    @TargetApi(14)
    @Nullable
    public static Context applicationContext() {
        Validate.sdkInitialized();
        return applicationContext;
    }


    /**
     * Whether auto configuration has been enabled via manifest.
     */
    public static boolean autoConfigured() {
        return autoConfiguration;
    }

    // Does nothing without internet permission. With an access token already loaded, it skips the
    // license check and goes straight to retrying frames and fetching merchants. Otherwise those
    // two calls run only from the checkLicense callback.
    private static void callLicenseService() {
        if (!Validate.hasInternetPermissions(applicationContext)) {
            Logger.e(TAG, "internet permission not provided!");
            return;
        }
        final AccessTokenManager accessTokenManager = AccessTokenManager.getInstance();

        // AccessTokenManager.loadAccessToken must have run before this check, or a stored token
        // would not be seen and the license check would be repeated.
        if (accessTokenManager.hasAccessToken()) {
            // first retry frames
            callRetryFrames();
            // get merchants data
            callMerchants();
            Logger.w(TAG, "we already have the access token!");

            return;
        }

        LicenseeRepository licenseeRepository = new LicenseeRepository(applicationContext);

        licenseeRepository.checkLicense(response -> {
            // first retry frames
            callRetryFrames();
            // get merchants data
            callMerchants();
        });
    }

    // Runs on the io executor, so the caller is never blocked. Every failure is logged and never
    // reaches the caller.
    private static void callMerchants() {
        try {
            Tasks.call(ExecutorSupplier.getInstance().io(), new Callable<Void>() {
                @Override
                public Void call() {
                    MerchantRepository repository = new MerchantRepository(applicationContext);
                    try {
                        Date lastModified = repository.lastModified();
                        Date cachedLastModified = repository.cachedLastModified();
                        // download merchants only when the remote list is newer than the cached one
                        if (lastModified == null || cachedLastModified == null || lastModified.after(cachedLastModified)) {
                            String merchants = repository.merchants();
                            if (!Utility.isNullOrEmpty(merchants)) {
                                File directory = MerchantRepository.directory(applicationContext);
                                directory.mkdirs();
                                // The date is cached only after the file write succeeds, so a
                                // failed write leads to a fresh download next time.
                                IoUtils.atomicWrite(new File(directory.getAbsolutePath(), "merchant-names-all.alp"),
                                        merchants.getBytes(StandardCharsets.UTF_8));
                                repository.cacheLastModified(new Date().getTime());
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                        // Clearing the cached date forces a full download on the next call instead
                        // of trusting a file that may be partial.
                        repository.clearLastModified();
                    }
                    return null;
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Logger.e(TAG, e.toString());
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    // Starts retries for any frame uploads that are still pending and only logs their outcome.
    // When repository.retry() returns null or an empty list, no work is scheduled.
    private static void callRetryFrames() {
        try {
            FrameUploadRepository repository = new FrameUploadRepository(applicationContext);

            final List<Task<FrameUploadStatus>> tasks = repository.retry();
            if (!Utility.isNullOrEmpty(tasks)) {
                // whenAllComplete waits for failed tasks as well as successful ones, so the
                // success listener runs even when some uploads failed.
                Tasks.whenAllComplete(tasks)
                        .addOnSuccessListener(allTasks -> {
                            try {
                                if (!Utility.isNullOrEmpty(allTasks)) {
                                    for (Task<?> task : allTasks) {
                                        // log the upload status of each retried frame
                                        FrameUploadStatus result = (FrameUploadStatus) task.getResult();
                                        if (result != null)
                                            Logger.d(TAG, result.message());
                                    }
                                }
                            } catch (Exception e) {
                                Logger.e(TAG, e.toString());
                            }
                        }).addOnFailureListener(e -> {
                    try {
                        Logger.e(TAG, e.toString());
                    } catch (Exception ignored) {
                    }
                });
            }

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    /**
     * Returns custom id set to scope analysis history to user.
     *
     * @return client user id.
     */
    @Nullable
    public static String clientUserId() {
        return clientUserId;
    }

    /**
     * Sets custom id to scope analysis history to user.
     *
     * @param clientUserId client user id.
     */
    public static void clientUserId(@NonNull String clientUserId) {
        ReceiptSdk.clientUserId = clientUserId;
    }

    /**
     * continuous frames will be always enabled
     */
    static boolean continuousFrames() {
        return true;
    }

    /**
     * The cpu power index is a evaluation of the power the cpu.
     * <p>
     * The higher the score the most powerful is the cpu
     *
     * @return the cpu power index if it is available otherwise -1
     */
    public static float cpuPowerIndex() {
        return cpuPowerIndex;
    }

    /**
     * Method that lets you toggle verbose logging. When enabled, debug logcat warning and error messages will be output.
     * It can be helpful in identifying the root cause of the issue you face.
     * Initially, verbose logging is disabled.
     *
     * @param debug {@code true} to enable verbose logging, {@code false} to disable it.
     */
    public static void debug(boolean debug) {
        ReceiptSdk.debug = debug;
        Logger.setLogLevel(debug ? Logger.LogLevel.LOG_DEBUG : Logger.LogLevel.LOG_WARNINGS_AND_ERRORS);
    }

    /**
     * @return {@code true} if verbose logging has been enabled, {@code false} if it is disabled.
     */
    public static boolean debug() {
        return ReceiptSdk.debug;
    }

    /**
     * Returns the set application key for the automatic connection to the Google Places web API for information gathering of the document.
     *
     * @return The google places key is returned, or null if it was not set
     */
    @Nullable
    public static String googleApiKey() {
        return googleApiKey;
    }

    /**
     * Method for setting allowed application key for the automatic connection to the Google
     * Places web API for information gathering of the document.
     *
     * @param googleApiKey application key for connection to Google Places web API
     */
    public static void googleApiKey(@Nullable String googleApiKey) {
        ReceiptSdk.googleApiKey = googleApiKey;
    }

    /**
     * Initializes the native library and setups the SDK.
     *
     * @param applicationContext , not null. Context used for the scanner to obtain necessary context data.
     * @param licenseKey         , not null. License key to unlock the library.
     * @param licencee           name of the licencee for license
     * @return null if the initialization was successful otherwise error message is returned.
     */
    private static native String initializeNative(@NonNull Context applicationContext, @NonNull String licenseKey, @Nullable String licencee);

    /**
     * True if initialized
     *
     * @return True if initialized, false if not
     */
    public static synchronized boolean isInitialized() {
        return sdkInitialized;
    }

    /**
     * Test if the current device is supported
     *
     * @param context current context of the application
     * @return true if supported
     */
    public static boolean isRecognizerSupported(Context context) {
        RecognizerCompatibilityStatus compatibilityStatus = RecognizerCompatibility.recognizerCompatibilityStatus(context);
        return compatibilityStatus == RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED;
    }

    /**
     * Method for getting license key by which SDK is initialized.
     *
     * @return the license key by which SDK is initialized or null if SDK is not initialized with a license key
     */
    @Nullable
    public static String licenseKey() {
        return licenseKey;
    }

    /**
     * Method for getting licensee name by which SDK is initialized.
     *
     * @return the licensee name by which SDK is initialized or null if SDK is not initialized with a licensee name
     */
    @Nullable
    public static String licenseeName() {
        return licenseeName;
    }


    // Reads SDK settings from the manifest meta-data. The boolean flags always take the manifest
    // value when it is a Boolean. The string keys are filled only while they are still null, so a
    // value set in code before initialization wins over the manifest.
    private static void metaFromManifest(Context context) {
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = context.getPackageManager()
                    .getApplicationInfo(packageName(context), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            Logger.w(TAG, e.toString());
            return;
        }

        if (applicationInfo != null && applicationInfo.metaData != null) {
            Object v = applicationInfo.metaData.get(AUTO_CONFIGURATION_PROPERTY);
            // An entry of the wrong type, such as a string "true", fails the instanceof check and
            // leaves the current value unchanged.
            if (v instanceof Boolean) {
                autoConfiguration = (Boolean) v;
            }

            v = applicationInfo.metaData.get(NETWORK_OFFLINE_KEY_PROPERTY);
            if (v instanceof Boolean) {
                networkOffline = (Boolean) v;
            }

            v = applicationInfo.metaData.get(DEVICE_OCR_KEY_PROPERTY);
            if (v instanceof Boolean) {
                onDeviceOcr = (Boolean) v;
            }

            if (licenseKey == null) {
                v = applicationInfo.metaData.get(LICENSE_KEY_PROPERTY);
                if (v instanceof String) {
                    licenseKey = (String) v;
                }
            }

            if (webApiKey == null) {
                v = applicationInfo.metaData.get(WEB_API_KEY_PROPERTY);
                if (v instanceof String) {
                    webApiKey = (String) v;
                }
            }

            if (licenseeName == null) {
                v = applicationInfo.metaData.get(LICENSEE_NAME_KEY_PROPERTY);
                if (v instanceof String) {
                    licenseeName = (String) v;
                }
            }

            if (googleApiKey == null) {
                v = applicationInfo.metaData.get(GOOGLE_API_KEY_PROPERTY);
                if (v instanceof String) {
                    googleApiKey = (String) v;
                }
            }

            if (yelpApiKey == null) {
                v = applicationInfo.metaData.get(YELP_API_KEY_PROPERTY);
                if (v instanceof String) {
                    yelpApiKey = (String) v;
                }
            }

            if (productIntelligenceKey == null) {
                v = applicationInfo.metaData.get(PROD_INTEL_KEY_PROPERTY);
                if (v instanceof String) {
                    productIntelligenceKey = (String) v;
                }
            }

            if (clientUserId == null) {
                v = applicationInfo.metaData.get(CLIENT_USER_ID_KEY_PROPERTY);
                if (v instanceof String) {
                    clientUserId = (String) v;
                }
            }
        } else {
            Logger.w(TAG, "application info or application meta data couldn't be found.");
        }
    }

    /**
     * Method for allowing use of SDK when no network is available.
     * <p>
     * Initially, this flag is set to false.
     *
     * @param networkOffline the network offline
     */
    public static void networkOffline(boolean networkOffline) {
        ReceiptSdk.networkOffline = networkOffline;
    }

    /**
     * Whether network offline mode has been allowed.
     *
     * @return network offline mode
     */
    public static boolean networkOffline() {
        return networkOffline;
    }

    /**
     * Whether OCR corrections are enabled.
     * It's always false and it isn't configurable via manifest.
     */
    static boolean ocrCorrections() {
        return false;
    }

    /**
     * Method for requesting use of on device SDK instead of cloud OCR. The requested value is
     * only taken into account when debug mode is enabled via {@link #debug(boolean)}.
     * Otherwise on device SDK is used only if your Android API is 23 and above AND cpu power
     * index is at least 35.
     *
     * @param onDeviceOcr on device ocr enabled or disabled.
     */
    public static void onDeviceOcr(boolean onDeviceOcr) {
        ReceiptSdk.onDeviceOcr = onDeviceOcr;
    }

    /**
     * @return in debug mode the requested on device OCR option, otherwise {@code true} if
     * hardware conditions are satisfied.
     */
    public static boolean onDeviceOcr() {
        if (debug)
            return onDeviceOcr;

        return Build.VERSION.SDK_INT >= onDeviceMinSdkVersion
                && cpuPowerIndex >= POWER_INDEX;

    }

    /**
     * Application package name, where the SDK was initialize
     *
     * @return String - package name of the application if possible
     */
    @Nullable
    public static String packageName() {
        return packageName(applicationContext);
    }

    @Nullable
    public static String packageName(@Nullable Context context) {
        try {
            return context.getPackageName();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Evaluates the power index for the cpu.
     * <p>
     * The higher the score the most powerful is the cpu.
     *
     * @return float value for the power index, the higher the score the most powerful is the cpu
     */
    private static native float powerIndex();

    /**
     * Returns application key for the connection to the Product Intelligence web API.
     *
     * @return Unique licence key if set otherwise null.
     */
    @Nullable
    public static String productIntelligenceKey() {
        return productIntelligenceKey;
    }

    /**
     * Sets application key for the connection to the Product Intelligence web API.
     *
     * @param productIntelligenceKey application key for Product Intelligence web API.
     */
    public static void productIntelligenceKey(@Nullable String productIntelligenceKey) {
        ReceiptSdk.productIntelligenceKey = productIntelligenceKey;
    }

    /**
     * Flag that indicates whether retry on connection failure is enabled.
     *
     * @return current auto retry flag
     */
    public static boolean retryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    /**
     * Method for automatic initialization of the SDK without user intervention. This method
     * is meant to be called from {@link ReceiptSdkInitProvider}. It initializes
     * the SDK by reading a license key and licensee name from the manifest file. If no license
     * key exists in manifest, SDK is not initialized and {@link #isInitialized()} will return false.
     *
     * @param applicationContext , not null. Context used for the scanner to obtain necessary context data.
     * @see InitializeCallback
     */
    static synchronized void sdkAutoInitialize(@NonNull Context applicationContext) {
        // immediately get meta data from manifest.
        metaFromManifest(applicationContext);

        // auto configuration has been disabled via manifest
        if (!autoConfiguration) {
            Logger.i(TAG, "auto configuration has been disabled via manifest.");
            return;
        }

        // This goes through the overload with a logging callback, which reads the manifest a
        // second time. That is harmless because the string keys are only filled while null.
        sdkInitialize(applicationContext);
    }

    /**
     * Initialization for SDK with config data from the application manifest,
     * if any
     *
     * @param applicationContext ,not null
     */
    public static synchronized void sdkInitialize(@NonNull Context applicationContext) {
        sdkInitialize(applicationContext, new InitializeCallback() {
            @Override
            public void onException(@NonNull ReceiptSdkException exception) {
                try {
                    Log.e(TAG, "sdk initialized failed from context: " + exception);
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onInitialized() {
                Log.d(TAG, "sdk initialized from context!");
            }
        });
    }

    /**
     * Initialization for SDK with config data from the application manifest.
     *
     * @param applicationContext , not null. Context used for the scanner to obtain necessary context data.
     * @param initializeCallback , error first callback, may be null
     */
    public static synchronized void sdkInitialize(@NonNull Context applicationContext, @Nullable final InitializeCallback initializeCallback) {
        // A license key already set in code is kept. The manifest key is used only when no key was
        // set.
        metaFromManifest(applicationContext);
        if (Utility.isNullOrEmpty(licenseKey)) {
            sdkInitialized = false;
            if (initializeCallback != null) {
                initializeCallback.onException(new SdkNotInitializedException("license key not found in your manifest!"));
            }
        } else {
            sdkInitialize(applicationContext, licenseKey, initializeCallback);
        }
    }

    /**
     * Method for initializing of the most basic components. This method must be called in order to
     * use any functionality of the library.
     *
     * @param context            , not null. Context used for the scanner to obtain necessary context data.
     * @param licenseKey         , not null. License key to unlock the library.
     * @param initializeCallback , error first callback, may be null
     * @see InitializeCallback
     */
    public static synchronized void sdkInitialize(@NonNull Context context, @Nullable String licenseKey, @Nullable final InitializeCallback initializeCallback) {
        ReceiptSdk.applicationContext = Objects.requireNonNull(context).getApplicationContext();
        // Stored before validation, so a rejected null or empty key still replaces the previous
        // one.
        ReceiptSdk.licenseKey = licenseKey;
        if (Utility.isNullOrEmpty(licenseKey)) {
            sdkInitialized = false;
            if (initializeCallback != null) {
                initializeCallback.onException(new InvalidLicenceException("license key can not be null or empty!"));
            }
            return;
        }

        if (!NativeLibraryLoader.isNativeLibraryLoaded()) {
            sdkInitialized = false;
            if (initializeCallback != null) {
                Error error = NativeLibraryLoader.nativeLibraryLoadError();
                initializeCallback.onException(new SdkNotInitializedException(error != null ? error.toString() : "Native library not loaded!!!"));
            }
            return;
        }

        try {
            // Measured on every call. Any failure sets it to -1, which is below POWER_INDEX (35),
            // so on-device OCR turns off.
            cpuPowerIndex = powerIndex();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            cpuPowerIndex = -1;
        }

        // update on device ocr status
        // on device ocr feature is available on api 23 and above
        onDeviceOcr = Build.VERSION.SDK_INT >= onDeviceMinSdkVersion
                && cpuPowerIndex >= POWER_INDEX;

        // A repeat call only reloads the token and native state. It skips the license service and
        // the recognizer support check.
        if (sdkInitialized) {
            // if sdk is already initialized, manually load access token
            AccessTokenManager accessTokenManager = AccessTokenManager.getInstance();
            accessTokenManager.loadAccessToken();

            // re-initialize native library
            String licensee = licenseeName();
            // A null or empty string means success. Any other text is the error message.
            String termination = initializeNative(applicationContext, licenseKey, licensee);
            if (!Utility.isNullOrEmpty(termination)) {
                sdkInitialized = false;
                if (initializeCallback != null) {
                    initializeCallback.onException(new SdkNotInitializedException(termination));
                }
                Logger.e(TAG, termination);
                return;
            }

            // execute retry frames and initialize merchant names
            callRetryFrames();
            callMerchants();

            if (initializeCallback != null) {
                initializeCallback.onInitialized();
            }
            return;
        }

        String licensee = licenseeName();
        String termination = initializeNative(applicationContext, licenseKey, licensee);

        if (!Utility.isNullOrEmpty(termination)) {
            sdkInitialized = false;
            if (initializeCallback != null) {
                initializeCallback.onException(new SdkNotInitializedException(termination));
            }
            Logger.e(TAG, termination);
            return;
        }

        if (!isRecognizerSupported(applicationContext)) {
            sdkInitialized = false;
            if (initializeCallback != null) {
                initializeCallback.onException(new SdkNotInitializedException(NativeLibraryLoader.isNativeLibraryLoaded(), "The sdk failed to sdkInitialize, Recognizer not supported!", NativeLibraryLoader.nativeLibraryLoadError()));
            }
            Logger.e(TAG, "The sdk failed to sdkInitialize, Recognizer not supported!");
            return;
        }

        // Set only after both native initialization and the support check have passed. Any earlier
        // failure leaves the flag false.
        sdkInitialized = true;

        // check internet permissions
        Validate.hasInternetPermissions(applicationContext, false);

        // manually load access token
        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance();
        accessTokenManager.loadAccessToken();

        // now when access token is loaded call license service
        callLicenseService();

        if (initializeCallback != null) {
            initializeCallback.onInitialized();
        }
    }


    /**
     * SDK sha
     *
     * @return String
     */
    public static String sha() {
        return SdkVersion.sha();
    }

    /**
     * Terminate the native SDK instance and release native resources.
     */
    public static native void terminate();

    /**
     * SDK version
     *
     * @return SDK version string
     */
    @NonNull
    public static String versionName() {
        return SdkVersion.versionName();
    }

    /**
     * Method for getting web api key by which SDK is initialized.
     *
     * @return the web api key by which SDK is initialized or null if SDK is not initialized with a web api key
     */
    @Nullable
    public static String webApiKey() {
        return webApiKey;
    }

    /**
     * Method for retrieving yelp api key by which SDK is initialized.
     *
     * @return the yelp api key by which SDK is initialized or null if SDK is not initialized with a yelp api key
     */
    @Nullable
    public static String yelpApiKey() {
        return yelpApiKey;
    }


    /**
     * Method for setting allowed application key for the automatic connection to the Yelp web API
     * for information gathering of the document.
     *
     * @param yelpApiKey application key for connection to Yelp web API
     */
    public static void yelpApiKey(@Nullable String yelpApiKey) {
        ReceiptSdk.yelpApiKey = yelpApiKey;
    }
}
