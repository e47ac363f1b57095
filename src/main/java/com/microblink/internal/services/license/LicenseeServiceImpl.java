/*
 * Runs the license check. It builds a License from the SDK's package name and license key plus a
 * device, camera and processor snapshot, then enqueues it through LicenseRemoteService. If the
 * reply is successful and carries a non-empty token, it stores an AccessToken in
 * AccessTokenManager before giving the response to the listener. Other outcomes (HTTP error,
 * missing or unsuccessful body, empty token, thrown exception or transport failure) log an error
 * and report the shared EMPTY response, while a cancelled call reports nothing.
 */
package com.microblink.internal.services.license;

import android.content.Context;
import android.os.Build;

import com.microblink.AccessToken;
import com.microblink.AccessTokenManager;
import com.microblink.OnCompleteListener;
import com.microblink.ReceiptSdk;
import com.microblink.hardware.DeviceManager;
import com.microblink.internal.DeviceUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.services.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LicenseeServiceImpl implements LicenseeService {

    private static final String TAG = "LicenseeServiceImpl";

    /**
     * Default-constructed reply shared by the failure paths, so its id() is 0.
     */
    private static final LicenseServiceResponse EMPTY = new LicenseServiceResponse();

    private Context context;

    public LicenseeServiceImpl(Context context) {
        // Keeps the application context rather than the one passed in.
        this.context = context.getApplicationContext();
    }


    @Override
    public void checkLicense(final OnCompleteListener<LicenseServiceResponse> listener) {
        try {
            // The whole request is built before enqueue on the calling thread, and new
            // DeviceInformation opens and releases the camera there. Any exception from this build
            // reaches the outer catch.
            LicenseRemoteService service = ServiceGenerator.createService(LicenseRemoteService.class);
            // The operating system value is "Android " plus the release; for example, release "9"
            // gives "Android 9".
            service.create(new License(
                            new Licensee(
                                    ReceiptSdk.packageName(),
                                    ReceiptSdk.licenseKey(),
                                    new Device(
                                            Build.MODEL,
                                            null,
                                            DeviceUtils.idfv(context),
                                            "Android " + Build.VERSION.RELEASE,
                                            ReceiptSdk.versionName(),
                                            new DeviceInfo(new DeviceInformation(ReceiptSdk.applicationContext()))
                                                    .processorABI(DeviceManager.getProcessorABI())
                                                    .maxCPUFrequency(DeviceManager.getMaxCPUFrequency())
                                                    .numberOfCores(DeviceManager.getNumberOfCores())
                                                    .processorCompatible(DeviceUtils.isProcessorCompatible())
                                                    .cpuPowerIndex(ReceiptSdk.cpuPowerIndex())
                                    )
                            )
                    )
            ).enqueue(new Callback<LicenseServiceResponse>() {
                @Override
                public void onResponse(Call<LicenseServiceResponse> call, Response<LicenseServiceResponse> response) {
                    try {
                        // isSuccessful means an HTTP 2xx status; other statuses log the error body
                        // and report EMPTY.
                        if (response.isSuccessful()) {
                            LicenseServiceResponse responseBody = response.body();

                            if (responseBody != null && responseBody.success()) {
                                String token = responseBody.token();

                                // A null or empty token falls through, logs the token failure and
                                // reports EMPTY.
                                if (!Utility.isNullOrEmpty(token)) {
                                    AccessToken accessToken = new AccessToken(
                                            responseBody.id(),
                                            token
                                    );

                                    // The token is stored before the listener runs, so the
                                    // listener can already use it.
                                    AccessTokenManager.getInstance().currentAccessToken(accessToken);
                                    listener.onComplete(responseBody);

                                    // Returning here skips the EMPTY report below.
                                    return;
                                }
                                Logger.e(TAG, "license api token failure!");
                            } else {
                                Logger.e(TAG, "license response failure!");
                            }

                            listener.onComplete(EMPTY);
                        } else {
                            Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));

                            listener.onComplete(EMPTY);
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, ex.toString());
                        listener.onComplete(EMPTY);
                    }
                }

                @Override
                public void onFailure(Call<LicenseServiceResponse> call, Throwable t) {
                    try {
                        // A cancelled call returns without notifying the listener.
                        if (call.isCanceled()) {
                            return;
                        }

                        Logger.e(TAG, t.toString());
                        listener.onComplete(EMPTY);
                    } catch (Exception ex) {
                        Logger.e(TAG, ex.toString());
                        listener.onComplete(EMPTY);
                    }
                }
            });
        } catch (Exception ex) {
            // Catches failures while building or enqueueing the request, before any network reply.
            Logger.e(TAG, ex.toString());
            listener.onComplete(EMPTY);
        }
    }


}
