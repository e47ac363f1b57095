package com.microblink;

/**
 * Class used for manually setting the retailer.
 */
public final class CsvMerchant {

    private int bannerId;
    private String friendlyName;

    /**
     * Creates {@link CsvMerchant}.
     *
     * @param bannerId     explicitly set Retailer value.
     * @param friendlyName explicitly set Retailer name.
     */
    public CsvMerchant(int bannerId, String friendlyName) {
        this.bannerId = bannerId;
        this.friendlyName = friendlyName;
    }

    /**
     * Explicitly set Retailer value.
     *
     * @return explicitly set Retailer value.
     */
    public int bannerId() {
        return bannerId;
    }

    /**
     * Explicitly set Retailer's name.
     *
     * @return explicitly set Retailer's name.
     */
    public String friendlyName() {
        return friendlyName;
    }

    @Override
    public String toString() {
        return "CsvMerchant{" +
                "bannerId=" + bannerId +
                ", friendlyName='" + friendlyName + '\'' +
                '}';
    }
}
