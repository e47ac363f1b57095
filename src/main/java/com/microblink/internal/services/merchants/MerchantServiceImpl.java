/*
 * Implements MerchantService against a single merchant-names resource, using blocking Retrofit
 * calls on a service created for each call. lastModified sends a HEAD request and parses the
 * Last-Modified header; merchants downloads the body as a string. Both log failures and return
 * null instead of throwing, so callers must handle null.
 */
package com.microblink.internal.services.merchants;

import com.microblink.internal.DateUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.services.ServiceGenerator;

import java.util.Date;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

public final class MerchantServiceImpl implements MerchantService {

    private static final String TAG = "MerchantServiceImpl";
    private static final String PATH_MERCHANTS =
            "https://sdk-resources.vendor.example/merchant-names-all.alp";

    @Override
    public Date lastModified() {
        try {
            MerchantRemoteService service
                    = ServiceGenerator.createService(MerchantRemoteService.class);
            Response<Void> response = service.lastModified(PATH_MERCHANTS)
                    .execute();

            if (response.isSuccessful()) {
                Headers headers = response.headers();
                if (headers != null) {
                    String lastModified = "Last-Modified";
                    String lm = headers.get(lastModified);
                    // A missing or empty Last-Modified header falls through and returns null, as
                    // an error does.
                    if (!Utility.isNullOrEmpty(lm)) {
                        // The pattern matches the HTTP date format: weekday, day, month name,
                        // year, time and zone. The result depends on DateUtils.parseDateTime.
                        return DateUtils.parseDateTime(lm,
                                "EEE, dd MMM yyyy HH:mm:ss zzz");
                    }
                }
            } else {
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }

        return null;
    }

    @Override
    public String merchants() {
        try {
            MerchantRemoteService service
                    = ServiceGenerator.createService(MerchantRemoteService.class);
            Response<ResponseBody> response = service.merchants(PATH_MERCHANTS)
                    .execute();

            if (response.isSuccessful()) {
                ResponseBody b = response.body();
                if (b != null) {
                    // ResponseBody.string() reads the whole body into memory and closes it, so the
                    // body can be read only once.
                    return b.string();
                }
            } else {
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
            }

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }

        // Null here means an unsuccessful response, a null body, or an exception.
        return null;
    }
}
