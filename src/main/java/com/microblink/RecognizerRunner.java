/*
 * Processes one camera frame on a worker thread, turning it into recognition results for the
 * shared receipt. It first checks for thread interruption and for an initialized Recognizer
 * singleton. It then takes a bitmap of the frame, optionally runs edge detection (and on the first
 * frame, logo detection), and runs OCR through the configured OcrRecognizer. The OCR output is
 * written into the singleton's Receipt, used for merchant lookups through the MerchantDetector,
 * and passed to the ProductDetector. Results and numeric process states go back through the
 * RecognizeDataCallback, and any Exception or Error is reported as a RecognizerException instead
 * of being thrown.
 */
package com.microblink;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.internal.Bitmaps;
import com.microblink.internal.EdgeDetectionProcessor;
import com.microblink.internal.EdgeDetectionRepository;
import com.microblink.internal.Logger;
import com.microblink.internal.LogoResult;
import com.microblink.internal.OcrPhone;
import com.microblink.internal.OcrPhoneMapper;
import com.microblink.internal.TargetMatchesMapper;
import com.microblink.internal.Utility;
import com.microblink.internal.Validate;
import com.microblink.internal.country.Country;
import com.microblink.internal.logo.LogoRepository;
import com.microblink.internal.merchant.AddressMatch;
import com.microblink.internal.merchant.AddressMatchMapper;
import com.microblink.internal.merchant.MerchantDetector;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.merchant.MerchantResultCoordinators;
import com.microblink.internal.merchant.TaxMatch;
import com.microblink.internal.phone.PhoneMatch;
import com.microblink.internal.phone.PhoneMatchMapper;
import com.microblink.internal.services.LookupStatus;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Each instance carries one frame (bitmapResult) and its index. Apart from the local bitmap, all
 * per-frame state it works on lives in the Recognizer singleton, so successive runners add to the
 * same receipt.
 */
final class RecognizerRunner implements Runnable {

    private static final String TAG = "RecognizerRunner";
    @NonNull
    private final OcrPhoneMapper ocrPhoneMapper;
    @NonNull
    private final EdgeDetectionRepository edgesRepository;
    @NonNull
    private final AddressMatchMapper addressMatchMapper;
    @NonNull
    private final LogoRepository logoRepository;
    @NonNull
    private final RecognizerOptions recognizerOptions;
    /**
     * Resolved once in the constructor from the scan options' country code; it stays null when
     * that code is null or empty.
     */
    @Nullable
    private Country country;
    private OcrRecognizer recognizer;
    @NonNull
    private ScanOptions scanOptions;
    /**
     * Index of this frame in the scan. Logo detection runs only when it is 0, and it is sent to
     * OCR as the frame index.
     */
    private int frameCount;
    @NonNull
    private BitmapResult bitmapResult;
    @NonNull
    private RecognizeDataCallback listener;
    /**
     * Stored as the application context so the runner does not keep a shorter-lived context such
     * as an Activity alive while it waits on a thread.
     */
    @Nullable
    private Context context;

    RecognizerRunner(@NonNull Context context,
                     @NonNull RecognizerOptions recognizerOptions,
                     @NonNull ScanOptions scanOptions,
                     int frameCount,
                     @NonNull BitmapResult bitmapResult,
                     @NonNull RecognizeDataCallback listener) {
        this.recognizerOptions = Objects.requireNonNull(recognizerOptions);
        // Only this field is narrowed to the application context; LogoRepository below receives
        // the context exactly as passed in.
        this.context = context.getApplicationContext();

        this.frameCount = frameCount;
        this.recognizer = recognizerOptions.recognizer();
        this.listener = Objects.requireNonNull(listener);
        this.bitmapResult = Objects.requireNonNull(bitmapResult);
        this.scanOptions = Objects.requireNonNull(scanOptions);

        Validate.sdkInitialized();
        // The country lookup is skipped unless a non-empty code is present.
        this.country = !Utility.isNullOrEmpty(scanOptions.countryCode()) ? Country.getCountryByCode(scanOptions.countryCode()) : null;

        ocrPhoneMapper = new OcrPhoneMapper();
        edgesRepository = new EdgeDetectionRepository();
        addressMatchMapper = new AddressMatchMapper();
        logoRepository = new LogoRepository(context);
    }

    @Override
    public void run() {
                // Thread.interrupted() also clears the interrupt flag. A cancelled runner reports
                // an exception and returns before touching the receipt or the bitmap.
                if(Thread.interrupted()){
            listener.onRecognizerException(new RecognizerNotInitializedException("Continuous Deep Ocr Runner recognizer thread has been interrupted!"));
            return;
        }

        // Every later step reads receipt, detectors and processors from this singleton, so nothing
        // runs until it reports it is initialized.
        if (!Recognizer.getInstance().initialized()) {
                        listener.onRecognizerException(new RecognizerNotInitializedException("Recognizer not initialized!"));
            return;
        }

        try {
                        // From here on, the local bitmap may be replaced by an edge-cropped or
                        // scaled version. bitmapResult itself is not changed and is what gets
                        // reported back at the end.
                        Bitmap bitmap = Bitmaps.copy(bitmapResult.bitmap(), true);

                        // Shared receipt for the whole scan. This run writes edge flags, logo
                        // retailer, banner id and OCR output into it.
                        Receipt receipt = Recognizer.getInstance().receipt();

                        // Edge detection is skipped when the frame already carries a detection, so
                        // it is never done twice for one frame.
                        if(bitmapResult.edgeDetection() == null && scanOptions.detectEdges()){
                final EdgesResult edgesResult = edgesRepository.findEdges(bitmap);
                if(edgesResult != null) {
                    final EdgeDetection edgeDetection = edgesResult.detection();

                                        // The bitmap from the edge result replaces the frame for
                                        // OCR and logo detection.
                                        bitmap = edgesResult.bitmap();

                    // Edge flags only move from false to true. Once any frame has seen a top or
                    // bottom edge, a later frame without it cannot clear the flag.
                    if (!receipt.foundTopEdge()){
                        receipt.foundTopEdge(edgeDetection.foundTopEdge);
                    }

                    if(!receipt.foundBottomEdge()){
                        receipt.foundBottomEdge(edgeDetection.foundBottomEdge);
                    }

                    // The processor is optional. Its frame count is incremented before the frame's
                    // detection is processed and forwarded as a result.
                    EdgeDetectionProcessor processor = Recognizer.getInstance().edgeDetection();
                    if(processor != null) {
                        processor.incrementFrameCount();
                        listener.onRecognizerResult(processor.process(edgeDetection));
                    }
                }
            }

            // Checked after edge detection because either the initial bitmap or the one taken from
            // the edge result may be null.
            if(bitmap == null){
                listener.onRecognizerException(new RecognizerException("Unable to process frame because bitmap is null!"));
                return;
            }

            final int bitmapWidth = bitmap.getWidth();
            final int bitmapHeight = bitmap.getHeight();

            // Scaling happens only for on-device OCR; otherwise OCR gets the bitmap at its current
            // size.
            if(ReceiptSdk.onDeviceOcr()){
                bitmap = Bitmaps.createScaledOcrBitmap(bitmap);

            }
            // Logo detection is limited to the first frame. Its banner id then feeds bannerId
            // resolution below and the product detector for all later frames through the receipt.
            if (frameCount == 0 && scanOptions.detectLogo()) {
                                final LogoResult result = logoRepository.logo(bitmap);
                                if (result != null) {
                    final StringType logo = new StringType(result.merchant, result.score);
                    final int bannerId = logoRepository.bannerId(logo);
                                                            final StringType name = logoRepository.friendlyName(logo);

                    final MerchantResult merchant = new MerchantResult();
                    // The merchant keeps the raw logo score as its confidence, while its name
                    // comes from the repository's friendly name rather than the raw logo label.
                    merchant.bannerId = bannerId;
                    merchant.name = TypeValueUtils.value(name);
                    merchant.confidence = result.score;

                    receipt.retailerFromLogo(name);
                    receipt.detectedBannerId(bannerId);
                    receipt.logoMerchant(merchant);
                }
            }

            // Timing covers only the OCR call; the stats object is attached to the OCR result
            // after any null check.
            final StatsResults stats = StatsResults.create();
            stats.start();
            // State 4 is reported just before OCR and state 5 just after it.
            listener.onProcessStateChanged(4);
                        // Resolved through the scan options from the receipt's detected banner,
                        // which the logo step above may have just set.
                        final int bannerId = scanOptions.bannerId(receipt.detectedBannerId());

            final OcrResult ocrResult = recognizer.perform(new RecognizerDataItem(bitmap)
                    .frameIndex(frameCount)
                    .blinkReceiptId(receipt.receiptId())
                    .retailerId(scanOptions.retailer() != null ? scanOptions.retailer().id() : Retailer.UNKNOWN.id())
                    .countryCode(scanOptions.countryCode())
                    .ocrCorrections(ReceiptSdk.ocrCorrections())
                    .bannerId(bannerId)
                    .walmartOcr(recognizerOptions.walmartOcr())
                    .csv(MerchantManager
                            .getInstance(context)
                            .merchants()));

            stats.end();

            listener.onProcessStateChanged(5);

            // Even without OCR output, the frame and state 2 are still reported, the same closing
            // pair as a successful run, so listeners see the frame finish.
            if (ocrResult == null) {
                                listener.onRecognizerResult(bitmapResult);
                listener.onProcessStateChanged(2);
                return;
            }

            if(!Utility.isNullOrEmpty(ocrResult.rawResults)) {
                listener.onRecognizerResult(new OcrRawResult(ocrResult.rawResults));
            }

            // Only for explicit pictures that produced products, the blur score is lowered by 10%
            // and truncated, e.g. 55 × 0.9 = 49.5 → 49.
            if(bitmapResult instanceof TakePictureResult && ocrResult.hasProducts()){
                final int blurScore = (int) (bitmapResult.blurScore() * 0.9);

                                listener.onBlurScoreChange(blurScore);
            }

                        ocrResult.stats = stats;

            // Search-target matches are reported only when targets are configured and at least one
            // product matched.
            if(!Utility.isNullOrEmpty(scanOptions.searchTargets())) {
                final List<Product> products = new TargetMatchesMapper(scanOptions).transform(ocrResult);

                if(!Utility.isNullOrEmpty(products)) {
                                        listener.onRecognizerResult(SearchTargetResult.create(products));
                }
            }

            final OcrResultsTransformer ocrResultsTransformer = new OcrResultsTransformer(receipt);
            // Copies the OCR output into the shared receipt; the merchant lookups below read store
            // city, zip, state and raw results back from it.
            ocrResultsTransformer.transform(ocrResult);

            final MerchantDetector merchantDetector = Recognizer.getInstance().merchantDetector();
            if (merchantDetector != null) {
                // The Linux recognizer supplies its own merchant match name, source and street,
                // which are handed to the detector before any network lookup.
                if (recognizer instanceof LinuxOcrRecognizer) {
                                        merchantDetector.detectMerchantFromLinux(ocrResult.merchantMatchName, ocrResult.merchantSource, scanOptions.countryCode(), ocrResult.street);
                }

                // All network-based merchant lookups are skipped without internet permission.
                if (Validate.hasInternetPermissions(context)) {
                    if (!Utility.isNullOrEmpty(ocrResult.merchantCandidates)) {
                        merchantDetector.storeMerchantCandidate(ocrResult.merchantCandidates, receipt.storeCity(), receipt.storeZip(), receipt.storeState(), scanOptions.countryCode(), receipt.rawResults());
                    }

                    // While no merchant is known, up to three lookups may start: phone, then
                    // address (only with googleAddressLookup), then tax id (only for Australia).
                    // Each one runs only when its coordinator reports LookupStatus.UNKNOWN for
                    // that exact match, so repeated frames do not search the same value again.
                    if (!merchantDetector.hasFoundMerchant()) {
                        if (ocrResult.phones != null) {
                            final PhoneMatch phone = new PhoneMatchMapper().transform(ocrResult.phones);
                            if (phone != null) {
                                final MerchantResultCoordinators<PhoneMatch> phoneCoordinator = merchantDetector.phoneCoordinator();
                                // The phone and address lookups also require that their
                                // coordinator has no result yet; the tax lookup checks only the
                                // status.
                                if (phoneCoordinator.statusForSearch(phone) == LookupStatus.UNKNOWN && !phoneCoordinator.hasResult()) {
                                                                        merchantDetector.detectMerchant(scanOptions, phone, receipt.rawResults(), ocrResult.city, ocrResult.state, recognizerOptions.async());
                                }
                            }
                        }
                                                final AddressMatch addressMatch = addressMatchMapper.transform(ocrResult);
                        final MerchantConfiguration merchantConfiguration = scanOptions.merchantConfiguration();

                        if(merchantConfiguration != null && merchantConfiguration.googleAddressLookup()){
                            if(addressMatch != null) {
                                final MerchantResultCoordinators<AddressMatch> addressCoordinator = merchantDetector.addressCoordinator();
                                if (addressCoordinator.statusForSearch(addressMatch) == LookupStatus.UNKNOWN && !addressCoordinator.hasResult()) {
                                                                        merchantDetector.detectMerchant(scanOptions, addressMatch, receipt.rawResults(), recognizerOptions.async());
                                }
                            }
                        }

                        TaxMatch taxMatch = null;
                        if(!Utility.isNullOrEmpty(ocrResult.taxId)) {
                            taxMatch = new TaxMatch(ocrResult.taxId);
                        }

                        if (taxMatch != null && Country.AUSTRALIA.isoCode().equalsIgnoreCase(scanOptions.countryCode())) {
                            final MerchantResultCoordinators<TaxMatch> taxResultCoordinator = merchantDetector.taxResultCoordinator();
                            if (taxResultCoordinator.statusForSearch(taxMatch) == LookupStatus.UNKNOWN) {
                                                                merchantDetector.detectMerchant(scanOptions, taxMatch, receipt.rawResults(), recognizerOptions.async());
                            }
                        }

                    } else {
                        // Once a merchant is found, the banner id from the phone coordinator's
                        // merchant is copied into the receipt, so later product recognition uses
                        // it.
                        MerchantResultCoordinators<PhoneMatch> phoneCoordinator = merchantDetector.phoneCoordinator();
                        if (phoneCoordinator != null && phoneCoordinator.hasResult()) {
                            MerchantResult result = phoneCoordinator.foundMerchant();
                            if (result != null) {
                                receipt.detectedBannerId(result.bannerId);
                            }
                        }
                    }
                }
            }

            if(ocrResult.hasProducts()) {
                final ProductDetector productDetector = Recognizer.getInstance().detector();
                if (productDetector != null) {
                    // The phone stays null when OCR found none, and the product detector then
                    // receives whatever TypeValueUtils.value gives for null.
                    StringType phone = null;
                    if (ocrResult.phones != null) {
                        phone = ocrPhoneMapper.transform(ocrResult.phones);
                    }

                    // Uses the receipt's banner id as it stands after the logo and merchant steps
                    // above.
                    productDetector.recognize(Arrays.asList(ocrResult.products), receipt.detectedBannerId(), TypeValueUtils.value(phone));
                }
            }

            // Only in debug mode is the full OCR result forwarded to the listener.
            if (ReceiptSdk.debug()) {
                listener.onRecognizerResult(ocrResult);
            }

            listener.onRecognizerResult(bitmapResult);
            listener.onProcessStateChanged(2);
        } catch (Exception | Error e) {
            Logger.e(TAG, e.toString());
            listener.onRecognizerException(new RecognizerException(e));
        }
    }
}
