/*
 * Provides the merchant resource's modification date and its content as text.
 */
package com.microblink.internal.services.merchants;

import java.util.Date;

public interface MerchantService {
    Date lastModified();

    String merchants();
}
