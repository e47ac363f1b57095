/*
 * Sends e-receipt data, fetches the list of supported merchants, and submits inbox messages for
 * scraping to a remote API. Each call creates a fresh Retrofit InboxRemoteService through
 * ServiceGenerator. parameters flattens an Inbox and its products into a map with bracketed keys,
 * and inbox posts that map. merchants and scrape each have a blocking form that returns a list and
 * a callback form that reports to an OnCompleteListener; inbox has only the callback form.
 * Unsuccessful responses, network failures and exceptions are logged and become empty results (""
 * or an empty list) instead of being thrown. Canceled asynchronous calls do not invoke the
 * listener at all.
 */
package com.microblink.internal.services.mailboxes;

import com.microblink.OnCompleteListener;
import com.microblink.SdkVersion;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.services.ServiceGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InboxServiceImpl implements InboxService {

    private static final String TAG = "InboxServiceImpl";

    private static final String PATH_RECEIPT =
            "https://licensing.vendor.example/api/e_receipts";
    private static final String PATH_MERCHANTS =
            "https://licensing.vendor.example/api/emails/supported_emails";
    private static final String PATH_SCRAPE =
            "https://licensing.vendor.example/api/emails/scrape_e_receipt";

    /**
     * Builds the request fields from an Inbox in a LinkedHashMap, so keys keep the order they are
     * added. A null or empty string becomes "", so every receipt key is present even when the
     * Inbox lacks that value. Floats go through Float.toString, so 12.5f becomes "12.5". A null
     * inbox throws a NullPointerException at the first accessor call.
     */
    private Map<String, String> parameters(String uniqueId,
                                           Inbox inbox) {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("sdk_version", SdkVersion.versionName());
        parameters.put("e_receipt[blink_receipt_id]", uniqueId);

        String merchant = inbox.merchant();
        parameters.put("e_receipt[merchant_name]",
                Utility.isNullOrEmpty(merchant) ? "" : merchant);

        String orderNumber = inbox.orderNumber();
        parameters.put("e_receipt[order_number]",
                Utility.isNullOrEmpty(orderNumber) ? "" : orderNumber);

        float subtotal = inbox.subtotal();
        parameters.put("e_receipt[subtotal]",
                Float.toString(subtotal));

        float taxes = inbox.taxes();
        parameters.put("e_receipt[tax]",
                Float.toString(taxes));

        float total = inbox.total();
        parameters.put("e_receipt[total]",
                Float.toString(total));

        String purchaseType = inbox.purchaseType();
        parameters.put("e_receipt[purchase_type]",
                Utility.isNullOrEmpty(purchaseType) ? "" : purchaseType);

        String shippingAddress = inbox.shippingAddress();
        parameters.put("e_receipt[shipping_address]",
                Utility.isNullOrEmpty(shippingAddress) ? "" : shippingAddress);

        String shippingStatus = inbox.shippingStatus();
        parameters.put("e_receipt[order_status]",
                Utility.isNullOrEmpty(shippingStatus) ? "": shippingStatus);

        List<InboxProduct> products = inbox.products();
        // A null or empty product list adds no products[...] keys; the receipt-level keys are
        // still sent.
        if (!Utility.isNullOrEmpty(products)) {
            final String PRODUCTS = "products[%d]";
            for (int idx = 0, s = products.size(); idx < s; ++idx) {
                InboxProduct product = products.get(idx);
                // A null entry is skipped, but idx still advances, so indices can have gaps. For
                // products [a, null, b], only products[0] and products[2] are emitted.
                if (product == null) {
                    continue;
                }


                // Locale.US keeps the index in ASCII digits whatever the default locale is. For
                // idx 3 this gives "products[3]", and keys such as "products[3][upc]".
                String prefix = String.format(Locale.US, PRODUCTS, idx);

                String shortDescription = product.description();
                parameters.put(prefix + "[e_receipt_short_description]",
                        Utility.isNullOrEmpty(shortDescription) ? "" : shortDescription);

                String productNumber = product.productNumber();
                parameters.put(prefix + "[e_receipt_product_number]",
                        Utility.isNullOrEmpty(productNumber) ? "" : productNumber);

                String size = product.size();
                parameters.put(prefix + "[size]",
                        Utility.isNullOrEmpty(size) ? "" : size);

                String uom = product.uom();
                parameters.put(prefix + "[uom]",
                        Utility.isNullOrEmpty(uom) ? "" : uom);

                float quantity = product.quantity();
                parameters.put(prefix + "[quantity]", Float.toString(quantity));

                float unitPrice = product.unitPrice();
                parameters.put(prefix + "[unit_price]", Float.toString(unitPrice));

                String brand = product.brandName();
                parameters.put(prefix + "[brand]",
                        Utility.isNullOrEmpty(brand) ? "" : brand);

                float fullPrice = product.totalPrice();
                parameters.put(prefix + "[full_price]", Float.toString(fullPrice));

                String upc = product.upc();
                parameters.put(prefix + "[upc]",
                        Utility.isNullOrEmpty(upc) ? "" : upc);

                String productName = product.productName();
                parameters.put(prefix + "[product_name]",
                        Utility.isNullOrEmpty(productName) ? "" : productName);

                float purchasedPrice = product.totalPrice();
                parameters.put(prefix + "[purchased_price]", Float.toString(purchasedPrice));

                // The index value is the product's position in the original list, gaps included,
                // so it matches the key prefix.
                parameters.put(prefix + "[index]", Integer.toString(idx));

                String fetchRewards = product.fetchRewardsGroup();
                parameters.put(prefix + "[fetch_rewards_group]",
                        Utility.isNullOrEmpty(fetchRewards) ? "" : fetchRewards);

                String fetchCompetitorRewards = product.fetchCompetitorRewardsGroup();
                parameters.put(prefix + "[fetch_competitor_rewards_group]",
                        Utility.isNullOrEmpty(fetchCompetitorRewards) ? "" : fetchCompetitorRewards);
            }
        }

        return parameters;
    }

    /**
     * Posts the flattened receipt to PATH_RECEIPT and returns at once. The listener later gets the
     * response body, or "" when the body is null, the status is unsuccessful, or the call fails.
     */
    @Override
    public void inbox(String uniqueId,
                      Inbox inbox,
                      final OnCompleteListener<String> listener) {
        try {
            InboxRemoteService service =
                    ServiceGenerator.createService(InboxRemoteService.class);
            service.receipt(PATH_RECEIPT,
                    parameters(uniqueId, inbox))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call,
                                               Response<String> response) {
                            try {
                                if (response.isSuccessful()) {
                                    String s = response.body();
                                    // A null body is reported as "", so this path never passes
                                    // null to the listener.
                                    listener.onComplete(s == null ? "" : s);
                                } else {
                                    Logger.e(TAG,
                                            ServiceUtils.errorMessage(response.errorBody()));
                                    listener.onComplete("");
                                }
                            } catch (Exception e) {
                                Logger.e(TAG, e.toString());
                                listener.onComplete("");
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call,
                                              Throwable t) {
                            // A canceled call returns quietly, so a caller that cancels must not
                            // wait for onComplete.
                            if (call.isCanceled()) {
                                return;
                            }

                            Logger.e(TAG, t.toString());
                            listener.onComplete("");
                        }
                    });
        } catch (Exception e) {
            // This catches failures before enqueue, such as a null inbox in parameters. These are
            // reported synchronously on the calling thread rather than from a Retrofit callback.
            Logger.e(TAG, e.toString());
            listener.onComplete("");
        }
    }

    /**
     * Blocks the calling thread on execute(). Returns the server's list only when it is non-null
     * and non-empty; otherwise it returns a new list from Utility.newArrayList.
     */
    @Override
    public List<InboxMerchant> merchants() {
        try {
            InboxRemoteService service =
                    ServiceGenerator.createService(InboxRemoteService.class);
            Response<List<InboxMerchant>> response = service.merchants(PATH_MERCHANTS)
                    .execute();

            if (response.isSuccessful()) {
                List<InboxMerchant> merchants = response.body();
                // An empty list from the server falls through to the fallback list, the same as an
                // error, so callers cannot tell the two apart.
                if (!Utility.isNullOrEmpty(merchants)) {
                    return merchants;
                }
            } else {
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
            }

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }

        return Utility.newArrayList();
    }

    /**
     * The callback form of merchants. Unlike the blocking form, it passes a non-null empty server
     * list through unchanged and substitutes a new list only for a null body or a failure.
     */
    @Override
    public void merchants(final OnCompleteListener<List<InboxMerchant>> listener) {
        try {
            InboxRemoteService service =
                    ServiceGenerator.createService(InboxRemoteService.class);
            service.merchants(PATH_MERCHANTS)
                    .enqueue(new Callback<List<InboxMerchant>>() {
                        @Override
                        public void onResponse(Call<List<InboxMerchant>> call,
                                               Response<List<InboxMerchant>> response) {
                            try {
                                if (response.isSuccessful()) {
                                    List<InboxMerchant> merchants = response.body();
                                    listener.onComplete(merchants == null ? new ArrayList<InboxMerchant>() : merchants);
                                } else {
                                    Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                                    listener.onComplete(new ArrayList<InboxMerchant>());
                                }
                            } catch (Exception e) {
                                Logger.e(TAG, e.toString());
                                listener.onComplete(new ArrayList<InboxMerchant>());
                            }
                        }

                        @Override
                        public void onFailure(Call<List<InboxMerchant>> call, Throwable t) {
                            if (call.isCanceled()) {
                                return;
                            }

                            Logger.e(TAG, t.toString());
                            listener.onComplete(new ArrayList<InboxMerchant>());
                        }
                    });
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            listener.onComplete(new ArrayList<InboxMerchant>());
        }
    }

    /**
     * Blocking scrape. InboxMessageMapper converts the messages into the request body for
     * PATH_SCRAPE, using the remote-scraping flag and the country. Results come back in the order
     * the server sent them; no sorting happens here.
     */
    @Override
    public List<Inbox> scrape(String uniqueId,
                              String countryCode,
                              List<InboxMessage> inboxMessages,
                              boolean useRemoteScraping) {
        try {
            // A null or empty country code defaults to "US"; for example, "" becomes "US", while
            // "CA" passes through unchanged.
            String country = Utility.isNullOrEmpty(countryCode) ? "US" : countryCode;

            InboxRemoteService service =
                    ServiceGenerator.createService(InboxRemoteService.class);
            final InboxMessageMapper inboxMessageMapper = new InboxMessageMapper(useRemoteScraping, country);
            Response<List<Inbox>> response = service.scrape(PATH_SCRAPE,
                    inboxMessageMapper.transform(inboxMessages))
                    .execute();

            if (response.isSuccessful()) {
                List<Inbox> result = response.body();
                // A null body becomes a new empty list, so a successful call never returns null.
                return result == null ? new ArrayList<Inbox>() : result;
            } else {
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
            }

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }

        return Utility.newArrayList();
    }

    /**
     * Asynchronous scrape with the same country default and mapping as the blocking form. Before
     * reaching the listener, results are sorted by Inbox.index().
     */
    @Override
    public void scrape(String uniqueId,
                       String countryCode,
                       List<InboxMessage> inboxMessages,
                       boolean useRemoteScraping,
                       final OnCompleteListener<List<Inbox>> listener) {
        try {
            String country =
                    Utility.isNullOrEmpty(countryCode) ? "US" : countryCode;
            InboxRemoteService
                    service = ServiceGenerator.createService(InboxRemoteService.class);
            final InboxMessageMapper inboxMessageMapper = new InboxMessageMapper(useRemoteScraping, country);
            service.scrape(PATH_SCRAPE,
                    inboxMessageMapper.transform(inboxMessages))
                    .enqueue(new Callback<List<Inbox>>() {
                        @Override
                        public void onResponse(Call<List<Inbox>> call,
                                               Response<List<Inbox>> response) {
                            try {
                                if (response.isSuccessful()) {
                                    List<Inbox> result = response.body();
                                    // The server's list is sorted in place, ascending by index,
                                    // and only when it is non-null and non-empty. Indices 2, 0, 1
                                    // arrive as 0, 1, 2.
                                    if (!Utility.isNullOrEmpty(result)) {
                                        Collections.sort(result,
                                                new Comparator<Inbox>() {
                                                    @Override
                                                    public int compare(Inbox lhs,
                                                                       Inbox rhs) {
                                                        return lhs.index() - rhs.index();
                                                    }
                                                });
                                    }

                                    listener.onComplete(result == null ? new ArrayList<Inbox>() : result);
                                } else {
                                    Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
                                    listener.onComplete(new ArrayList<Inbox>());
                                }

                            } catch (Exception e) {
                                Logger.e(TAG, e.toString());
                                listener.onComplete(new ArrayList<Inbox>());
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Inbox>> call, Throwable t) {
                            // A canceled scrape reports nothing, just like the other callback
                            // methods.
                            if (call.isCanceled()) {
                                return;
                            }

                            Logger.e(TAG, t.toString());
                            listener.onComplete(new ArrayList<Inbox>());
                        }
                    });
        } catch (Exception e) {
            // Errors from InboxMessageMapper.transform or service creation reach the listener
            // synchronously, as an empty list.
            Logger.e(TAG, e.toString());
            listener.onComplete(new ArrayList<Inbox>());
        }
    }
}
