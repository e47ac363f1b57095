/*
 * Contract for an asynchronous license check that reports its outcome to a listener.
 */
package com.microblink.internal.services.license;

import com.microblink.OnCompleteListener;

public interface LicenseeService {
    void checkLicense(OnCompleteListener<LicenseServiceResponse> listener);
}
