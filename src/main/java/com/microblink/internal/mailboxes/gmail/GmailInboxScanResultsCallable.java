/*
 * Converts the inbox records from a finished Gmail task into ScanResults, such as the list
 * GmailInboxScrapeCallable builds, and runs as a Continuation on that task. The inboxes are first
 * sorted by index, so results come out in index order. An inbox with a non-empty message becomes a
 * bare result holding only its raw HTML. Any other inbox is copied into a Receipt and its products
 * into OcrProducts, all at confidence 100f, and then mapped into a full result. Each such inbox is
 * also passed to the InboxService; its reply is only logged.
 */
package com.microblink.internal.mailboxes.gmail;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.microblink.OnCompleteListener;
import com.microblink.Receipt;
import com.microblink.Retailer;
import com.microblink.ScanOptions;
import com.microblink.ScanResults;
import com.microblink.StringType;
import com.microblink.TypeValueUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.OcrToProductMapper;
import com.microblink.internal.Utility;
import com.microblink.internal.services.mailboxes.Inbox;
import com.microblink.internal.services.mailboxes.InboxProduct;
import com.microblink.internal.services.mailboxes.InboxService;
import com.microblink.internal.services.mailboxes.InboxServiceImpl;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Continuation that turns the scraped Gmail inboxes into scan results. Any failure is logged and
 * rethrown, so the resulting task fails instead of returning a short list.
 */
final class GmailInboxScanResultsCallable implements
        Continuation<List<Inbox>, List<ScanResults>> {

    /**
     * Log tag, taken from the simple class name.
     */
    private static final String TAG =
            GmailInboxScanResultsCallable.class.getSimpleName();

    /**
     * Used only to build the OcrToProductMapper that turns the receipt's OCR products into result
     * products.
     */
    private final ScanOptions options;

    /**
     * Receives each fully parsed inbox after its result is built; created per instance, not
     * shared.
     */
    private final InboxService service;

    /**
     * Supplies the email address stored on every full result as the e-receipt email id.
     */
    private final GoogleSignInAccount signInAccount;

    GmailInboxScanResultsCallable(final ScanOptions options,
                                  final GoogleSignInAccount signInAccount) {

        this.options = options;

        this.signInAccount = signInAccount;

        service = new InboxServiceImpl();

    }


    /**
     * Returns results in ascending inbox index order, one per inbox. An empty or null inbox list
     * gives an empty list, and any exception fails the task.
     */
    @Override
    public List<ScanResults> then(final Task<List<Inbox>> task) {
        // Stays empty when the task has no inboxes.
        final List<ScanResults> scanResults =
                Utility.<ScanResults>newArrayList();

        try {

            // getResult throws if the task failed; the catch below logs and rethrows it.
            final List<Inbox> inboxes = task.getResult();

            // Null and empty lists both skip sorting and conversion, so the empty list is
            // returned.
            if (!Utility.isNullOrEmpty(inboxes)) {

                //sort inboxes by their index in ascending order
                Collections.sort(inboxes,
                        new Comparator<Inbox>() {
                            // Compares the two indices directly instead of subtracting them, so
                            // extreme values such as Integer.MIN_VALUE against 1 cannot overflow
                            // into the wrong sign. Collections.sort is stable, so inboxes with
                            // equal indices keep their order; indices 3, 1, 2 come out as 1, 2, 3.
                            @Override
                            public int compare(final Inbox lhs, final Inbox rhs) {

                                final int lhsIndex = lhs.index();
                                final int rhsIndex = rhs.index();

                                return lhsIndex < rhsIndex ? -1 : (lhsIndex == rhsIndex ? 0 : 1);

                            }
                        });

                // The list is sorted in place, so the task's own result list is reordered too.
                for (final Inbox inbox : inboxes) {

                    // A non-empty message short-circuits parsing: the result carries only the
                    // unknown retailer and the HTML, and the inbox is not sent to the service.
                    if (!Utility.isNullOrEmpty(
                            inbox.message())) {

                        scanResults.add(ScanResults.newBuilder()
                                .retailerId(Retailer.UNKNOWN)
                                .eReceiptRawHtml(inbox.html())
                                .build());

                    } else {

                        // A throwaway Receipt collects the parsed values so the ScanResults
                        // builder below can read them through the same accessors it uses for other
                        // receipts.
                        final Receipt receipt =
                                new Receipt(Retailer.UNKNOWN);
                        // The banner is set to the unknown retailer's banner, matching the
                        // retailer passed to the constructor.
                        receipt.detectedBannerId(Retailer.UNKNOWN.bannerId());

                        // Each scraped value is paired with 100f, the same figure used for every
                        // product confidence below.
                        receipt.total(TypeValueUtils.valueOf(inbox.total(),
                                100f));
                        receipt.taxes(TypeValueUtils.valueOf(inbox.taxes(),
                                100f));
                        receipt.subTotal(TypeValueUtils.valueOf(
                                inbox.subtotal(),
                                100f));
                        receipt.merchantName(TypeValueUtils.valueOf(
                                inbox.merchant(),
                                100f));

                        // A null or empty product list leaves the receipt with no OCR products, so
                        // the mapper below gets an empty product set.
                        final List<InboxProduct> products = inbox.products();
                        if (!Utility.isNullOrEmpty(products)) {

                            for (final InboxProduct product : products) {

                                final OcrProduct ocrProduct =
                                        new OcrProduct();

                                // Each product field is copied one to one; only sku, quantity,
                                // price, total price, uom and description get a confidence.
                                ocrProduct.sku = product.productNumber();
                                ocrProduct.skuConfidence = 100f;
                                ocrProduct.quantity = product.quantity();
                                ocrProduct.quantityConfidence = 100f;
                                ocrProduct.price = product.unitPrice();
                                ocrProduct.priceConfidence = 100f;
                                ocrProduct.totalPrice = product.totalPrice();
                                ocrProduct.totalPriceConfidence = 100f;
                                ocrProduct.uom = product.uom();
                                ocrProduct.uomConfidence = 100f;
                                ocrProduct.brand = product.brandName();
                                ocrProduct.name = product.productName();
                                ocrProduct.imageUrl = product.imageUrl();
                                ocrProduct.category = product.categoryNode();
                                ocrProduct.upc = product.upc();

                                ocrProduct.size = product.size();

                                ocrProduct.rewardsGroup =
                                        product.fetchRewardsGroup();

                                ocrProduct.competitorRewardsGroup = product
                                        .fetchCompetitorRewardsGroup();

                                ocrProduct.shippingStatus =
                                        product.shippingStatus();

                                ocrProduct.description = product.description();
                                ocrProduct.descriptionConfidence = 100f;

                                // Products are added in the inbox's order, and that order is kept
                                // when they are mapped below.
                                receipt.addOcrProduct(ocrProduct);
                            }
                        }

                        // A null or empty date becomes a null StringType rather than a wrapped
                        // empty string; the time below follows the same rule.
                        final String dateStr = inbox.date();
                        final StringType date = Utility.isNullOrEmpty(
                                dateStr) ? null : TypeValueUtils.valueOf(
                                dateStr,
                                100f);

                        final String timeStr = inbox.time();
                        final StringType time = Utility.isNullOrEmpty(
                                timeStr) ? null : TypeValueUtils.valueOf(
                                timeStr,
                                100f);

                        // Store, cashier, payment and edge fields come from the receipt, which
                        // only had retailer, banner, totals and merchant name set. They therefore
                        // carry whatever the Receipt constructor leaves.
                        scanResults.add(ScanResults.newBuilder()
                                .retailerId(receipt.retailer())
                                .purchaseType(inbox.purchaseType())
                                .products(
                                        new OcrToProductMapper(options)
                                                .transform(
                                                        receipt.ocrProducts()))
                                .eReceiptShippingAddress(
                                        inbox.shippingAddress())
                                .eReceiptRawHtml(inbox.html())
                                .eReceiptEmailId(signInAccount.getEmail())
                                .eReceiptEmailProvider("gmail")
                                .eReceiptShippingAddress(
                                        inbox.shippingAddress())
                                .eReceiptOrderNumber(inbox.orderNumber())
                                .total(receipt.total())
                                .subTotal(receipt.subTotal())
                                .taxes(receipt.taxes())
                                .receiptDate(date)
                                .receiptTime(time)
                                .storeNumber(receipt.storeNumber())
                                .merchantName(receipt.merchantName())
                                .storeAddress(receipt.storeAddress())
                                .storeCity(receipt.storeCity())
                                .storeState(receipt.storeState())
                                .storeZip(receipt.storeZip())
                                .storePhone(receipt.storePhone())
                                .cashierId(receipt.cashierId())
                                .transactionId(receipt.transactionId())
                                .registerId(receipt.registerId())
                                .paymentMethods(receipt.paymentMethods())
                                .blinkReceiptId(receipt.receiptId())
                                .taxId(receipt.taxId())
                                .mallName(receipt.mallName())
                                .merchantSource(receipt.merchantSource())
                                .foundTopEdge(receipt.foundTopEdge())
                                .foundBottomEdge(receipt.foundBottomEdge())
                                .build());

                        // Each call gets a fresh random UUID. The listener only logs the returned
                        // string, so nothing from it reaches scanResults.
                        service.inbox(UUID.randomUUID().toString(),
                                inbox,
                                new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(
                                            final String s) {

                                        Logger.d(TAG, s);
                                    }
                                });
                    }
                }
            }

        } catch (final Exception e) {

            //something went wrong
            Logger.e(TAG, e.toString());

            // The original exception is kept as the cause. Results built before the failure are
            // discarded with it.
            throw new RuntimeException(e);

        }

        // Reached only when no exception occurred.
        return scanResults;
    }
}
