/*
 * Mutable holder for one merchant found by any detection path: name, address parts, store and
 * banner ids, Google and Yelp identifiers, category types, confidence and channel data, and a
 * private source tag set through setSource. address() builds one display string from the non-empty
 * address parts. equals and hashCode cover every field except channel and channelConfidence, so
 * results that differ only in those two fields count as equal. Such results collapse into one
 * entry in hash-based collections like the detector's phone-lookup candidate set.
 */
package com.microblink.internal.merchant;

import android.text.TextUtils;

import com.microblink.internal.Utility;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import static com.microblink.internal.Utility.isNullOrEmpty;

/**
 * An internal class which holds processed merchant data for one merchant.
 */
public class MerchantResult {

    /**
     * Represents the merchant which was determined by business registration number lookup
     */
    public static final String ABN = "ABN";

    /**
     * One of the source tags that setSource accepts.
     */
    public static final String BLINK = "BLINK";

    /**
     * Represents the merchant which was determined by phone number lookup
     */
    public static final String YELP = "YELP";

    /**
     * Represents the merchant which was determined by store lookup
     */
    public static final String GOOGLE = "GOOGLE";

    /**
     * Represents the merchant which was determined from the merchant CSV
     */
    public static final String MERCHANT_CSV = "CSV";

    /**
     * Represents the candidate string for phone number lookup
     */
    public static final String CANDIDATE_FOR_PHONE_LOOKUP = "CANDIDATE FOR PHONE LOOKUP";

    /**
     * Represents the merchant which was determined by Google Query Lookup
     */
    public static final String CANDIDATE_LOOKUP = "CANDIDATE LOOKUP";

    /**
     * Represents the merchant which was determined by country lookup
     */
    public static final String COUNTRY_SPECIFIC_LOOKUP = "COUNTRY LOOKUP";

    /**
     * Compared with Float.compare in equals, so NaN equals NaN while 0.0 and -0.0 are unequal.
     */
    public float confidence;

    public String name;
    public String street;
    public String city;
    public String state;
    public String zip;
    public String country;
    public int storeNumber = 0;
    /**
     * Defaults to -1, the same value as MerchantDetector.INVALID_BANNER_ID.
     */
    public int bannerId = -1;
    public ArrayList<String> catTypes;
    public String mallName;
    public String yelpId;
    public String googleVicinity;
    public String googlePlaceId;
    public String googleFormattedAddress;
    public boolean rawMatch = false;
    /**
     * channel and channelConfidence appear in toString but are left out of equals and hashCode.
     */
    public String channel;
    public float channelConfidence;

    /**
     * Null until setSource is called; included in equals and hashCode.
     */
    private String merchantSource = null;

    /**
     * Joins the non-empty parts in street, city, state, zip order with single spaces, for example
     * street "1 Main St" and zip "2000" give "1 Main St 2000". Returns null, never an empty
     * string, when all four are null or empty.
     */
    public String address() {
        List<String> address = Utility.newArrayList();
        if (!isNullOrEmpty(street)) {
            address.add(street);
        }
        if (!isNullOrEmpty(city)) {
            address.add(city);
        }
        if (!isNullOrEmpty(state)) {
            address.add(state);
        }
        if (!isNullOrEmpty(zip)) {
            address.add(zip);
        }

        if (!isNullOrEmpty(address)) {
            return TextUtils.join(" ", address);
        }

        return null;
    }

    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so an instance of a subclass is never equal to a plain
        // MerchantResult.
        if (o == null || MerchantResult.class != o.getClass()) return false;

        MerchantResult that = (MerchantResult) o;

        if (storeNumber != that.storeNumber) return false;
        if (bannerId != that.bannerId) return false;
        if (rawMatch != that.rawMatch) return false;
        if (Float.compare(that.confidence, confidence) != 0) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (street != null ? !street.equals(that.street) : that.street != null) return false;
        if (city != null ? !city.equals(that.city) : that.city != null) return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        if (zip != null ? !zip.equals(that.zip) : that.zip != null) return false;
        if (country != null ? !country.equals(that.country) : that.country != null) return false;
        if (catTypes != null ? !catTypes.equals(that.catTypes) : that.catTypes != null)
            return false;
        if (mallName != null ? !mallName.equals(that.mallName) : that.mallName != null)
            return false;
        if (yelpId != null ? !yelpId.equals(that.yelpId) : that.yelpId != null) return false;
        if (googleVicinity != null ? !googleVicinity.equals(that.googleVicinity) : that.googleVicinity != null)
            return false;
        if (googlePlaceId != null ? !googlePlaceId.equals(that.googlePlaceId) : that.googlePlaceId != null)
            return false;
        if (googleFormattedAddress != null ? !googleFormattedAddress.equals(that.googleFormattedAddress) : that.googleFormattedAddress != null)
            return false;
        return merchantSource != null ? merchantSource.equals(that.merchantSource) : that.merchantSource == null;

    }

    @Override
    @SuppressWarnings("all")
    public int hashCode() {
        // Combines the same fields that equals compares, in a 31-multiplier chain, which keeps
        // equal objects at equal hashes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (zip != null ? zip.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + storeNumber;
        result = 31 * result + bannerId;
        result = 31 * result + (catTypes != null ? catTypes.hashCode() : 0);
        result = 31 * result + (mallName != null ? mallName.hashCode() : 0);
        result = 31 * result + (yelpId != null ? yelpId.hashCode() : 0);
        result = 31 * result + (googleVicinity != null ? googleVicinity.hashCode() : 0);
        result = 31 * result + (googlePlaceId != null ? googlePlaceId.hashCode() : 0);
        result = 31 * result + (googleFormattedAddress != null ? googleFormattedAddress.hashCode() : 0);
        result = 31 * result + (rawMatch ? 1 : 0);
        // Because -0.0f == +0.0f in Java, both zeros contribute 0 here; equals still tells them
        // apart, which is allowed since unequal objects may share a hash.
        result = 31 * result + (confidence != +0.0f ? Float.floatToIntBits(confidence) : 0);
        result = 31 * result + (merchantSource != null ? merchantSource.hashCode() : 0);
        return result;
    }

    public String merchantSource() {
        return merchantSource;
    }

    /**
     * Takes one of the source constants or, as detectMerchantFromLinux does, an upper-cased
     * address string; passing null clears the source.
     */
    public void setSource(@Source String result) {
        merchantSource = result;
    }

    @Override
    public String toString() {
        return "MerchantResult{" +
                "name='" + name + '\'' +
                ", street='" + street + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", country='" + country + '\'' +
                ", storeNumber=" + storeNumber +
                ", bannerId=" + bannerId +
                ", catTypes=" + catTypes +
                ", mallName='" + mallName + '\'' +
                ", yelpId='" + yelpId + '\'' +
                ", googleVicinity='" + googleVicinity + '\'' +
                ", googlePlaceId='" + googlePlaceId + '\'' +
                ", googleFormattedAddress='" + googleFormattedAddress + '\'' +
                ", rawMatch=" + rawMatch +
                ", confidence=" + confidence +
                ", channel='" + channel + '\'' +
                ", channelConfidence=" + channelConfidence +
                ", merchantSource='" + merchantSource + '\'' +
                '}';
    }

    /**
     * Source-retention marker for setSource arguments; it names no allowed values and nothing
     * checks it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {
    }
}
