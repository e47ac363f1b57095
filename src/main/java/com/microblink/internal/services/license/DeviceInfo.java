/*
 * Snapshot of device, camera, screen and processor details that Gson serializes as the device_info
 * object of the license request. The constructor copies the build, camera and screen values from a
 * DeviceInformation. The processor values come only through the chained setters, which
 * LicenseeServiceImpl applies right after construction.
 */
package com.microblink.internal.services.license;

import android.hardware.Camera;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    /* Build */


    @SerializedName("deviceModel")
    private String deviceModel;

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("androidRelease")
    private String androidRelease;

    @SerializedName("apiLevel")
    private int apiLevel;

    /* Camera */

    @SerializedName("autofocusSupported")
    private boolean autofocusSupported;

    @SerializedName("cameraHasFlash")
    private boolean cameraHasFlash;

    @SerializedName("chosenCameraStrategy")
    private String chosenCameraStrategy;

    /**
     * Gson serializes this Android Camera.Parameters object reflectively under this key; it is
     * null when the camera could not be opened.
     */
    @SerializedName("preparedCameraParameters")
    private Camera.Parameters preparedCameraParameters;

    /* Screen */

    @SerializedName("screenWidth")
    private int screenWidth;

    @SerializedName("screenHeight")
    private int screenHeight;

    /* Camera 2*/

    @SerializedName("camera2NativelySupported")
    private boolean camera2NativelySupported = false;

    /* Processor */

    @SerializedName("processorABI")
    private String processorABI;

    @SerializedName("numberOfCores")
    private int numberOfCores;

    @SerializedName("maxCPUFrequency")
    private int maxCPUFrequency;

    /**
     * Stays -1 unless cpuPowerIndex(...) is called, so an unset index is distinguishable from a
     * measured 0.
     */
    @SerializedName("cpuPowerIndex")
    private float cpuPowerIndex = -1;

    /**
     * Defaults to false until processorCompatible(...) sets it.
     */
    @SerializedName("processorCompatible")
    private boolean processorCompatible;

    /**
     * Copies every field except the processor ones. processorABI, numberOfCores, maxCPUFrequency,
     * cpuPowerIndex and processorCompatible keep their defaults (null, 0, 0, -1, false) until the
     * setters run. The argument must not be null.
     */
    public DeviceInfo(DeviceInformation deviceInformation) {
        this.deviceModel = deviceInformation.getDeviceModel();
        this.deviceName = deviceInformation.getDeviceName();
        this.manufacturer = deviceInformation.getManufacturer();
        this.androidRelease = deviceInformation.getAndroidRelease();
        this.apiLevel = deviceInformation.getApiLevel();
        this.autofocusSupported = deviceInformation.isAutofocusSupported();
        this.cameraHasFlash = deviceInformation.isCameraHasFlash();
        this.chosenCameraStrategy = deviceInformation.getChosenCameraStrategy();
        this.screenHeight = deviceInformation.getScreenHeight();
        this.screenWidth = deviceInformation.getScreenWidth();
        this.camera2NativelySupported = deviceInformation.isCamera2NativelySupported();
        this.preparedCameraParameters = deviceInformation.getPreparedCameraParameters();
    }

    /**
     * Each setter assigns its field and returns this, so calls chain onto the constructor in a
     * single expression; call order does not matter.
     */
    public DeviceInfo cpuPowerIndex(float cpuPowerIndex) {
        this.cpuPowerIndex = cpuPowerIndex;
        return this;
    }

    public DeviceInfo maxCPUFrequency(int maxCPUFrequency) {
        this.maxCPUFrequency = maxCPUFrequency;
        return this;
    }

    public DeviceInfo numberOfCores(int numberOfCores) {
        this.numberOfCores = numberOfCores;
        return this;
    }

    public DeviceInfo processorABI(String processorABI) {
        this.processorABI = processorABI;
        return this;
    }

    public DeviceInfo processorCompatible(boolean processorCompatible) {
        this.processorCompatible = processorCompatible;
        return this;
    }

    /**
     * Lists preparedCameraParameters last, through Camera.Parameters' own toString.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "deviceModel='" + deviceModel + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", androidRelease='" + androidRelease + '\'' +
                ", apiLevel=" + apiLevel +
                ", autofocusSupported=" + autofocusSupported +
                ", cameraHasFlash=" + cameraHasFlash +
                ", chosenCameraStrategy='" + chosenCameraStrategy + '\'' +
                ", screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", camera2NativelySupported=" + camera2NativelySupported +
                ", processorABI='" + processorABI + '\'' +
                ", numberOfCores=" + numberOfCores +
                ", maxCPUFrequency=" + maxCPUFrequency +
                ", cpuPowerIndex=" + cpuPowerIndex +
                ", processorCompatible=" + processorCompatible +
                ", preparedCameraParameters=" + preparedCameraParameters +
                '}';
    }
}
