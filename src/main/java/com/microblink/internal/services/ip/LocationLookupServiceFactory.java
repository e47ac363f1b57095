package com.microblink.internal.services.ip;

/**
 * Single entry point for creating the lookup service.
 */
public final class LocationLookupServiceFactory {

    // The flag is currently ignored; the same implementation is always returned
    public static LocationLookupService create(boolean useHttps) {
        return new LocationServiceImpl();
    }

}
