/*
 * Resolves a list of place ids into one MerchantDetection. It fetches each place's details through
 * the GooglePlacesService, one blocking call at a time and in list order. It then passes all
 * responses to the mapper inside a GooglePlacesResult.
 */
package com.microblink.internal.services.google;

import com.microblink.internal.Utility;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantDetectionMapper;
import com.microblink.internal.merchant.MerchantResult;

import java.util.ArrayList;
import java.util.List;

public class GooglePlacesRepository {

    private GooglePlacesService service;
    private MerchantDetectionMapper<GooglePlacesResult> mapper;

    public GooglePlacesRepository(GooglePlacesService service, MerchantDetectionMapper<GooglePlacesResult> mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    public MerchantDetection executeLookupByPlaceId(GooglePlacesRequest request) {
        // A null or empty id list skips the service and returns null instead of a mapped result.
        if (!Utility.isNullOrEmpty(request.placesId())) {
            List<GooglePlaceResponse> responses = new ArrayList<>();

            for (String placeId : request.placesId()) {
                // Each lookup blocks the calling thread, so n ids cost n sequential requests.
                responses.add(this.service.execute(placeId, request.apiKey()));
            }

            return mapper.transform(new GooglePlacesResult().responses(responses));
        }

        return null;
    }

    public interface Listener {
        void onResponse(MerchantResult result);
    }
}
