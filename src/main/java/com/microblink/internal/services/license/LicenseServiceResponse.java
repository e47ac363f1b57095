/*
 * Gson target for the license endpoint's reply, adding device fields to those ServiceResponse
 * carries. LicenseeServiceImpl reads success() and token() from the base class and id() here to
 * build an AccessToken.
 */
package com.microblink.internal.services.license;

import com.google.gson.annotations.SerializedName;
import com.microblink.internal.services.ServiceResponse;

public class LicenseServiceResponse extends ServiceResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("device_type")
    private String deviceType;

    @SerializedName("last_location")
    private String lastLocation;

    @SerializedName("idfv")
    private String idfv;

    @SerializedName("operating_system")
    private String os;

    @SerializedName("device_name")
    private String deviceName;


    @SerializedName("sdk_version")
    private String sdkVersion;

    /**
     * Returns 0 when the reply lacks an id key, as in a default-constructed instance.
     */
    public int id() {
        return this.id;
    }


    @Override
    public String toString() {
        return "LicenseServiceResponse{" +
                "id=" + id +
                ", deviceType='" + deviceType + '\'' +
                ", lastLocation='" + lastLocation + '\'' +
                ", idfv='" + idfv + '\'' +
                ", os='" + os + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                '}';
    }

}
