/*
 * Thin front over a LicenseeService. The public constructor wires in LicenseeServiceImpl, and
 * checkLicense relays whatever response the service reports to the caller's listener.
 */
package com.microblink.internal.services.license;

import android.content.Context;

import com.microblink.OnCompleteListener;

public class LicenseeRepository {

    private static final String TAG = "LicenseeRepository";

    private LicenseeService service;

    public LicenseeRepository(Context context) {
        this(new LicenseeServiceImpl(context));
    }

    private LicenseeRepository(LicenseeService service) {
        this.service = service;
    }

    public void checkLicense(final OnCompleteListener<LicenseServiceResponse> listener) {

        // The wrapper adds no behavior; the listener receives exactly the response object the
        // service passes, including the shared empty one on failure.
        service.checkLicense(new OnCompleteListener<LicenseServiceResponse>() {
            @Override
            public void onComplete(LicenseServiceResponse response) {
                listener.onComplete(response);
            }
        });
    }
}
