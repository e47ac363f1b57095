/*
 * Turns the OCR output of a receipt scan into a ScanResults object and hands it to a
 * RecognizerCallback. On each pass, run() reads the shared Recognizer state (receipt, options,
 * detectors), works out the merchant and banner, maps products, and may correct the date and total
 * from inverted text. On the final pass it also waits on duplicate and promotion lookups, then
 * sends a summary, uploads frame files and product lookup data, and reports completion. On earlier
 * passes it reports a preliminary result and stops there. Failures in most steps are logged and
 * skipped so the remaining steps still run.
 */
package com.microblink;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.internal.CouponMapper;
import com.microblink.internal.DateUtils;
import com.microblink.internal.ExecutorSupplier;
import com.microblink.internal.IoUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.LogoResult;
import com.microblink.internal.MoneyUtils;
import com.microblink.internal.StringTypeDateTimeTransformer;
import com.microblink.internal.TimeStampComparator;
import com.microblink.internal.Utility;
import com.microblink.internal.Validate;
import com.microblink.internal.candidate.CandidatePhoneLookupHandler;
import com.microblink.internal.candidate.CandidateResultHandler;
import com.microblink.internal.country.Country;
import com.microblink.internal.country.CountryCsvResultHandler;
import com.microblink.internal.logo.LogoRepository;
import com.microblink.internal.merchant.AddressMatch;
import com.microblink.internal.merchant.AddressMerchantResultHandler;
import com.microblink.internal.merchant.MerchantDetector;
import com.microblink.internal.merchant.MerchantNameHandler;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.merchant.MerchantResultCoordinators;
import com.microblink.internal.merchant.MerchantResultHandler;
import com.microblink.internal.merchant.TaxMatch;
import com.microblink.internal.merchant.TaxMatchResultHandler;
import com.microblink.internal.phone.PhoneMatch;
import com.microblink.internal.phone.PhoneMerchantResultHandler;
import com.microblink.internal.services.duplicates.DuplicateSearchResponse;
import com.microblink.internal.services.duplicates.DuplicatesRepository;
import com.microblink.internal.services.logs.LoggingCompleteListener;
import com.microblink.internal.services.logs.LoggingRepository;
import com.microblink.internal.services.product.LookupResponse;
import com.microblink.internal.services.promotions.PromotionRepository;
import com.microblink.internal.services.promotions.QualifiedPromotion;
import com.microblink.internal.services.promotions.QualifiedPromotions;
import com.microblink.internal.services.summary.SummaryModel;
import com.microblink.internal.services.summary.SummaryRepository;
import com.microblink.internal.services.summary.SummaryStats;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Runnable that handles one recognition pass. The status given at construction decides whether it
 * does the full finishing work or only reports a preliminary result.
 */
final class OcrResultsRunner implements Runnable {

    private static final String TAG = "OcrResultsRunner";

    /**
     * Receives exactly one outcome per run: changed results, done, or an exception.
     */
    private final RecognizerCallback callback;

    /**
     * Always the application context of whatever context was passed in, because the constructor
     * converts it.
     */
    private final Context context;

    /**
     * Scan statistics that are stopped and attached to the summary. It is null when the
     * three-argument constructor is used, so every use is null-checked.
     */
    private final SummaryStats summaryStats;

    /**
     * Pass status compared by finishing(). It decides between the preliminary path and the final
     * path.
     */
    private final int status;

    /**
     * Builds a runner without scan statistics. It delegates with a null SummaryStats, so no stats
     * are stopped or reported.
     */
    OcrResultsRunner(Context context,
                     int status,
                     RecognizerCallback callback) {
        this(context, null, status, callback);
    }

    /**
     * Validate.sdkInitialized() runs before any field is set, so a runner cannot be built when the
     * SDK is not initialized. The caller's context is replaced by its application context before
     * it is stored.
     */
    OcrResultsRunner(Context context,
                     SummaryStats summaryStats,
                     int status,
                     RecognizerCallback callback) {
        Validate.sdkInitialized();
        this.callback = callback;
        this.context = context.getApplicationContext();
        this.summaryStats = summaryStats;
        this.status = status;
    }

    /**
     * Runs one pass. Guard checks come first, then merchant resolution, then product mapping, the
     * inverted-text correction, the remote lookups and the result build. On the final pass the
     * summary, uploads and done callback follow. Any exception that escapes the outer try is
     * reported once through onRecognizerException after the stats are stopped.
     */
    @Override
    public void run() {
        Exception exception = null;
        // Receipt and options are read from the Recognizer singleton before the try block. Every
        // later step reads and mutates this same receipt object.
        final Receipt receipt = Recognizer.getInstance().receipt();
        final ScanOptions options = Recognizer.getInstance().scanOptions();
        try {
            // Thread.interrupted() also clears the thread's interrupt flag. An interrupted runner
            // reports an exception and returns without building results.
            if (Thread.interrupted()) {
                callback.onRecognizerException(
                        new RecognizerNotInitializedException("Recognizer thread has been interrupted!"));
                return;
            }
            // Protects against the recognizer being shut down while this pass was queued. No
            // result is produced in that case.
            if (!Recognizer.getInstance().initialized()) {
                callback.onRecognizerException(
                        new RecognizerNotInitializedException("Recognizer was terminated before finishing!"));
                return;
            }
            final boolean onDeviceOcr = ReceiptSdk.onDeviceOcr();
            // With on-device OCR, the native session end supplies the OCR result, and null means
            // it could not be read. Otherwise an empty OcrResult is used, and the receipt's
            // existing fields drive the rest of the pass.
            final OcrResult ocrResult = onDeviceOcr ? scanningSessionHasEnded() : new OcrResult();
            if (ocrResult == null) {
                callback.onRecognizerException(new Exception("Recognizer unable to parse server prices!"));
                return;
            }
            // The transformer copies the OCR result into the shared receipt. The two-argument form
            // with false is used when OCR is not on-device.
            OcrResultsTransformer resultsTransformer = onDeviceOcr
                    ? new OcrResultsTransformer(receipt)
                    : new OcrResultsTransformer(receipt, false);
            resultsTransformer.transform(ocrResult);
            // Starting banner id, chosen by the options from the receipt's detected banner. It can
            // be replaced later by the merchant result's banner.
            int bannerId = options.bannerId(receipt.detectedBannerId());
            final String receiptId = receipt.receiptId();
            // Frame files for this receipt, taken from the internal remote capture directory. They
            // feed the logo lookup, the inverted-text check and the frame upload.
            final List<File> frameFiles = internalRemoteCapturedFiles(receiptId);
            final Country country = Country.getCountryByCode(options.countryCode());
            MerchantDetector detector = Recognizer.getInstance().merchantDetector();
            // determine merchant
            MerchantResult merchantResult = null;
            // Merchant lookup is isolated in its own try, so a failure here only leaves
            // merchantResult null and the pass continues.
            try {
                // setup merchant handlers
                MerchantResultHandler handlers = new MerchantResultHandler()
                        .chain(new LinuxMerchantResultHandler(detector != null
                                ? detector.apiMerchant()
                                : null))
                        .chain(new PhoneMerchantResultHandler(detector != null
                                ? detector.phoneCoordinator()
                                : null))
                        .chain(new TaxMatchResultHandler(detector != null
                                ? detector.taxResultCoordinator()
                                : null))
                        .chain(new MerchantNameHandler(receipt.merchantName(), bannerId))
                        .chain(new AddressMerchantResultHandler(detector != null
                                ? detector.addressCoordinator()
                                : null))
                        .chain(new CountryCsvResultHandler(
                                context,
                                detector,
                                country != null ? country.countryName() : null,
                                receipt.taxId(),
                                options.countryCode(),
                                receipt.storePhone(),
                                receipt.storeAddress()))
                        .chain(new CandidateResultHandler(
                                detector,
                                receipt.storeZip(),
                                receipt.storeCity(),
                                receipt.storeState(),
                                receipt.storeCountry(),
                                receipt.rawResults()))
                        .chain(new CandidatePhoneLookupHandler(
                                detector,
                                receipt.storePhone()))
                        .chain(new BackupResultHandler(detector));
                // When a merchant is found, MerchantTransformer writes it into the receipt. This
                // must happen before merchantName is read further down for promotions and the
                // result build.
                merchantResult = handlers.determineMerchant();
                if (merchantResult != null) {
                    new MerchantTransformer(receipt).transform(merchantResult);
                } else {
                    // no merchant found, fall back to the logo
                    final StringType retailerFromLogo = receipt.retailerFromLogo();
                    if (retailerFromLogo != null) {
                        receipt.merchantName(retailerFromLogo);
                    } else if (options.detectLogo()) {
                        // Takes the first file in the timestamp order set by
                        // internalRemoteCapturedFiles. No logo lookup happens when there are no
                        // frames.
                        final File file = !Utility.isNullOrEmpty(frameFiles)
                                ? Utility.getFirst(frameFiles)
                                : null;
                        if (file != null) {
                            final LogoRepository logoRepository = new LogoRepository(context);
                            final LogoResult logoResult = logoRepository.logo(file);
                            if (logoResult != null) {
                                // The logo's merchant and score become a StringType, which is
                                // turned into a friendly name before it is stored as the merchant
                                // name.
                                receipt.merchantName(logoRepository.friendlyName(new StringType(
                                        logoResult.merchant,
                                        logoResult.score)));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
            // A missing merchant result counts as the UNKNOWN banner. Because of the strict
            // greater-than check below, that value can never override the banner.
            final int merchantBannerId = merchantResult != null
                    ? merchantResult.bannerId
                    : Retailer.UNKNOWN.bannerId();
            // The merchant's banner replaces the options banner only when it is above UNKNOWN's id
            // and differs from it. For example, with an options banner of 5 and a merchant banner
            // of 12, where 12 exceeds UNKNOWN's id, bannerId becomes 12. A merchant banner equal
            // to UNKNOWN's id leaves 5.
            if (merchantBannerId > Retailer.UNKNOWN.bannerId() && merchantBannerId != bannerId) {
                bannerId = merchantBannerId;
            }
            // get product detector
            final ProductDetector productDetector = Recognizer.getInstance().detector();
            //get the adapted products
            OcrToProductsMapper ocrToProductsMapper = new OcrToProductsMapper(options);
            // The product source is the OCR result's array when it has products, otherwise the
            // receipt's own OCR products. The HashSet merges entries that are equal under
            // OcrProduct's equals and hashCode before mapping.
            Set<com.microblink.internal.OcrProduct> ocrProducts = new HashSet<>(
                    ocrResult.hasProducts()
                            ? Arrays.asList(ocrResult.products)
                            : receipt.ocrProducts());
            // The mapped products are shared by the duplicate search, the promotion check, the
            // coupon mapper and the result build.
            final List<Product> products = ocrToProductsMapper.transform(ocrProducts);
            // Read after merchant resolution and the logo fallback, so it reflects whichever of
            // them set the name.
            final StringType merchantName = receipt.merchantName();
            // create final list of tasks
            final List<Task<?>> tasks = Utility.newArrayList();
            // determine if we should detect duplicates
            final boolean cacheDuplicates = options.detectDuplicates() && finishing();
            final boolean cachePromotions = options.validatePromotions() && finishing();
            // get list of media
            Media media = media(receiptId, options.externalStorage());
            StringType state = receipt.storeState();
            StringType zip = receipt.storeZip();

            try {
                // The inverted-text check applies only to the Costco banner and only when frame
                // files exist. Errors inside it are logged, and the receipt keeps its current date
                // and total.
                if (!Utility.isNullOrEmpty(frameFiles) && bannerId == Retailer.COSTCO.bannerId()) {
                    // we need to check inverted text
                    final InvertedTextRepository invertedTextRepository =
                            new InvertedTextRepository(context);
                    final FloatType total = receipt.total();
                    final FloatType subTotal = receipt.subTotal();
                    // The repository decides from the current date, total and subtotal whether the
                    // inverted-text lookup is needed at all.
                    if (invertedTextRepository.checkIfNeedsInverted(
                            receipt.purchaseDateTime(),
                            total,
                            subTotal)) {
                        // inverted text needs to be checked, check if we have internet
                        boolean isNetworkOffline = ReceiptSdk.networkOffline();
                        final Executor executor = ExecutorSupplier.getInstance().io();
                        InvertedText invertedText = null;
                        // Offline, the frames go to the OCR-based check, which also receives the
                        // Costco retailer id and the SDK's OCR corrections. Online, they go to the
                        // Linux-based check. Either wait is capped at 5 seconds, and a timeout
                        // throws into the catch below.
                        if (isNetworkOffline) {
                            // no internet, lets check ocr
                            invertedText = new InvertedTextOcrTransformer().transform(
                                    Tasks.await(
                                            invertedTextRepository.checkOcrForMissingDateTotal(
                                                    executor,
                                                    frameFiles,
                                                    country != null
                                                            ? country.isoCode()
                                                            : null,
                                                    receiptId,
                                                    bannerId,
                                                    Retailer.COSTCO.id(),
                                                    ReceiptSdk.ocrCorrections()),
                                            5,
                                            TimeUnit.SECONDS));
                        } else {
                            // we have internet, lets check linux
                            invertedText = new InvertedTextLinuxTransformer().transform(
                                    Tasks.await(
                                            invertedTextRepository.checkLinuxForMissingDateTotal(
                                                    executor,
                                                    frameFiles,
                                                    country != null
                                                            ? country.isoCode()
                                                            : null,
                                                    receiptId,
                                                    bannerId),
                                            5,
                                            TimeUnit.SECONDS));
                        }
                        // A found inverted text always replaces the purchase date and time. The
                        // total is replaced only when the total read before the check was not
                        // non-zero according to MoneyUtils.
                        if (invertedText != null) {
                            receipt.purchaseDateTime(new StringTypeDateTimeTransformer()
                                    .transform(invertedText.dateTime()));
                            if (!MoneyUtils.nonZero(total)) {
                                receipt.total(invertedText.total());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }

            // Total and purchase date are re-read here, so any inverted-text correction reaches
            // the promotion request and the result.
            final FloatType total = receipt.total();
            final FloatType subtotal = receipt.subTotal();
            final DateTime purchaseDateTime = receipt.purchaseDateTime();
            StringType date = null;
            StringType time = null;
            if (purchaseDateTime != null) {
                date = purchaseDateTime.date();
                time = purchaseDateTime.time();
            }

            // Stays null when duplicates are not requested or the request could not be created.
            // duplicate() turns null into an empty response.
            Task<DuplicateSearchResponse> duplicate = null;
            if (cacheDuplicates) {
                try {
                    DuplicatesRepository duplicatesRepository = new DuplicatesRepository();
                    // Only starts the search on the IO executor. The result is collected after the
                    // shared wait below.
                    duplicate = duplicatesRepository.duplicate(
                            ExecutorSupplier.getInstance().io(),
                            receipt,
                            products);
                    tasks.add(duplicate);
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                }
            }

            // filter out promotions...
            Task<QualifiedPromotions> promotionsTask = null;
            if (cachePromotions) {
                try {
                    PromotionRepository promotionRepository = new PromotionRepository();
                    // Sends the receipt's merchant, banner, location, totals, products and the
                    // option's promotion slugs. The final bannerId is used here, after any
                    // merchant override.
                    promotionsTask = promotionRepository.qualified(
                            ExecutorSupplier.getInstance().io(),
                            receiptId,
                            purchaseDateTime,
                            merchantName,
                            bannerId,
                            state,
                            zip,
                            total,
                            subtotal,
                            products,
                            options.promotionSlugs());
                    tasks.add(promotionsTask);
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                }
            }

            // Waits for the duplicate and promotion tasks together, for up to 10 seconds.
            // whenAllComplete finishes even when single tasks fail. A timeout is logged, and any
            // task still unfinished makes getResult throw in the helpers, which yields the empty
            // or null fallbacks.
            if (!Utility.isNullOrEmpty(tasks)) {
                try {
                    Task<List<Task<?>>> allTasks = Tasks.whenAllComplete(tasks);
                    Tasks.await(allTasks, 10, TimeUnit.SECONDS);
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                }
            }

            // duplicate() never returns null, so duplicateBlinkReceiptIds can be read directly.
            final DuplicateSearchResponse duplicateSearchResponse = duplicate(duplicate);
            Pair<List<Promotion>, List<Promotion>> filteredPromotions = promotions(promotionsTask);
            final List<String> duplicateIds = duplicateSearchResponse.duplicateBlinkReceiptIds();
            // filteredPromotions is null when promotions were not requested, failed or timed out.
            // Both lists are then passed on as null.
            final List<Promotion> qualifiedPromotions = filteredPromotions != null
                    ? filteredPromotions.first
                    : null;
            final List<Promotion> unQualifiedPromotions = filteredPromotions != null
                    ? filteredPromotions.second
                    : null;

            // Product lookups still running are counted so the result can report them, and zero is
            // used when there is no detector.
            final int productRequestsPending = productDetector != null
                    ? productDetector.pendingRequests()
                    : 0;
            // do confidence check
            final int totalCharacters = receipt.charactersTotal();
            float ocrConfidence = ocrResult.ocrConfidence;
            // A value of -1 means the OCR result carried no confidence. The average per character
            // is computed instead. For example, (float) 1710 / 20 gives 85.5, and the cast keeps
            // the fraction. With no characters the value falls back to 0.
            if (ocrConfidence == -1 && totalCharacters > 0) {
                ocrConfidence = (float) receipt.confidenceTotal() / totalCharacters;
            } else if (ocrConfidence == -1) {
                ocrConfidence = 0f;
            }

            //determine if the user has loyalty enabled
            boolean loyalty;
            // The native banner lookup is used only for on-device OCR on the final pass. Otherwise
            // the receipt's own loyalty flag is taken.
            if (onDeviceOcr && finishing()) {
                loyalty = loyaltyForBanner(bannerId);
            } else {
                // either online ocr or we are in a preview state
                loyalty = receipt.loyaltyProgram();
            }

            // setup builder
            final java.util.Date longDate = DateUtils.datePlusTime(TypeValueUtils.value(date), TypeValueUtils.value(time));
            // The receipt date and time strings are combined into a java.util.Date for the
            // builder. subtotalMatches is true only for the text YES in any case, and false when
            // the value is null. merchantMatchGuess is set only when the merchant name is null or
            // empty.
            final ScanResults scanResults = ScanResults.newBuilder()
                    .retailerId(options.retailer())
                    .loyaltyForBanner(loyalty)
                    .products(products)
                    .ocrConfidence(ocrConfidence)
                    .receiptDateTime(longDate)
                    .coupons(new CouponMapper(products).transform(receipt.discounts()))
                    .total(total)
                    .longTransactionId(receipt.longTransactionId())
                    .subTotal(receipt.subTotal())
                    .taxes(receipt.taxes())
                    .productsPendingLookup(productRequestsPending)
                    .receiptDate(date)
                    .receiptTime(time)
                    .last4Digits(receipt.last4Digits())
                    .subtotalMatches("YES".equalsIgnoreCase(TypeValueUtils.value(receipt.subtotalMatches())))
                    .storeNumber(receipt.storeNumber())
                    .merchantName(merchantName)
                    .merchantMatchGuess((merchantName == null || !merchantName.has()) ? receipt.merchantMatchGuess() : null)
                    .storeAddress(receipt.storeAddress())
                    .storeCity(receipt.storeCity())
                    .storeState(state)
                    .storeZip(zip)
                    .storeCountry(receipt.storeCountry())
                    .storePhone(receipt.storePhone())
                    .channel(receipt.channel())
                    .cashierId(receipt.cashierId())
                    .transactionId(receipt.transactionId())
                    .registerId(receipt.registerId())
                    .paymentMethods(receipt.paymentMethods())
                    .blinkReceiptId(receiptId)
                    .taxId(receipt.taxId())
                    .mallName(receipt.mallName())
                    .merchantSource(receipt.merchantSource())
                    .qualifiedPromotions(qualifiedPromotions)
                    .unQualifiedPromotions(unQualifiedPromotions)
                    .foundTopEdge(receipt.foundTopEdge())
                    .foundBottomEdge(receipt.foundBottomEdge())
                    .duplicateBlinkReceiptIds(duplicateIds)
                    .duplicate(duplicateSearchResponse.duplicate())
                    .build();

            // A non-final pass ends here with a PreliminaryResult. The summary, uploads,
            // intelligence logging and onRecognizerDone are all skipped, and summaryStats is not
            // stopped.
            if (!finishing()) {
                // if we haven't finished scanning yet, there is no need to finish other operations
                callback.onRecognizerResultsChanged(new PreliminaryResult(scanResults, media));
                return;
            }

            // log summary
            try {
                // stop gathering scan stats
                if (summaryStats != null) {
                    // Stats are stopped before they are attached to the summary model, so the
                    // reported figures cover the scan up to this point.
                    summaryStats.stop();
                }

                // The summary records which merchant each source found. New handler instances are
                // built from the same detector coordinators just to be queried through merchant(),
                // next to the merchant result that was actually used.
                final SummaryRepository summaryRepository = new SummaryRepository();
                // create summary model
                final SummaryModel summaryModel = new SummaryModel(options, scanResults)
                        .bannerId(bannerId)
                        .logoMerchant(receipt.logoMerchant())
                        .countryMerchant(new CountryCsvResultHandler(
                                context,
                                detector,
                                country != null ? country.countryName() : null,
                                receipt.taxId(),
                                options.countryCode(),
                                receipt.storePhone(),
                                receipt.storeAddress()).merchant())
                        .pvpCallSucceeded(cachePromotions
                                ? filteredPromotions != null
                                : null)
                        .productsPendingLookup(productRequestsPending)
                        .taxIdRetailerMerchant(new TaxMatchResultHandler(detector != null
                                ? detector.taxResultCoordinator()
                                : null).merchant())
                        .backupPhoneMerchant(new BackupResultHandler(detector).merchant());
                summaryModel.phoneMerchant(new PhoneMerchantResultHandler(detector != null
                        ? detector.phoneCoordinator()
                        : null).merchant());
                summaryModel.ocrProducts(receipt.ocrProducts());
                // send summary
                summaryRepository.summary(summaryModel
                        .merchant(merchantResult)
                        .duplicates(duplicateIds)
                        .qualifiedPromotions(qualifiedPromotions)
                        .stats(summaryStats),
                        summaryResult ->
                                Logger.d(TAG, "Summary: " + receiptId));

            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }

            // start a background task to upload all files for this session
            try {
                // Frame uploads run in the background. run() does not wait for them before calling
                // onRecognizerDone, so their listeners may fire after the callback.
                final FrameUploadRepository repository = new FrameUploadRepository(context);
                List<Task<FrameUploadStatus>> uploadTasks =
                        repository.upload(receiptId, frameFiles);
                // Listeners are attached only when the repository returned tasks. No frames, or a
                // null list, means nothing is uploaded.
                if (!Utility.isNullOrEmpty(uploadTasks)) {
                    Task<List<Task<?>>> taskList = Tasks.whenAllComplete(uploadTasks);
                    taskList
                            .addOnSuccessListener(new OnSuccessListener<List<Task<?>>>() {
                                @Override
                                public void onSuccess(List<Task<?>> tasks) {
                                    try {
                                        if (!Utility.isNullOrEmpty(tasks)) {
                                            for (Task<?> task : tasks) {
                                                // Each entry of the whenAllComplete list is read as
                                                // a FrameUploadStatus. If a task failed, getResult
                                                // throws, and the catch logs it and skips the
                                                // statuses after it.
                                                FrameUploadStatus status = (FrameUploadStatus)
                                                        task.getResult();
                                                if (status != null) {
                                                    Logger.d(TAG, status.message());
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        Logger.e(TAG, e.toString());
                                    }
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    try {
                                        Logger.e(TAG, e.toString());
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }

            // upload upc intelligence
            try {
                // Product lookup responses gathered during the scan are sent for logging on the IO
                // executor. Completion is handled only by LoggingCompleteListener, and failures
                // here are logged.
                List<LookupResponse> responses = productDetector.lookupResponses();
                if (!Utility.isNullOrEmpty(responses)) {
                    LoggingRepository loggingRepository = new LoggingRepository();
                    Task<String> task = loggingRepository.intelligence(
                            ExecutorSupplier.getInstance().io(),
                            receiptId,
                            responses);
                    task.addOnCompleteListener(new LoggingCompleteListener());
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
            // Reached only on the finishing pass, after the summary and uploads have been started.
            callback.onRecognizerDone(scanResults, media);
        } catch (Exception e) {
            // The exception is recorded rather than handled inside the catch, so that stats are
            // stopped and a single onRecognizerException is sent afterwards.
            exception = e;
        }
        if (exception != null) {
            Logger.e(TAG, exception.toString(), exception);
            // Stopping stats is wrapped on its own, so a failure there cannot stop the callback
            // below.
            try {
                // stop gathering scan stats
                if (summaryStats != null) {
                    summaryStats.stop();
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString(), e);
            }
            // The original exception is wrapped as the cause of a new Exception.
            callback.onRecognizerException(new Exception(exception));
        }
    }

    // status 7 marks the final pass of a scanning session
    private boolean finishing() {
        return status == 7;
    }

    /**
     * Collects the capture files that belong to the receipt, sorted by TimeStampComparator. It
     * never returns Media with a null list: a missing directory, no matches or an error all give
     * an empty list.
     */
    private Media media(final String blinkReceiptId, final boolean external) {
        List<File> remoteFiles = null;
        try {
            final File dir = external
                    ? IoUtils.externalCaptureDirectory(context)
                    : IoUtils.internalCaptureDirectory(context);
            // listFiles returns null when the path is not a readable directory, so null and an
            // empty array are both treated as no files.
            final File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                final List<File> transform =
                        new FileMapper(blinkReceiptId).transform(files);
                if (!Utility.isNullOrEmpty(transform)) {
                    remoteFiles = transform;
                    // sort by timestamp
                    Collections.sort(remoteFiles, new TimeStampComparator());
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        if (remoteFiles == null) {
            remoteFiles = Utility.newArrayList();
        }
        return new Media(remoteFiles);
    }

    /**
     * Reads the finished duplicate search. A null task, a null result, or getResult throwing (for
     * example when the task is not finished or failed) all give a new empty
     * DuplicateSearchResponse.
     */
    private DuplicateSearchResponse duplicate(Task<DuplicateSearchResponse> duplicates) {
        DuplicateSearchResponse duplicateSearchResponse = null;
        try {
            // check duplicates
            if (duplicates != null) {
                // get the result of the duplicates
                duplicateSearchResponse = duplicates.getResult();
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        if (duplicateSearchResponse == null) {
            duplicateSearchResponse = new DuplicateSearchResponse();
        }
        return duplicateSearchResponse;
    }

    /**
     * Splits the promotion response into a pair of qualified and unqualified Promotion lists. It
     * returns null when the task is null, its result is null or getResult throws. Either list in
     * the pair is null when the response's list is empty.
     */
    private Pair<List<Promotion>, List<Promotion>> promotions(Task<QualifiedPromotions> promotions) {
        Pair<List<Promotion>, List<Promotion>> filteredPromotions = null;
        try {
            // get promotions that are qualified
            if (promotions != null) {
                final QualifiedPromotions qualifiedPromotions = promotions.getResult();
                if (qualifiedPromotions != null) {
                    List<Promotion> qualified = null;
                    final List<QualifiedPromotion> promotionsQualified = qualifiedPromotions.qualified();
                    if (!Utility.isNullOrEmpty(promotionsQualified)) {
                        // Qualified and unqualified entries go through separate mappers, so each
                        // list gets its own mapping.
                        qualified = new QualifiedPromotionsMapper().transform(promotionsQualified);
                    }
                    List<Promotion> unqualified = null;
                    final List<QualifiedPromotion> promotionsUnqualified = qualifiedPromotions.unqualified();
                    if (!Utility.isNullOrEmpty(promotionsUnqualified)) {
                        unqualified = new UnQualifiedPromotionsMapper().transform(promotionsUnqualified);
                    }
                    // set them
                    filteredPromotions = new Pair<>(qualified, unqualified);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return filteredPromotions;
    }

    // native: ends the scanning session and returns its ocr result
    public static native OcrResult scanningSessionHasEnded();

    /**
     * Returns the internal remote capture files for the receipt id, sorted by timestamp. An absent
     * directory, no matching files or any exception all give a new empty ArrayList, never null.
     */
    public List<File> internalRemoteCapturedFiles(final String blinkReceiptId) {
        try {
            final File internalRemoteCaptureDirectory =
                    IoUtils.internalRemoteCaptureDirectory(context);
            if (internalRemoteCaptureDirectory != null) {
                final File[] files = internalRemoteCaptureDirectory.listFiles();
                if (files != null && files.length > 0) {
                    final List<File> transform =
                            new FileMapper(blinkReceiptId).transform(files);
                    // FileMapper selects the files for this receipt id. An empty selection falls
                    // through to the empty list.
                    if (!Utility.isNullOrEmpty(transform)) {
                        // sort by timestamp
                        Collections.sort(transform, new TimeStampComparator());
                        return transform;
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return new ArrayList<>();
    }

    /**
     * Native lookup of whether loyalty applies to the given banner id. run() calls it only for
     * on-device OCR on the finishing pass.
     */
    public static native boolean loyaltyForBanner(int bannerId);

}
