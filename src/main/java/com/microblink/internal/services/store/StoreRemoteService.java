package com.microblink.internal.services.store;

import retrofit2.Call;

/**
 * Store lookup on the SDK's server by phone number or store number of a banner. The paths and
 * parameter names of this server are not part of this source tree, so the methods carry no
 * request annotations and Retrofit refuses to build these calls.
 */
public interface StoreRemoteService {

    /**
     * bannerId is a primitive, so every call needs a banner; the phone or store number is a String
     * and may be null.
     */
    Call<StoreLookUpResponse> lookUpStoreByPhoneNumber(String phoneNumber, int bannerId);

    Call<StoreLookUpResponse> lookupStoreByStoreNumber(String storeNumber, int bannerId);
}
