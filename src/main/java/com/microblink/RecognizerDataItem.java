package com.microblink;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A scanning item to be processed.
 */
public final class RecognizerDataItem {


    /**
     * An internal id for a retailer
     */
    private int retailerId;

    /**
     * True if OCR corrections should be run.
     */
    private boolean ocrCorrections = false;

    /**
     * True if Walmart extraction should be used
     */
    private boolean walmartOcr = false;

    /**
     * True if inverted OCR correction should be used.
     */
    private boolean invertedOcr = false;
    /**
     * The Image to process.
     */
    private Bitmap bitmap;

    /**
     * The country to be used in the parsing of this item.
     */
    private String countryCode;

    /**
     * The ID that represents the scan this item belongs to.
     */
    private String blinkReceiptId;

    /**
     * The frame number of this item.
     */
    private int frameIndex;

    /**
     * The ID of the banner associated with this data item.
     *
     * Defaults to the banner ID of {@link Retailer#UNKNOWN}.
     */
    private int bannerId = Retailer.UNKNOWN.bannerId();

    /**
     * Already parsed CSV.
     */
    private ArrayList<ArrayList<String>> csv;

    /**
     * Create a new recognizer data item for evaluation.
     *
     * @param bitmap bitmap to process
     */
    public RecognizerDataItem(Bitmap bitmap) {
        // All other fields keep their defaults until set through the chained setters.
        this.bitmap = bitmap;
    }

    /**
     * The getter method for {@link #countryCode}
     *
     * @return the country code
     */
    public String countryCode() {
        return countryCode;
    }

    /**
     * The setter method for {@link #countryCode}
     *
     * @param countryCode the country code to be used.
     */
    public RecognizerDataItem countryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    /**
     * The getter method for {@link #invertedOcr}
     *
     * @return the inverted OCR bool
     */
    public boolean invertedOcr() {
        return invertedOcr;
    }

    /**
     * The setter method for {@link #invertedOcr}
     *
     * @param inverted true to use inverted ocr
     */
    public RecognizerDataItem invertedOcr(boolean inverted) {
        this.invertedOcr = inverted;
        return this;
    }

    public boolean walmartOcr() {
        return walmartOcr;
    }

    public RecognizerDataItem walmartOcr(boolean walmartOcr) {
        this.walmartOcr = walmartOcr;
        return this;
    }

    /**
     * The getter method for {@link #ocrCorrections}
     *
     * @return the ocr corrections bool
     */
    boolean ocrCorrections() {
        return ocrCorrections;
    }

    /**
     * The setter method for {@link #ocrCorrections}
     *
     * @param ocrCorrections true to use ocr corrections.
     */
    public RecognizerDataItem ocrCorrections(boolean ocrCorrections) {
        this.ocrCorrections = ocrCorrections;
        return this;
    }

    /**
     * The image bitmap to process.
     *
     * @return the image to process
     */
    public Bitmap bitmap() {
        return bitmap;
    }

    /**
     * The setters return this so calls can be chained.
     */
    public RecognizerDataItem frameIndex(int index) {
        this.frameIndex = index;
        return this;
    }

    public int frameIndex() {
        return frameIndex;
    }

    public RecognizerDataItem blinkReceiptId(String receiptId) {
        this.blinkReceiptId = receiptId;
        return this;
    }

    /**
     * Gets the ID that uniquely represents a scan.
     *
     * @return ID that represents a scan.
     */
    public String blinkReceiptId() {
        return blinkReceiptId;
    }

    /**
     * The getter method for {@link #retailerId}
     *
     * @return the retailer id
     */
    public int retailerId() {
        return retailerId;
    }

    /**
     * The setter method for {@link #retailerId}
     *
     * @param id the id to be used
     */
    public RecognizerDataItem retailerId(int id) {
        this.retailerId = id;
        return this;
    }

    /**
     * The ID of the banner that is associated with this receipt. Banners represent parent retailers
     * of a given retailer.
     *
     * @param bannerId the ID of the parent banner of this item's retailer.
     * @return this
     */
    public RecognizerDataItem bannerId(int bannerId) {
        this.bannerId = bannerId;
        return this;
    }

    /**
     * The ID of the banner that is associated with this receipt. Banners represent parent retailers
     * of a given retailer.
     *
     * @return the ID of the parent banner of this item's retailer.
     */
    public int bannerId() {
        return bannerId;
    }

    /**
     * Sets an already parsed CSV.
     * @param csv parsed csv lines
     * @return this
     */
    public RecognizerDataItem csv(ArrayList<ArrayList<String>> csv) {
        this.csv = csv;
        return this;
    }

    /**
     * Gets the already parsed CSV.
     * @return parsed csv if provided
     */
    public ArrayList<ArrayList<String>> csv() {
        return csv;
    }

    @Override
    public String toString() {
        // The bitmap and csv use their own toString output, so the bitmap shows as an object
        // reference and not as pixel data.
        return "RecognizerDataItem{" +
                "retailerId=" + retailerId +
                ", ocrCorrections=" + ocrCorrections +
                ", walmartOcr=" + walmartOcr +
                ", invertedOcr=" + invertedOcr +
                ", bitmap=" + bitmap +
                ", countryCode='" + countryCode + '\'' +
                ", blinkReceiptId='" + blinkReceiptId + '\'' +
                ", frameIndex=" + frameIndex +
                ", bannerId=" + bannerId +
                ", csv=" + csv +
                '}';
    }
}
