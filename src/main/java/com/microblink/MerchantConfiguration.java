package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * {@link MerchantConfiguration} contains configuration for merchant recognition engine.
 */
public final class MerchantConfiguration implements Parcelable {
    public static final Creator<MerchantConfiguration> CREATOR = new Creator<MerchantConfiguration>() {
        @Override
        @NonNull
        public MerchantConfiguration createFromParcel(@NonNull Parcel in) {
            return new MerchantConfiguration(in);
        }

        @Override
        @NonNull
        public MerchantConfiguration[] newArray(int size) {
            return new MerchantConfiguration[size];
        }
    };

    /**
     * Defaults: only the yelp phone lookup is on.
     */
    private boolean googlePhoneLookup = false;
    private boolean yelpPhoneLookup = true;
    private boolean googleAddressLookup = false;

    /**
     * Create a new object with default values.
     */
    public MerchantConfiguration() {
    }

    /**
     * Read existing value
     *
     * @param in parcel object containing data for instance creation
     */
    protected MerchantConfiguration(@NonNull Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. Reordering either side
        // swaps the flags.
        googlePhoneLookup = in.readByte() != 0;
        yelpPhoneLookup = in.readByte() != 0;
        googleAddressLookup = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Set if google address api lookup should be done when issuing api call.
     *
     * @param googleAddressLookup lookup google address when merchant is constructed
     * @return this object.
     */
    public MerchantConfiguration googleAddressLookup(boolean googleAddressLookup) {
        this.googleAddressLookup = googleAddressLookup;
        return this;
    }

    /**
     * Check if the google address api lookup should take place when issuing api call.
     *
     * @return true if the address lookup is allowed otherwise false
     */
    public boolean googleAddressLookup() {
        return googleAddressLookup;
    }

    /**
     * Set if google phone api lookup should be done when issuing api call.
     *
     * @param googlePhoneLookup lookup google phone when merchant is constructed
     * @return this object.
     */
    public MerchantConfiguration googlePhoneLookup(boolean googlePhoneLookup) {
        this.googlePhoneLookup = googlePhoneLookup;
        return this;
    }

    /**
     * Check if the google phone api lookup should take place when issuing api call.
     *
     * @return true if the google phone lookup is allowed otherwise false
     */
    public boolean googlePhoneLookup() {
        return googlePhoneLookup;
    }

    @Override
    public String toString() {
        return "MerchantConfiguration{" +
                "googlePhoneLookup=" + googlePhoneLookup +
                ", yelpPhoneLookup=" + yelpPhoneLookup +
                ", googleAddressLookup=" + googleAddressLookup +
                '}';
    }

    /**
     * Write data to parcel object.
     *
     * @param dest  parcel to write data to
     * @param flags flags
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Each flag is one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte((byte) (googlePhoneLookup ? 1 : 0));
        dest.writeByte((byte) (yelpPhoneLookup ? 1 : 0));
        dest.writeByte((byte) (googleAddressLookup ? 1 : 0));
    }

    /**
     * Set if yelp phone api lookup should be done when issuing api call.
     *
     * @param yelpPhoneLookup lookup yelp when merchant is constructed
     * @return this object.
     */
    public MerchantConfiguration yelpPhoneLookup(boolean yelpPhoneLookup) {
        // Turning this off leaves the configuration with no lookups enabled, unless a google
        // lookup is turned on.
        this.yelpPhoneLookup = yelpPhoneLookup;
        return this;
    }

    /**
     * Check if the yelp phone api lookup should take place when issuing api call.
     *
     * @return true if the yelp phone lookup is allowed otherwise false
     */
    public boolean yelpPhoneLookup() {
        return yelpPhoneLookup;
    }
}
