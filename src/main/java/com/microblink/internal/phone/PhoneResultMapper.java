/*
 * Maps a database phone lookup response to a merchant detection: the response is serialized to
 * JSON with the Gson from Utility, then passed with the request's raw results, city and state to a
 * native method that picks the merchant attributes. The static block asks the loader for the
 * native library when the class initializes, and the request held from construction is read on
 * every transform call.
 */
package com.microblink.internal.phone;

import com.google.gson.Gson;
import com.microblink.NativeLibraryLoader;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantDetectionMapper;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.services.lookup.StoreLookupRequest;
import com.microblink.internal.services.store.StoreLookUpResponse;

import java.util.ArrayList;

/**
 * Transform phone store lookup result from database.
 *
 * Uses native layer to process business rules to determine which
 * merchant result attributes to return.
 */
public class PhoneResultMapper implements MerchantDetectionMapper<StoreLookUpResponse> {

    static{
        NativeLibraryLoader.loadNativeLibrary();
    }

    private static final String TAG = "PhoneResultMapper";

    private final StoreLookupRequest request;

    private Gson gson;

    public PhoneResultMapper(StoreLookupRequest request) {
        super();
        this.request = request;
        gson = Utility.gson();
    }

    @Override
    public String toString() {
        return "PhoneResultMapper{" +
                "request=" + request +
                ", gson=" + gson +
                '}';
    }

    private static native MerchantDetection processDbPhoneResults(final String response, final ArrayList<String> rawResult, final String requestCity, final String requestState);

    @Override
    public MerchantDetection transform(StoreLookUpResponse lookUpResponse) {
        try{
            String jsonResponse = gson.toJson(lookUpResponse);
            if(!Utility.isNullOrEmpty(jsonResponse)){
                // A null or empty city or state is sent as an empty string, so the native call
                // gets a non-null value for each.
                String city = (!Utility.isNullOrEmpty(request.city())) ? request.city() : "";
                String state = (!Utility.isNullOrEmpty(request.state())) ? request.state() : "";
                MerchantDetection merchantDetection = processDbPhoneResults(jsonResponse, request.rawResults(), city, state);
                MerchantResult storeLookUp  = merchantDetection != null ? merchantDetection.merchantResult : null;
                if(storeLookUp != null){
                    // Tags the result as database-sourced; MerchantResultValidatorInvalidStores
                    // rejects BLINK results whose name is in its fixed list.
                    storeLookUp.setSource("BLINK");
                }
                return merchantDetection;
            }
        }catch (Exception e){
            // Failures are logged and yield null, the same as an empty JSON string.
            Logger.e(TAG, e.toString());
        }
        return null;
    }
}
