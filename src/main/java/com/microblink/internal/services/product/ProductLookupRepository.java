/*
 * Guards product lookups with a product intelligence key and hands valid requests to a
 * ProductService. keyIsValid decrypts the key using the token from Utility, parses it with
 * ProductIntelServiceImpl and checks the parsed key against the app context. The enqueue overload
 * that takes a key and execute run the lookup only when that check passes. The two enqueue
 * overloads without a key skip the check. When the key is invalid, enqueue completes with an error
 * LookupResponse and execute returns null.
 */
package com.microblink.internal.services.product;

import android.content.Context;

import com.microblink.OnCompleteListener;
import com.microblink.ScanOptions;
import com.microblink.internal.AESCrypt;
import com.microblink.internal.Logger;
import com.microblink.internal.ProductIntelligenceMapper;
import com.microblink.internal.ProductSummary;
import com.microblink.internal.Utility;
import com.microblink.internal.intelligence.ProductIntelKey;
import com.microblink.internal.intelligence.ProductIntelService;
import com.microblink.internal.intelligence.ProductIntelServiceImpl;

import java.security.GeneralSecurityException;
import java.util.List;

/**
 * @hide
 */
public final class ProductLookupRepository {

    // region - Properties
    private static final String TAG = "ProductLookupRepository";
    private final Context applicationContext;
    private final ScanOptions options;
    private ProductIntelService productIntelService;
    private final ProductService service;
    // endregion

    // region - Constructor
    public ProductLookupRepository(ScanOptions options, Context context, ProductService service) {
        // Keeps the application context so the repository does not hold on to an Activity. If
        // getApplicationContext returns null, it falls back to the context passed in.
        this.applicationContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        this.service = service;
        this.options = options;

        // Created once here and reused by every key check.
        this.productIntelService = new ProductIntelServiceImpl(
                options,
                this.applicationContext
        );
    }
    // endregion

    // region - Methods
    private boolean keyIsValid(String key) {
        // A null or empty key fails at once, without trying to decrypt it.
        if (Utility.isNullOrEmpty(key)) {
            return false;
        }

        try {
            // Any of these makes the key invalid: an empty decryption, a key that cannot be
            // parsed, or a failed validity check.
            String decrypted = AESCrypt.decrypt(Utility.productIntelToken(), key);
            if (Utility.isNullOrEmpty(decrypted)) {
                return false;
            }

            ProductIntelKey keyResponse = this.productIntelService.parse(decrypted);
            if (keyResponse == null) {
                return false;
            }

            return Utility.productIntelIsValid(this.applicationContext, keyResponse);
        } catch (GeneralSecurityException exc) {
            // Decryption errors are logged and count as an invalid key, so no exception reaches
            // the caller.
            Logger.e(TAG, exc.toString());
            return false;
        }
    }

    public void enqueue(List<ProductLookupItem> searches,
                        int bannerId,
                        OnCompleteListener<LookupResponse> callback) {
        // The lookup runs without a user secret and without any key check.
        this.enqueue(searches, bannerId, null, callback);
    }

    public void enqueue(List<ProductLookupItem> searches,
                        int bannerId,
                        String userSecret,
                        OnCompleteListener<LookupResponse> callback) {
        // The callback passes straight through, so the service's LookupResponse reaches the
        // listener unchanged.
        this.service.enqueue(searches, bannerId, userSecret, callback::onComplete);
    }

    public void enqueue(List<ProductLookupItem> searches,
                        int bannerId,
                        String userSecret,
                        OnCompleteListener<LookupResponse> callback,
                        String productIntelAESKey) {
        if (this.keyIsValid(productIntelAESKey)) {
            this.service.enqueue(searches, bannerId, userSecret, callback::onComplete);
        } else {
            // This is delivered at once on the caller's thread, with status 0, duration 0 and no
            // parameters.
            callback.onComplete(new LookupResponse().throwable(new Throwable(
                    "Product intelligence enqueue failed due to invalid key"
            )));
        }
    }

    public List<ProductSummary> execute(List<ProductLookupItem> searches,
                                        int bannerId,
                                        String userSecret,
                                        ProductIntelligenceMapper profileMapper,
                                        String productIntelAESKey) {
        if (this.keyIsValid(productIntelAESKey)) {
            // Runs the blocking lookup on the current thread, then hands the resulting
            // LookupResponse to the mapper to build summaries.
            return profileMapper.transform(this.service.execute(searches, bannerId, userSecret));
        }

        // An invalid key gives null, not an empty list, so callers must check for null.
        return null;
    }
    // endregion
}
