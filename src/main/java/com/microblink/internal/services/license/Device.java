/*
 * Immutable payload describing the calling device, which Gson writes under the snake_case keys
 * named on each field; the license request nests it inside a Licensee, with hardware details
 * carried by the DeviceInfo.
 */
package com.microblink.internal.services.license;

import com.google.gson.annotations.SerializedName;

public final class Device {

    @SerializedName("type")
    private final String type;

    @SerializedName("location")
    private final String location;

    @SerializedName("idfv")
    private final String idfv;

    @SerializedName("operating_system")
    private final String os;

    @SerializedName("sdk_version")
    private final String sdkVersion;


    @SerializedName("device_info")
    private final DeviceInfo deviceInfo;

    /**
     * Stores each argument as given, nulls included; the license request passes null for location.
     */
    public Device(String type,
                  String location,
                  String idfv,
                  String os,
                  String sdkVersion,
                  DeviceInfo deviceInfo) {
        this.type = type;
        this.location = location;
        this.idfv = idfv;
        this.os = os;
        this.sdkVersion = sdkVersion;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String toString() {
        // A null deviceInfo prints as "null"; otherwise the nested DeviceInfo renders through its
        // own toString.
        return "Device{" +
                "type='" + type + '\'' +
                ", location='" + location + '\'' +
                ", idfv='" + idfv + '\'' +
                ", os='" + os + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", deviceInfo=" + deviceInfo +
                '}';
    }
}
