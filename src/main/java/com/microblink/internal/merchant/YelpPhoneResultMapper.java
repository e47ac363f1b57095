/*
 * Maps a phone business lookup response to a merchant detection by serializing it to JSON with the
 * Gson from Utility and passing that string to a native method. The static block asks the loader
 * for the native library when the class initializes.
 */
package com.microblink.internal.merchant;

import com.google.gson.Gson;
import com.microblink.NativeLibraryLoader;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.yelp.YelpBusinessLookupResponse;

public class YelpPhoneResultMapper implements MerchantDetectionMapper<YelpBusinessLookupResponse> {

    static{
        NativeLibraryLoader.loadNativeLibrary();
    }

    private Gson gson;

    public YelpPhoneResultMapper(){
        gson = Utility.gson();
    }

    private static native MerchantDetection processYelpPhoneResults(String response);

    @Override
    public MerchantDetection transform(YelpBusinessLookupResponse lookUpResponse) {
        try{
            String jsonResponse = gson.toJson(lookUpResponse);
            if(!Utility.isNullOrEmpty(jsonResponse)){
                MerchantDetection merchantDetection = processYelpPhoneResults(jsonResponse);
                MerchantResult storeLookUp  = merchantDetection != null ? merchantDetection.merchantResult : null;
                if(storeLookUp != null){
                    // Marks the result's origin; PhoneResultMapper sets a different tag for
                    // database results.
                    storeLookUp.setSource("YELP");
                }
                return merchantDetection;
            }
        }catch (Exception e){
            // Any failure in serialization or the native call is logged and becomes a null result,
            // just as an empty JSON string does.
            Logger.e(YelpPhoneResultMapper.class, e.toString());
        }
        return null;
    }
}
