package com.microblink.internal.services.lookup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.microblink.internal.services.google.GoogleStoreServiceImpl;
import com.microblink.internal.services.yelp.YelpStoreLookupServiceImpl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Factory used to create lookup services.
 *
 * @see GoogleStoreServiceImpl
 * @see YelpStoreLookupServiceImpl
 */
public final class StoreLookUpServiceFactory {

    /**
     * Google service type.
     */
    public static final int GOOGLE = 0;

    /**
     * Yelp service type.
     */
    public static final int YELP = 1;

    /**
     * Blink service type.
     */
    public static final int BLINK = 2;

    /**
     * Acceptable service types.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            GOOGLE,
            YELP,
            BLINK,
    })
    @interface ServiceType {
    }

    /**
     * Creates service of provided type.
     *
     * @param serviceType  Service type.
     * @param serviceClass Service class.
     *
     * @return Returns instance of service based on provided type.
     *
     * @throws IllegalArgumentException When invalid service type or service class has been provided.
     */
    @NonNull
    public static <T extends StoreLookUpService> T create(@ServiceType final int serviceType,
                                                          @NonNull final Class<T> serviceClass) {
        // The casts to T are unchecked; the real type check happens in the cast at the end.
        final T service;

        switch (serviceType) {

            case GOOGLE:
                service = (T) new GoogleStoreServiceImpl();
                break;

            case YELP:
                service = (T) new YelpStoreLookupServiceImpl();
                break;

            case BLINK:
                service = (T) new StoreLookUpServiceImpl();
                break;

            default:
                // Only GOOGLE, YELP and BLINK are accepted; any other value fails here.
                throw new IllegalArgumentException();
        }

        // Throws ClassCastException, not IllegalArgumentException, when the created service does
        // not implement the requested class, for example asking for a Yelp type with
        // BlinkStoreLookupService.
        return serviceClass.cast(service);
    }
}
