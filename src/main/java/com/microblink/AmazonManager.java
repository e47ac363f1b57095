/*
 * Drives a hidden WebView through a customer's Amazon sign-in and order history pages, injecting a
 * downloaded parsing script and turning each new order into ScanResults. A call to orders or
 * verifyAccount loads the orders URL, and onPageFinished then works out the page type from the URL
 * and appends the matching script call. Order history pages are collected first, then the Prime
 * Now history, and the orders are sorted newest first. Orders are then processed one at a time
 * through an optional detail page, a product lookup and result building, each step calling the
 * next. The shared fields hold one run's progress; order status summaries are persisted so
 * unchanged orders are skipped next time.
 */
package com.microblink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.microblink.internal.DateUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.OcrToProductMapper;
import com.microblink.internal.Utility;
import com.microblink.internal.amazon.AmazonPage;
import com.microblink.internal.amazon.AmazonResults;
import com.microblink.internal.services.amazon.AmazonOrder;
import com.microblink.internal.services.amazon.AmazonProduct;
import com.microblink.internal.services.amazon.AmazonRepository;
import com.microblink.internal.services.amazon.AmazonShipment;
import com.microblink.internal.services.amazon.AmazonUtils;
import com.microblink.internal.services.product.LookedUpProduct;
import com.microblink.internal.services.product.LookupResponse;
import com.microblink.internal.services.product.ProductLookupItem;
import com.microblink.internal.services.product.ProductLookupRepository;
import com.microblink.internal.services.product.ProductResult;
import com.microblink.internal.services.product.ProductServiceImpl;
import com.microblink.internal.services.summary.SummaryModel;
import com.microblink.internal.services.summary.SummaryRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * The central class needed to grab orders from a customer's amazon.com account
 */
public final class AmazonManager extends WebViewClient {
    /**
     * Log tag for this class; the inner JavaScriptInterface uses its own tag.
     */
    private static final String TAG = "AmazonManager";

    /**
     * Content type given to the empty responses that stand in for blocked image and stylesheet
     * requests.
     */
    private static final String JAVASCRIPT_MIME_TYPE = "text/javascript";
    private static final String UTF8 = "UTF-8";

    /**
     * Volatile so the double-checked locking in getInstance(Context) never hands another thread a
     * partly built instance.
     */
    private static volatile AmazonManager instance;
    /**
     * File extensions blocked by restrictResource while fastWebResources is on.
     */
    private static final Set<String> mimeTypes = new HashSet<>(Arrays.asList("png", "jpg", "ico", "css"));
    /**
     * The text evaluateJavascript passes back when the script produced no value.
     */
    private static final String NULL = "null";
    /**
     * Single monitor for the singleton creation, the remote script load flags and the public
     * setters; Java monitors are reentrant, so nested calls taking it again do not block.
     */
    private static final Object lock = new Object();

    /**
     * Owns the WebView; this manager is its WebViewClient and gets its page and request callbacks.
     */
    private final AmazonWebViewCompat webViewCompat;
    private final AmazonRepository repository;
    /**
     * Scan options fixed to the Amazon retailer, used for product lookups, summaries, mapping and
     * the sensitive-product check.
     */
    private final ScanOptions options = ScanOptions.newBuilder().retailer( Retailer.AMAZON ).build();

    /**
     * Wrapper set by grabNewAmazonOrdersInternal; each page handler reports progress and errors
     * through it.
     */
    private AmazonCallback callback;

    /**
     * Parsing script, loaded from disk at start and replaced when the remote copy arrives; every
     * page evaluation starts from this text.
     */
    private String javaScript;
    //used to check if the prime now order has already been loaded, so its details are parsed only once
    private Set<String> primeNowOrdersLoaded;

    /**
     * Days of orders to look back over, passed into the order history parse calls; 15 until
     * dayCutoff(int) changes it.
     */
    private int dayCutoff = 15;
    /**
     * Count of orders still to report; each finished order decrements it before onComplete gets
     * it.
     */
    private int ordersToReturn;
    /**
     * Index into allOrders of the order being processed; a detail page result is written to the
     * order at this index.
     */
    private int orderProcessingIdx;

    /**
     * Set while verifyAccount runs, so reaching order history reports success instead of parsing
     * orders.
     */
    private boolean verifyAccountInProgress;
    /**
     * Guards against starting a second remote script download while one is pending.
     */
    private boolean remoteLoadInProgress;
    /**
     * Set when a grab was asked for before the script was ready; the remote load callback clears
     * it and restarts the grab.
     */
    private boolean grabOrdersOnRemoteLoad;
    private AmazonCallback grabOrdersCompletion;
    /**
     * When true, png, jpg, ico and css requests are answered with empty responses.
     */
    private boolean fastWebResources = true;

    private ProductLookupRepository productLookupRepository;

    /**
     * Lookup results for the current order, keyed by the looked-up product's rpn;
     * returnScanResultsForOrder reads them by ASIN to enrich products.
     */
    private Map<String, ProductResult> productsByAsin;
    /**
     * ASINs of the current order that got no lookup result; rebuilt for each order.
     */
    private List<String> asinsToParse;
    /**
     * Fresh orders found on both history pages in this run; processed in index order after
     * sorting.
     */
    private List<AmazonOrder> allOrders;
    /**
     * Orders from allOrders whose detail page must be loaded before their products are looked up.
     */
    private List<AmazonOrder> ordersNeedingDetailPage;
    /**
     * Persisted status summary per order number, used to skip orders whose shipments have not
     * changed since they were last returned.
     */
    private Map<String, String> storedOrderStatuses;
    /**
     * Status summaries found in this run; each one is copied into storedOrderStatuses only when
     * its order's results are built.
     */
    private Map<String, String> tempOrderStatuses;



    /**
     * Retrieve an instance of the AmazonManager
     * <p>
     * @see #getInstance(Context)
     */
    public static AmazonManager getInstance() {
        // getInstance(Context) must run first; without it this throws rather than returning null.
        if ( instance == null ) {
            throw new IllegalArgumentException( "You must call getInstance( @NonNull Context context ) to initialize" );
        }
        return instance;
    }

    /**
     * Retrieve an instance of the AmazonManager, creating it on first use.
     * <p>
     * @param context
     * @see #getInstance()
     */
    public static AmazonManager getInstance( Context context ) {
        // Double-checked locking: the outer check skips the lock once the instance exists, the
        // inner one stops two threads that both saw null from each building one.
        if ( instance == null ) {
            synchronized ( lock ) {
                if ( instance == null ) {
                    instance = new AmazonManager( context, false );
                }
            }
        }

        return instance;
    }

    /**
     * Builds the repository, WebView and lookup repository, then starts loading the stored script,
     * the remote script and the stored order statuses. The instance is always made with
     * desktopMode false by getInstance(Context).
     */
    private AmazonManager( Context context, boolean desktopMode ) {
        repository = new AmazonRepository( context );

        webViewCompat = new AmazonWebViewCompat( context, this, desktopMode );
        WebView webView = webViewCompat.view();
        if ( webView != null ) {
            // Exposes JavaScriptInterface to page scripts under the name Android, so they can call
            // callbackHandler.
            webView.addJavascriptInterface(new JavaScriptInterface(context), "Android");
        }

        productLookupRepository = new ProductLookupRepository( options, context, new ProductServiceImpl() );

        // The disk copy gives a script to use before the remote fetch below finishes; whichever
        // callback runs last sets the field.
        repository.javaScriptFromDisk( javaScript -> this.javaScript = javaScript );

        //also attempt to grab the latest parsing code from remote
        fetchRemoteJS();

        // Stored statuses are read for the credentials present at start and wrapped in a
        // synchronized map, as page callbacks and result building both touch it.
        repository.storedOrders( credentials(), map -> storedOrderStatuses = Collections.synchronizedMap( new HashMap<>( map ) ) );

    }

    /**
     * Downloads the latest parsing script once at a time, and restarts a deferred grab once it
     * arrives.
     */
    private void fetchRemoteJS() {

        synchronized ( lock ) {

            // A download is already pending; its callback will also serve any grab waiting on it,
            // so a second request is not started.
            if (remoteLoadInProgress) {
                Logger.w( TAG, "remote loading is in progress" );
                return;
            }

            remoteLoadInProgress = true;
        }

        // The callback runs under the lock, so the flags it clears cannot interleave with
        // grabNewAmazonOrdersInternal setting them.
        repository.javaScriptFromRemote( javaScript -> {

            synchronized ( lock ) {
                this.javaScript = javaScript;

                remoteLoadInProgress = false;

                if ( grabOrdersOnRemoteLoad ) {
                    grabOrdersOnRemoteLoad = false;
                    if ( grabOrdersCompletion != null ) {
                        // Restarts the grab that was deferred because the script was missing or
                        // still loading, with the callback it stored.
                        grabNewAmazonOrdersInternal( grabOrdersCompletion );
                    }
                }
            }
        } );
    }

    /**
     * Moves the run on once a history source has no more pages: regular history leads to Prime Now
     * history, and Prime Now history starts order processing.
     */
    private void finishedGrabbingOrdersFromPage( AmazonPage page ) {
        if ( page== AmazonPage.ORDER_HISTORY ) {

            //regular order history is done, continue with the prime now order history
            webViewCompat.loadUrl( "https://primenow.amazon.com/yourOrders?ref_=pn_gw_nav_account_order" );

        } else if ( page==AmazonPage.PRIME_NOW_ORDER_HISTORY) {

             // Neither history source produced a fresh order, so the run ends with
             // AmazonException.NONE and no onComplete call.
             if ( Utility.isNullOrEmpty( allOrders )) {
                 if ( callback != null ) {
                    callback.onException( AmazonException.NONE );
                }
            } else {
                // The count starts at the number of fresh orders; with three orders onComplete
                // later gets 2, 1 and 0.
                ordersToReturn = allOrders.size();
                // Starts at -1 because processNextOrder increments first, so the first order
                // handled is at index 0.
                orderProcessingIdx = -1;
                // Sorts newest first by dateUTC, so an order at 200 comes before one at 100.
                Collections.sort( allOrders, new Comparator<AmazonOrder>() {
                    @Override
                    public int compare( AmazonOrder order1, AmazonOrder order2 ) {
                        long date1 = order1.dateUTC();
                        long date2 = order2.dateUTC();
                        //order by descending when sorted
                        return Long.compare( date2 , date1 );
                    }
                } );
                Logger.d( TAG, "About to process orders: " + ordersToReturn );
                processNextOrder();
            }
        }
    }

    /**
     * Starts one grab: it defers until the parsing script is present, checks credentials, installs
     * the callback, resets the run's collections and loads the orders page. Page callbacks do
     * everything after that.
     */
    private void grabNewAmazonOrdersInternal( final AmazonCallback callback ) {
        synchronized ( lock ) {
            // With no script there is nothing to inject, so the grab is parked with its callback
            // and resumed by the fetchRemoteJS callback.
            if (Utility.isNullOrEmpty(AmazonManager.this.javaScript) || remoteLoadInProgress) {
                Logger.w(TAG, "No parsing code or parsing code retrieval in process, setting flag for pending grab");
                grabOrdersOnRemoteLoad = true;
                grabOrdersCompletion = callback;
                fetchRemoteJS();
                return;
            }

            // Without stored credentials the login page could not be filled in, so the grab ends
            // here with NO_CREDENTIALS.
            if ( !hasCredentials() ) {
                Logger.e( TAG, "No credentials present, exiting grabNewAmazonOrdersInternal" );
                callback.onException( AmazonException.NO_CREDENTIALS );
                return;
            }

            // Installs a delegating wrapper as the shared callback that every page handler and
            // result step reports through.
            this.callback = new AmazonCallback() {
                @Override
                public void onAccountVerified( AmazonCredentials credentials ) {
                    callback.onAccountVerified( credentials );
                }

                @Override
                public void onComplete( ScanResults result, int ordersLeftToProcess ) {
                    callback.onComplete( result, ordersLeftToProcess );
                }

                @Override
                public void onException( AmazonException exception ) {
                    callback.onException( exception );
                }

                @Override
                public void onException( AmazonException exception, String errorMessage ) {
                    callback.onException( exception, errorMessage );
                }
            };

            // Run state is replaced with new synchronized collections, so nothing from an earlier
            // run carries over.
            allOrders = Collections.synchronizedList( new ArrayList<>() );
            ordersNeedingDetailPage = Collections.synchronizedList( new ArrayList<>() );
            tempOrderStatuses = Collections.synchronizedMap( new HashMap<>() );
            primeNowOrdersLoaded = Collections.synchronizedSet( new HashSet<>() );
            webViewCompat.loadOrdersUrl();
        }
    }

    /**
     * Advances to the next sorted order and sends it through its detail page or straight to
     * product lookup. Each finished order calls this again, forming the loop.
     */
    private void processNextOrder() {

        orderProcessingIdx++;
        // Past the last order there is nothing left; completion was already signaled by onComplete
        // with a count of 0.
        if ( orderProcessingIdx >= allOrders.size() ) {
            Logger.d( TAG, "orderProcessingIdx >= all orders size");
            return;
        }

        final AmazonOrder order =  allOrders.get( orderProcessingIdx );

        // Orders flagged during history parsing need their detail page loaded first;
        // onPageFinished then updates them and calls prodIntelLookupForOrder.
        if ( ordersNeedingDetailPage.contains( order )) {
            visitOrderDetailsLinkForOrder( order );
        } else {
            prodIntelLookupForOrder( order );
        }
    }

    /**
     * Looks up every product with an ASIN in the order, records the results by rpn, notes ASINs
     * with no result, then builds results for the order. An order with no ASINs skips the lookup.
     */
    private void prodIntelLookupForOrder( final AmazonOrder order ) {

        try {


            // A LinkedHashMap keeps results in the order the lookup returned them; it is replaced
            // for every order, so results never leak between orders.
            productsByAsin = Collections.synchronizedMap( new LinkedHashMap<String, ProductResult>() );
            final List<ProductLookupItem> productLookupItems = new ArrayList<>();

            final List<AmazonShipment> shipmentsTemp = order.shipments();
            if ( !Utility.isNullOrEmpty( shipmentsTemp ) ) {
                for (final AmazonShipment shipment : shipmentsTemp ) {
                    List<AmazonProduct> products = shipment.products();

                    if ( !Utility.isNullOrEmpty( products ) ) {
                        for ( int i = 0; i < products.size(); i++ ) {

                            AmazonProduct product = products.get( i );
                            final String asin = product.asin();
                            if ( !Utility.isNullOrEmpty( asin ) ) {
                                // One lookup item per product with an ASIN, carrying its
                                // description, price and index within its shipment; products
                                // without an ASIN are not looked up.
                                productLookupItems.add( new ProductLookupItem(
                                        product.description(),
                                        asin,
                                        product.price(),
                                        i,
                                        product.price()) );
                            }
                        }
                    }

                }
            }

            asinsToParse = Collections.synchronizedList( Utility.newArrayList() );

            // Nothing to look up, so results are built at once and the lookup service is not
            // called.
            if (Utility.isNullOrEmpty(productLookupItems)) {
                returnScanResultsForOrder( order );
                return;
            }

            productLookupRepository
                    .enqueue( productLookupItems, Retailer.AMAZON.bannerId(),
                            null, new OnCompleteListener<LookupResponse>() {
                        @Override
                        public void onComplete(LookupResponse response) {

                            try {
                                List<ProductResult> results = response.productResponse().products();
                                if ( !Utility.isNullOrEmpty( results )) {
                                    for ( ProductResult result : results ) {

                                        final LookedUpProduct lookedUpProduct = result.product();
                                        if ( lookedUpProduct != null ) {
                                            final String rpn = lookedUpProduct.rpn();
                                            if (!Utility.isNullOrEmpty(rpn)) {
                                                // Keyed by rpn; the containsKey(asin) check below
                                                // and the later ASIN lookups treat it as the ASIN.
                                                AmazonManager.this.productsByAsin.put( rpn, result );
                                            }
                                        }
                                    }
                                }

                                if ( !Utility.isNullOrEmpty( shipmentsTemp ) ) {

                                    for ( AmazonShipment shipment : shipmentsTemp ) {

                                        List<AmazonProduct> products = shipment.products();
                                        if ( !Utility.isNullOrEmpty( products )) {

                                            for ( AmazonProduct product : products ) {

                                                String asin = product.asin();
                                                if (!Utility.isNullOrEmpty(asin )
                                                        && !AmazonManager.this.productsByAsin.containsKey(asin)) {
                                                    // ASIN of a product the lookup returned nothing for.
                                                    AmazonManager.this.asinsToParse.add(asin);
                                                }
                                            }
                                        }
                                    }
                                }

                                returnScanResultsForOrder( order );

                            } catch ( Exception e ) {
                                Logger.e( TAG, e.toString() );
                                // A lookup response that fails to process still produces results
                                // for the order, just without enrichment, so the order loop keeps
                                // going.
                                returnScanResultsForOrder( order );
                            }
                        }
                    });

        } catch ( Exception e ) {
            // Failure while building the lookup request is reported as a parsing error.
            if ( callback != null ) {
                callback.onException( AmazonException.PARSING, e.toString() );
            }
        }
    }

    /**
     * Detaches the WebView from any parent ViewGroup so it can be placed in another layout.
     */
    private void removeWebViewFromParent() {
        WebView webView = webViewCompat.view();
        if ( webView != null && webView.getParent() != null && webView.getParent() instanceof ViewGroup ) {
            ((ViewGroup)webView.getParent()).removeView( webView );
        }
    }

    /**
     * Tells the request interceptors whether a URL should get an empty response. With
     * fastWebResources on, a URL such as a page's style.css has extension css and is blocked,
     * while a .js URL is not in the set and loads.
     */
    private boolean restrictResource( String url ) {

        if ( fastWebResources ) {

            try {
                String ext = MimeTypeMap.getFileExtensionFromUrl( url );
                // Any extension not in mimeTypes, including an empty one, is allowed.
                return mimeTypes.contains( ext );

            } catch ( Exception e ) {
                // If reading the extension throws, the request is allowed.
                Logger.e( TAG, e.toString() );
            }
        }

        return false;
    }

    /**
     * Turns one order into ScanResults, persists its status, posts a summary, reports it through
     * the callback and moves on to the next order. Each product is built as an OcrProduct with
     * full confidence, enriched from the lookup results and mapped into a Shipment.
     */
    private void returnScanResultsForOrder( final AmazonOrder order ) {

        final String orderNumber = order.orderNumber();

        // The order's status is saved here and nowhere earlier, so an order that never reaches
        // this point is treated as fresh on the next run.
        if ( !Utility.isNullOrEmpty( orderNumber ) && tempOrderStatuses.containsKey( orderNumber )) {
            storedOrderStatuses.put( orderNumber, tempOrderStatuses.get( orderNumber ));
            saveStoredOrdersToDisk();
        }

        // A Receipt is used only to hold the Amazon values; its getters fill the ScanResults
        // below, including fields it never had set.
        Receipt fakeReceipt = new Receipt( Retailer.AMAZON );
        fakeReceipt.detectedBannerId( Retailer.AMAZON.bannerId() );

        fakeReceipt.merchantName( TypeValueUtils.valueOf( "Amazon", 100.0f ) );

        //deal with amazon timestamps (seconds from unix epoch)
        final Date date = new Date( (long)order.dateUTC() * 1000 );

        fakeReceipt.purchaseDateTime( new DateTime().date(
                        TypeValueUtils.valueOf( DateUtils.shortDate( date ),100.0f ))
                        .dateTime( date ) );

        // Total is the history page total, or the detail page total when that one replaced it.
        fakeReceipt.total( TypeValueUtils.valueOf( order.total(), 100.0f ) );

        List<Shipment> combinedShipments = null;

        List<AmazonShipment>  shipments = order.shipments();
        if ( !Utility.isNullOrEmpty( shipments )) {

            combinedShipments = new ArrayList<>();
            for ( AmazonShipment shipment : shipments ) {

                List<AmazonProduct> products = shipment.products();
                // Shipments with no products are left out of the combined list.
                if ( Utility.isNullOrEmpty( products )) {
                    continue;
                }

                List<OcrProduct> ocrProducts = new ArrayList<>();

                for ( AmazonProduct product : products ) {

                    OcrProduct ocrProduct = new OcrProduct();

                    // A quantity of zero or less counts as 1: price 4.5 with qty 0 gives total
                    // 4.5, while price 2 with qty 3 gives total 6.
                    float qty = product.qty() <= 0 ? 1 : product.qty();
                    float price = product.price();
                    float total = price * qty;

                    String asin = product.asin();

                    ocrProduct.sku = asin;
                    ocrProduct.skuConfidence = 100.0f;

                    ocrProduct.description = product.description();
                    ocrProduct.descriptionConfidence = 100.0f;

                    ocrProduct.quantity = qty;
                    // Fields set by hand because these values come from the page and not from OCR:
                    // an empty unit and no voiding.
                    ocrProduct.uom = "";
                    ocrProduct.voided = false;
                    ocrProduct.uomConfidence = 100.0f;
                    ocrProduct.quantityConfidence = 100.0f;

                    ocrProduct.price = price;
                    ocrProduct.priceAfterCoupons = total;
                    // Full price set to 0; price holds the unit price and total the unit price
                    // times quantity.
                    ocrProduct.fullPrice = 0;
                    ocrProduct.priceConfidence = 100.0f;

                    ocrProduct.totalPrice = total;
                    ocrProduct.totalPriceConfidence = 100.0f;

                    // Product details from the page are filled in first; a lookup result below
                    // overwrites them.
                    ocrProduct.brand = product.brand();
                    ocrProduct.name = product.productName();
                    ocrProduct.imageUrl = product.imageUrl();
                    ocrProduct.category = product.category();
                    ocrProduct.upc = product.upc();
                    ocrProduct.size = product.size();
                    ocrProduct.rewardsGroup = product.rewardsGroup();
                    ocrProduct.competitorRewardsGroup = product.competitorRewardsGroup();

                    // productsByAsin is null until the first prodIntelLookupForOrder call creates
                    // it.
                    if (!Utility.isNullOrEmpty(asin) && productsByAsin != null) {

                        ProductResult pr = productsByAsin.get( asin );

                        if ( pr != null ) {

                            LookedUpProduct lookedUpProduct = pr.product();
                            if ( lookedUpProduct != null ) {

                                //skip sensitive products
                                if ( options.sensitive() && pr.sensitive()) {
                                    Logger.w( TAG, "Summary " + lookedUpProduct.toString() + " has been excluded due to sensitive");
                                    // Skips adding this product, so a sensitive product is absent
                                    // from the shipment when the options ask for sensitive
                                    // filtering.
                                    continue;
                                }

                                ocrProduct.brand = lookedUpProduct.brand();
                                ocrProduct.name = lookedUpProduct.productName();
                                ocrProduct.imageUrl = lookedUpProduct.imageUrl();
                                ocrProduct.category = lookedUpProduct.category();
                                ocrProduct.upc = lookedUpProduct.upc();
                                ocrProduct.size = lookedUpProduct.size();
                                ocrProduct.rewardsGroup = lookedUpProduct.rewardsGroup();
                                ocrProduct.competitorRewardsGroup = lookedUpProduct.competitorRewardsGroup();
                                ocrProduct.probability = lookedUpProduct.probability();
                                ocrProduct.fuzzyRsd = pr.fuzzyRsd();
                                ocrProduct.fuzzyRpn = pr.fuzzyRpn();

                            }
                        }
                    }

                    ocrProducts.add(ocrProduct);
                }

                // A shipment whose products were all skipped gets null products rather than an
                // empty list; the shipment itself keeps its status.
                Shipment newShipment = Shipment.newBuilder().products(
                        !Utility.isNullOrEmpty(ocrProducts)
                                ? new OcrToProductMapper( options ).transform( ocrProducts ) : null )
                        .status( shipment.status() ).build();

                combinedShipments.add( newShipment );
            }
        }

        // The receipt date is the short date string built from the order timestamp above.
        StringType receiptDate = null;

        DateTime dateTime = fakeReceipt.purchaseDateTime();
        if (dateTime != null) {
            receiptDate = dateTime.date();
        }

        ScanResults scanResults = ScanResults.newBuilder()
                .retailerId( fakeReceipt.retailer() )
                .purchaseType( order.purchaseType() )
                .receiptDateTime( dateTime != null ? dateTime.dateTime() : null )
                .eReceiptShippingAddress( order.shippingAddress() )
                .eReceiptRawHtml( order.rawHtml() )
                .eReceiptOrderNumber( order.orderNumber() )
                .shipments( combinedShipments )
                .total( fakeReceipt.total() )
                .subTotal( fakeReceipt.subTotal() )
                .taxes( fakeReceipt.taxes() )
                .receiptDate( receiptDate )
                .storeNumber( fakeReceipt.storeNumber() )
                .merchantName( fakeReceipt.merchantName() )
                .storeAddress( fakeReceipt.storeAddress() )
                .storeCity( fakeReceipt.storeCity() )
                .storeState( fakeReceipt.storeState() )
                .storeZip( fakeReceipt.storeZip() )
                .storePhone( fakeReceipt.storePhone() )
                .cashierId( fakeReceipt.cashierId() )
                .transactionId( fakeReceipt.transactionId() )
                .registerId( fakeReceipt.registerId() )
                .paymentMethods( fakeReceipt.paymentMethods() )
                .blinkReceiptId( fakeReceipt.receiptId() )
                .taxId( fakeReceipt.taxId() )
                .mallName( fakeReceipt.mallName() )
                .merchantSource( fakeReceipt.merchantSource() )
                .foundTopEdge( fakeReceipt.foundTopEdge())
                .foundBottomEdge( fakeReceipt.foundBottomEdge())
                .build();

        // Final copy so the summary callback lambda can log the receipt id.
        final ScanResults scanResultsCheck = scanResults;

        try {
            // Posting the summary is independent of reporting: failures are only logged and the
            // callback still runs.
            new SummaryRepository().eReceipt( new SummaryModel( options, scanResults ),
                    data -> Logger.d( TAG, "Posted Amazon order to DB with blink receipt id: " + scanResultsCheck.blinkReceiptId() ) );
        } catch ( Exception e ) {
            Logger.e( TAG, e.toString() );
        }

        // Decremented before reporting, so the last order reports 0.
        --ordersToReturn;

        if ( callback != null ) {
            callback.onComplete( scanResults, ordersToReturn );
        }

        // Continues the loop; the order chain moves one step forward each time results are
        // returned.
        processNextOrder();
    }

    /**
     * Writes the whole status map for the current credentials; it is skipped when none are stored.
     */
    private void saveStoredOrdersToDisk() {
        synchronized ( lock ) {

            if(hasCredentials()) {
                repository.applyStoredOrders(credentials(), storedOrderStatuses, success -> {

                    try {
                        Logger.d(TAG, " applying stored orders!");
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                    }
                });
            }
        }
    }

    /**
     * Loads an order's detail page, or goes straight to lookup when it has no link, so the loop
     * never stalls on a missing link.
     */
    private void visitOrderDetailsLinkForOrder( AmazonOrder amazonOrder ) {

        final String detailLink = amazonOrder.detailLink();

        if ( Utility.isNullOrEmpty( detailLink )) {
            prodIntelLookupForOrder( amazonOrder );
        } else {
            // onPageFinished takes over once the page loads, either parseOrderDetails or
            // primeNowParseOrderDetails depending on the URL.
            webViewCompat.loadUrl( detailLink );
        }
    }

    // escapes a value for use inside a single quoted javascript string literal
    private static String escapeJsString( String value ) {
        // Null is returned unchanged, so String.format then writes the text null into the script.
        if ( value == null ) {
            return null;
        }
        // Backslashes are escaped first, otherwise the backslashes added for quotes would be
        // doubled: a'b becomes a\'b and a\b becomes a\\b. U+2028 and U+2029 are escaped because
        // JavaScript engines may treat them as line breaks inside a string literal.
        return value.replace( "\\", "\\\\" ).replace( "'", "\\'" ).replace( "\n", "\\n" ).replace( "\r", "\\r" )
                .replace( "\u2028", "\\u2028" ).replace( "\u2029", "\\u2029" );
    }

    /**
     * Clears the stored credentials, orders, web cache and cookies.
     * <p>
     * @return this AmazonManager instance
     * @see #getInstance()
     */
    public AmazonManager clearCredentials() {
        // Clears the stored order statuses too, so the next account starts with every order
        // treated as fresh.
        synchronized ( lock ) {
            clearOrders();
            repository.clearCredentials();
            webViewCompat.clearCache();
            webViewCompat.clearCookies();
            return this;
        }
    }

    /**
     * Clears the stored order statuses.
     * <p>
     * @return this AmazonManager instance
     * @see #getInstance()
     */
    public AmazonManager clearOrders() {
        synchronized ( lock ) {
            repository.clearOrders();
            // A new synchronized map replaces the old one, so the next run reports every order
            // again.
            storedOrderStatuses = Collections.synchronizedMap(new HashMap<String, String>());
            return this;
        }
    }

    /**
     * <p>
     * @return the stored {@link AmazonCredentials}
     * @see #getInstance()
     */
    public AmazonCredentials credentials() {
        synchronized ( lock ) {
            return repository.credentials();
        }
    }

    /**
     * This method must be called with valid {@link AmazonCredentials credentials} before any scan or verification logic
     * <p>
     * @param credentials an instance of {@link AmazonCredentials}
     * @return this AmazonManager instance
     * @see #getInstance()
     */
    public AmazonManager credentials( AmazonCredentials credentials ) {
        synchronized ( lock ) {
            // The repository stores the credentials; hasCredentials and onPageFinished read them
            // back through credentials().
            repository.applyCredentials( credentials );
            return this;
        }
    }

    /**
     * <p>
     * @return the number of days of orders to look back for
     * @see #getInstance()
     */
    public int dayCutoff() {
        // Read without the lock; the setter below always stores a value above zero.
        return dayCutoff;
    }

    /**
     * This must be called prior to any scan call, as it defines how many days of orders to look back for.
     * <p>
     *
     * @param dayCutoff an int more than zero, that represents the max number
     * @return this AmazonManager instance
     * @see #getInstance()
     */
    public AmazonManager dayCutoff( int dayCutoff ) {
        synchronized ( lock ) {
            // Zero or a negative value throws, so the parse calls always get a positive day count.
            if ( dayCutoff > 0 ) {
                this.dayCutoff = dayCutoff;
            } else {
                throw new IllegalArgumentException( "Days should be greater than 0" );
            }

            return this;
        }
    }

    /**
     * Fast web resources attempts to ignore images, css, etc.
     * Default as true
     *
     * @param fastWebResources boolean
     * @return this AmazonManager instance
     * @see #getInstance()
     */
    public AmazonManager fastWebResources( boolean fastWebResources ) {
        // Read by restrictResource on each intercepted request, so a change applies to the next
        // request.
        synchronized ( lock ) {
            this.fastWebResources = fastWebResources;
            return this;
        }
    }

    /**
     * <p>
     * @return whether credentials are stored
     * @see #getInstance()
     */
    public boolean hasCredentials() {
        // credentials() takes the same lock again, which the reentrant monitor allows.
        synchronized ( lock ) {
            AmazonCredentials credentials = credentials();
            return credentials.has();
        }
    }

    /**
     * Picks the page type by checking URL fragments in a fixed order where the first match wins,
     * so a sign-in URL that also names order-history is handled as the login page. It appends the
     * page's script call and evaluates it, then handles the JSON result by page type.
     */
    @Override
    public void onPageFinished( final WebView view,final String url ) {

        AmazonPage currentPage = AmazonPage.UNKNOWN;
        // Each evaluation starts from the whole parsing script with one call appended, so the
        // script's functions are defined before the call runs.
        String newJS = javaScript;

        if ( url.contains( "openid" ) || url.contains( "signin" ) ) {

            currentPage = AmazonPage.LOGIN;
            Logger.d( TAG, "Login page found!" );

            if ( hasCredentials() ) {

                AmazonCredentials credentials = credentials();
                // Credentials are escaped so a quote or backslash in them cannot end the
                // single-quoted literals early.
                newJS = newJS.concat( String.format( Locale.US, " doLogin('%1$s','%2$s');",
                        escapeJsString( credentials.email() ), escapeJsString( credentials.password() ) ) );

            } else {
                // Credentials were cleared after the grab started; the run stops with
                // NO_CREDENTIALS and nothing is evaluated.
                Logger.e( TAG, "attempting to login, but credentials have been cleared before page finsihed loading!!!" );
                if ( callback != null ) {
                    callback.onException( AmazonException.NO_CREDENTIALS );
                }
                return;
            }

        } else if ( url.contains( "order-history" ) ) {

            currentPage = AmazonPage.ORDER_HISTORY;
            // In verify mode, reaching order history means login worked; the callback is told and
            // the page is not parsed.
            if ( verifyAccountInProgress && callback != null ) {
                callback.onAccountVerified( credentials() );
                return;

            } else {
                // Runs the page script's order history parser with an empty first argument and the
                // day cutoff.
                newJS = newJS.concat( String.format( Locale.US, " parseOrders20180608('',%d)", dayCutoff) );
            }

        } else if ( url.contains( "order-details" ) ) {

            currentPage = AmazonPage.ORDER_DETAILS;
            newJS = newJS.concat( " parseOrderDetails();" );

        } else if ( url.contains( "/product/" ) ) {

            Logger.d( TAG, "Product page detected, attempting parse..." );
            currentPage = AmazonPage.PRODUCT;
            newJS = newJS.concat( " parseProduct();" );

        } else if (  url.contains( "/cvf/request" ) || url.contains( "/mfa?" ) ) {

            // The callback gets VERIFICATION_NEEDED, but there is no return, so the bare script is
            // still evaluated on the page.
            currentPage = AmazonPage.VERIFICATION_NEEDED;
            Logger.w( TAG, "Verification needed page detected" );

            if ( callback != null ) {
                callback.onException( AmazonException.VERIFICATION_NEEDED );
            }

        }else if ( url.contains( "/cvf/verify" ) ) {

            Logger.d( TAG, "Enter code page detected..." );
            // No call is appended, so only the bare script runs on this page.
            currentPage = AmazonPage.ENTER_CODE;

        } else if ( url.contains( "/yourOrders" ) ) {

            currentPage = AmazonPage.PRIME_NOW_ORDER_HISTORY;

            Logger.d( TAG, "Prime now order history page detected, attempting parse..." );

            // The bare path comes only from JavaScriptInterface after the page loaded more orders;
            // then only the Prime Now parse call runs, without the rest of the script.
            if ( url.equalsIgnoreCase( "/yourOrders" ) ) {
                newJS = String.format( Locale.US, "primeNowParseOrders('',%d);", dayCutoff );
            } else {
                newJS = newJS.concat( String.format( Locale.US, " primeNowParseOrders('',%d);", dayCutoff ) );
            }

        } else if ( url.contains( "/orderStatus" ) ) {

            currentPage = AmazonPage.PRIME_NOW_ORDER_DETAILS;

            // Each Prime Now detail URL is parsed once per run; a repeat load of the same URL is
            // ignored.
            if ( primeNowOrdersLoaded.contains( url ) ) {
                Logger.w( TAG, "Prime order already loaded: " + url  );
                return;
            } else {
                primeNowOrdersLoaded.add( url );
            }

            Logger.d( TAG, "Prime now order details page detected, attempting parse..." );
            newJS = newJS.concat( " primeNowParseOrderDetails();" );

        } else if ( url.contains( "primenow.amazon.com" ) ) {

            Logger.d( TAG, "Other Prime now page, probably not a member" );
            // A Prime Now page other than history or details ends the Prime Now stage at once and
            // starts order processing.
            finishedGrabbingOrdersFromPage(AmazonPage.PRIME_NOW_ORDER_HISTORY  );
            return;
        }

        if ( !Utility.isNullOrEmpty(  newJS )) {

            // Final copy of the page type for the evaluateJavascript callback.
            final AmazonPage finalCurrentPage = currentPage;
            view.evaluateJavascript( newJS, new ValueCallback<String>() {

                @Override
                public void onReceiveValue(  String result  ) {

                    try {

                        if ( !Utility.isNullOrEmpty( result )) {

                            // The script returned nothing, so there is nothing to parse and no
                            // step follows from this evaluation.
                            if ( NULL.equalsIgnoreCase( result ) ) {
                                Logger.w( TAG, "function returned a null response" );
                                return;
                            }

                            // The evaluateJavascript result is a JSON-encoded string; it is
                            // unescaped before Gson parses it into AmazonResults.
                            final String unescaped = AmazonUtils.unescaped( result );

                            final AmazonResults results = Utility.gson().fromJson(unescaped, AmazonResults.class);

                            String error = results.error();
                            if ( !Utility.isNullOrEmpty( error )) {

                                // Script error codes map to exceptions: invalid_email to
                                // INVALID_EMAIL, invalid_password and invalid_cookie to
                                // INVALID_PASSWORD, captcha to VERIFICATION_NEEDED, and any other
                                // code to PARSING.
                                if ( callback != null ) {
                                    AmazonException exception;
                                    if ( "invalid_email".equalsIgnoreCase( error ) ) {
                                        exception = AmazonException.INVALID_EMAIL;
                                    } else if ( "invalid_password".equalsIgnoreCase( error ) || "invalid_cookie".equalsIgnoreCase( error ) ) {
                                        exception = AmazonException.INVALID_PASSWORD;
                                    } else if ( "captcha".equalsIgnoreCase( error ) ) {
                                        exception = AmazonException.VERIFICATION_NEEDED;
                                    } else {
                                        exception = AmazonException.PARSING;
                                    }
                                    callback.onException( exception, error );
                                }

                                return;
                            }

                            // A history page result adds its fresh orders, then either asks for
                            // the next page or ends this history stage.
                            if ( finalCurrentPage == AmazonPage.ORDER_HISTORY || finalCurrentPage == AmazonPage.PRIME_NOW_ORDER_HISTORY ) {
                                List<AmazonOrder> orders = results.orders();
                                if ( !Utility.isNullOrEmpty( orders )) {
                                    for ( AmazonOrder order : orders ) {

                                        final String orderNumber = order.orderNumber();
                                        // Orders without a number cannot be matched against stored
                                        // statuses, so they are dropped.
                                        if ( Utility.isNullOrEmpty( orderNumber )) {
                                            Logger.w( TAG, "order number can't be found for a given order.");
                                            continue;
                                        }

                                        final float total = order.total();
                                        float shipTotals = 0;

                                        List<String> statuses = new ArrayList<>();

                                        List<AmazonShipment> shipments = order.shipments();
                                        String firstDetailLink = null;
                                        if ( !Utility.isNullOrEmpty( shipments )){
                                            for ( AmazonShipment shipment : shipments ) {

                                                final String status = shipment.status();
                                                if ( !Utility.isNullOrEmpty( status )) {
                                                    statuses.add( status );
                                                }

                                                final String link = shipment.seeAllLink();
                                                if ( !Utility.isNullOrEmpty( link )) {
                                                    // Holds the see-all link of the latest shipment that
                                                    // has one; any non-empty link sends the order to its
                                                    // detail page.
                                                    firstDetailLink = link;
                                                }

                                                List<AmazonProduct> products = shipment.products();
                                                if ( !Utility.isNullOrEmpty( products )) {
                                                    for ( AmazonProduct ap : products ) {
                                                        // Sums each product's price without multiplying by
                                                        // quantity; the sum is compared with the order total
                                                        // below.
                                                        shipTotals += ap.price();
                                                    }
                                                }
                                            }
                                        }

                                        // Shipment statuses joined with commas, such as
                                        // Shipped,Delivered; shipments with no status are left
                                        // out.
                                        final String orderStatusSummary = TextUtils.join(",", statuses);

                                        if ( storedOrderStatuses.containsKey( orderNumber )) {

                                            final String cachedStatusSummary = storedOrderStatuses.get( orderNumber );
                                            // A stored summary that matches ignoring case, such as
                                            // Delivered against Delivered, marks an unchanged
                                            // order to skip; Shipped,Delivered against a stored
                                            // Shipped counts as changed and the order is returned
                                            // again.
                                            if ( !Utility.isNullOrEmpty( cachedStatusSummary ) && cachedStatusSummary.equalsIgnoreCase( orderStatusSummary )) {
                                                continue;
                                            }
                                        }

                                        //fresh order
                                        allOrders.add( order );

                                        //if the orders total does not match the sum of line items, visit the detail page to collect remaining items.
                                        if ( !Utility.isNullOrEmpty( firstDetailLink ) || Math.abs( shipTotals - total ) > Utility.MIN_PRICE_THRESHOLD ) {
                                            ordersNeedingDetailPage.add( order );
                                        }

                                        // Held here until returnScanResultsForOrder copies it into
                                        // the persisted statuses.
                                        tempOrderStatuses.put(orderNumber, orderStatusSummary);
                                    }

                                }

                                boolean aborted = results.aborted();
                                boolean hasNext = results.hasNext();

                                // With no further page, or when the script aborted, this history
                                // stage ends and the next one starts.
                                if ( aborted || !hasNext ) {

                                    finishedGrabbingOrdersFromPage( finalCurrentPage );

                                } else {

                                    // goToNext navigates to the next page, whose load runs
                                    // onPageFinished again; its own result is checked only for an
                                    // error.
                                    view.evaluateJavascript(" goToNext();", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {

                                            try {
                                                final String unescaped = AmazonUtils.unescaped( value );
                                                final AmazonResults results = Utility.gson().fromJson(unescaped, AmazonResults.class);

                                                String error = results.error();
                                                if ( !Utility.isNullOrEmpty( error )) {
                                                    // goToNext reported an error, so the stage ends with
                                                    // the orders collected so far.
                                                    finishedGrabbingOrdersFromPage( finalCurrentPage );
                                                }
                                                
                                            } catch ( Exception e) {
                                                Logger.e( TAG, e.toString() );
                                                // An unparsable goToNext result also ends the stage,
                                                // so the run keeps going.
                                                finishedGrabbingOrdersFromPage( finalCurrentPage );
                                            }

                                        }
                                    });
                                }

                                return;
                            }

                            if ( finalCurrentPage == AmazonPage.ORDER_DETAILS|| finalCurrentPage == AmazonPage.PRIME_NOW_ORDER_DETAILS ) {

                                // The detail result belongs to the order processProcessingIdx
                                // points at; the index check stops a stray detail page from
                                // reading past the list.
                                if ( allOrders.size() > orderProcessingIdx ) {

                                    AmazonOrder order =  allOrders.get( orderProcessingIdx );

                                    // Detail page shipments and raw HTML replace what the history
                                    // page gave.
                                    order.shipments( results.shipments() );
                                    order.rawHtml( results.rawHtml() );

                                    final float newTotal = results.total();
                                    // The detail total replaces the history total only when it
                                    // exceeds Utility.MIN_PRICE_THRESHOLD, so an empty or zero
                                    // total from the page is ignored.
                                    if ( newTotal > Utility.MIN_PRICE_THRESHOLD ) {
                                        order.total( newTotal );
                                    }

                                    final long updatedUTCDate = results.dateUTC();
                                    // A timestamp of 0 or less from the detail page leaves the
                                    // history page's date in place.
                                    if ( updatedUTCDate > 0 ) {
                                        order.dateUTC( updatedUTCDate );
                                    }

                                    // Continues the order loop with the updated order.
                                    prodIntelLookupForOrder( order );

                                } else {
                                    Logger.w( TAG, "unexpected details page order index: " + orderProcessingIdx + " exceeds count of " + allOrders.size() );
                                }

                                return;
                            }
                        }
                    } catch ( Exception e ) {

                        // Any failure while handling a result, including bad JSON, is reported as
                        // a parsing error.
                        Logger.e( TAG, e.toString() );

                        if ( callback != null ) {
                            callback.onException( AmazonException.PARSING, e.toString() );
                        }
                    }
                }
            } );
        }
    }

    /**
     * Asynchronously retrieve new orders from the users amazon.com account.
     * <p>
     * @return this AmazonManager instance
     * @see #getInstance()
     */
    public AmazonManager orders( final AmazonCallback callback ) {
        // Starts a full grab: verify mode is turned off and the remaining count reset before the
        // grab begins.
        synchronized ( lock ) {
            verifyAccountInProgress = false;
            ordersToReturn = 0;
            // The caller's callback is wrapped, then wrapped again inside
            // grabNewAmazonOrdersInternal; each layer only forwards.
            grabNewAmazonOrdersInternal( new AmazonCallback() {
                @Override
                public void onAccountVerified( AmazonCredentials credentials ) {
                    callback.onAccountVerified( credentials );
                }

                @Override
                public void onComplete( ScanResults result, int ordersLeftToProcess ) {
                    callback.onComplete( result, ordersLeftToProcess );
                }

                @Override
                public void onException( AmazonException exception ) {
                    callback.onException( exception );
                }

                @Override
                public void onException( AmazonException exception, String errorMessage ) {
                    callback.onException( exception, errorMessage );
                }
            } );
            return this;
        }
    }

    /**
     * Request-object variant of the interceptor; blocked resources get an empty response with no
     * data stream, so the WebView does not fetch them.
     */
    @SuppressLint ( "NewApi" )
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if ( uri != null && restrictResource( uri.toString() )) {
            return new WebResourceResponse( JAVASCRIPT_MIME_TYPE, UTF8, null );
        }
        return super.shouldInterceptRequest( view, request );
    }

    /**
     * URL-string variant for older WebView versions, with the same blocking rule.
     */
    @SuppressWarnings ( "deprecation" )
    @Override
    public WebResourceResponse shouldInterceptRequest( WebView view, String url ) {
        if ( restrictResource( url ) ) {
            return new WebResourceResponse( JAVASCRIPT_MIME_TYPE, UTF8, null );
        }
        return super.shouldInterceptRequest( view, url );
    }

    /**
     * Sets a desktop browser user agent before each navigation; returning false lets the WebView
     * load the URL itself.
     */
    @SuppressLint ( "NewApi" )
    @Override
    public boolean shouldOverrideUrlLoading( WebView webView, WebResourceRequest request ) {

        WebSettings settings = webView.getSettings();
        if ( settings != null ) {
            settings.setUserAgentString( "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.167 Safari/537.36" );
        }

        return false;
    }

    /**
     * URL-string variant for older WebView versions; same user agent, same result.
     */
    @SuppressWarnings ( "deprecation" )
    @Override
    public boolean shouldOverrideUrlLoading( WebView webView, String url ) {

        WebSettings settings = webView.getSettings();
        if ( settings != null ) {
            settings.setUserAgentString( "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.167 Safari/537.36" );
        }

        return false;
    }

    /**
     * Asynchronously verify the users amazon.com account. Calls onAccountVerified if the login step is a success. NO orders will be returned.
     * <p>
     * @return this AmazonManager instance
     * @see #getInstance()
     */
    public AmazonManager verifyAccount( final AmazonCallback callback ) {

        // Runs the same grab with verify mode on; onPageFinished stops at the order history page
        // and calls onAccountVerified.
        synchronized ( lock ) {
            verifyAccountInProgress = true;
            grabNewAmazonOrdersInternal( new AmazonCallback() {
                @Override
                public void onAccountVerified( AmazonCredentials credentials ) {
                    // Every callback path clears verify mode, so a later orders call starts out of
                    // verify mode whatever the result was.
                    verifyAccountInProgress = false;
                    callback.onAccountVerified( credentials );
                }

                @Override
                public void onComplete( ScanResults result, int ordersLeftToProcess ) {
                    verifyAccountInProgress = false;
                    callback.onComplete( result, ordersLeftToProcess );

                }

                @Override
                public void onException( AmazonException exception ) {
                    verifyAccountInProgress = false;
                    callback.onException( exception );
                }

                @Override
                public void onException( AmazonException exception, String errorMessage ) {
                    verifyAccountInProgress = false;
                    callback.onException( exception, errorMessage );
                }
            } );
            // Returns while the grab runs; results arrive only through the callback.
            return this;
        }


    }

    /**
     * Manually retrieve the WebView used to parse Amazon content. This is to be used with caution.
     * <p>
     * @return Retrieve the WebView used to parse Amazon content.
     * @see #getInstance()
     */
    public WebView webView() {
        // Detaches the WebView first so the caller can add it to its own layout without a parent
        // conflict.
        removeWebViewFromParent();
        return webViewCompat.view();
    }

    /**
     * Bridge exposed to page scripts as Android; callbackHandler lets the Prime Now script report
     * that more orders were loaded so they can be parsed again.
     */
    final class JavaScriptInterface {

        private Context context;
        private static final String TAG = "JavaScriptInterface";
        private Handler handler;
        /**
         * Path passed to onPageFinished, where an exact match selects the Prime Now parse call
         * without the rest of the script.
         */
        public static final String PRIME_NOW_YOUR_ORDERS_PATH = "/yourOrders";

        public JavaScriptInterface(Context c) {
            context = c;
            // Handler on the main looper, because bridge methods are called off the main thread
            // and the WebView must be used on the main thread.
            handler = new Handler(Looper.getMainLooper());
        }

        @JavascriptInterface
        public void callbackHandler(final String data ) {
            try {

                // Moves the work to the main thread; data is parsed there as a JSON object.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            JSONObject obj = new JSONObject(data);
                            boolean loadedMore = obj.optBoolean("loadedMore", false);


                            // Only a loadedMore value of true triggers a reparse; a missing or
                            // false value does nothing.
                            if (loadedMore) {
                                AmazonManager.this.onPageFinished(webViewCompat.view(), PRIME_NOW_YOUR_ORDERS_PATH );
                            }
                        } catch (Exception e) {
                            // Data that is not valid JSON is logged and ignored.
                            Logger.e(TAG, e.toString());
                        }
                    }
                });

            } catch ( Exception e ) {
                Logger.e(TAG, e.toString());
            }
        }
    }
}
