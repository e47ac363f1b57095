/*
 * Carries the settings for one scan: retailer, search targets, country code, merchant, frame and
 * edge-detection configuration, promotion slugs and several flags. A Builder collects the values
 * and build() passes itself to the private constructor, which takes over each field, including the
 * same list objects. Several accessors derive effective behaviour by combining a stored value with
 * ReceiptSdk's debug or on-device OCR switch. Two accessors store defaults back into fields on
 * first read, so reading an instance can change what writeToParcel later writes.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Options used to configure scanning, including retailer, country code and search targets.
 */
public final class ScanOptions implements Parcelable {

    public static final Creator<ScanOptions> CREATOR = new Creator<ScanOptions>() {
        @Override
        public ScanOptions createFromParcel( Parcel in ) {
            return new ScanOptions( in );
        }

        @Override
        public ScanOptions[] newArray( int size ) {
            return new ScanOptions[size];
        }
    };

    /**
     * Same as calling the Builder constructor directly, which also installs default merchant and
     * edge-detection configurations.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong bytes.
     */
    protected ScanOptions( Parcel in ) {
        retailer = in.readParcelable( Retailer.class.getClassLoader() );
        searchTargets = in.createTypedArrayList( Product.CREATOR );
        countryCode = in.readString();
        merchantConfiguration = in.readParcelable( MerchantConfiguration.class.getClassLoader() );
        frameCharacteristics = in.readParcelable( FrameCharacteristics.class.getClassLoader() );
        edgeDetectionConfiguration = in.readParcelable( EdgeDetectionConfiguration.class.getClassLoader() );
        // Each flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        logoDetection = in.readByte() != 0;
        detectDuplicates = in.readByte() != 0;
        returnVoidedProducts = in.readByte() != 0;
        validatePromotions = in.readByte() != 0;
        promotionSlugs = in.createTypedArrayList( Slug.CREATOR );
        sensitive = in.readByte() != 0;
    }

    private final Retailer retailer;
    private final List<Product> searchTargets;
    /**
     * Not final because countryCode() replaces a null value with an empty string on first read.
     */
    private String countryCode;

    private boolean logoDetection;
    private EdgeDetectionConfiguration edgeDetectionConfiguration;
    private MerchantConfiguration merchantConfiguration;
    private FrameCharacteristics frameCharacteristics;
    private boolean detectDuplicates;
    private boolean returnVoidedProducts;
    private boolean validatePromotions;
    private boolean sensitive;
    private List<Slug> promotionSlugs;

    /**
     * Takes over each builder field as is, so frameCharacteristics may still be null here and is
     * only filled in by frameCharacteristics().
     */
    private ScanOptions( Builder builder ) {
        this.retailer = builder.retailer;
        this.searchTargets = builder.searchTargets;
        this.countryCode = builder.countryCode;
        this.merchantConfiguration = builder.merchantConfiguration;
        this.frameCharacteristics = builder.frameCharacteristics;
        this.edgeDetectionConfiguration = builder.edgeDetectionConfiguration;
        this.logoDetection = builder.logoDetection;
        this.detectDuplicates = builder.detectDuplicates;
        this.returnVoidedProducts = builder.returnVoidedProducts;
        this.validatePromotions = builder.validatePromotions;
        this.promotionSlugs = builder.promotionSlugs;
        this.sensitive = builder.sensitive;
    }

    /**
     * The first vararg is the fallback and any further ones are ignored; a known retailer's own
     * banner id always wins. With TARGET, bannerId(5) gives 1; with UNKNOWN or a null retailer,
     * bannerId(5) gives 5 and bannerId() gives UNKNOWN's banner id, 0.
     */
    public int bannerId(int... backupRetailer) {
        int bannerId = backupRetailer.length > 0 ? backupRetailer[0] : Retailer.UNKNOWN.bannerId();
        if ( retailer != null && retailer != Retailer.UNKNOWN )
            bannerId = retailer.bannerId();
        return bannerId;
    }

    public Retailer retailer() {
        return retailer;
    }

    public List<Product> searchTargets() {
        return searchTargets;
    }

    /**
     * Replaces a null country code with an empty string and stores it, so callers never get null
     * and a later writeToParcel writes the empty string instead of null.
     */
    public String countryCode() {
        if ( null == countryCode || countryCode.isEmpty() )
            countryCode = "";

        return countryCode;
    }

    public MerchantConfiguration merchantConfiguration() {
        return merchantConfiguration;
    }

    /**
     * Lazily builds a default FrameCharacteristics from its builder when none was given and keeps
     * it, so storeFrames() and externalStorage() can read it without a null check.
     */
    public FrameCharacteristics frameCharacteristics() {
        if (frameCharacteristics == null) {
            frameCharacteristics = FrameCharacteristics.newBuilder().build();
        }
        return frameCharacteristics;
    }

    public EdgeDetectionConfiguration edgeDetectionConfiguration() {
        return edgeDetectionConfiguration;
    }

    public boolean storeFrames() {
        final FrameCharacteristics frameCharacteristics = frameCharacteristics();
        // Debug mode forces frame storage on whatever the frame characteristics say.
        return ReceiptSdk.debug() || frameCharacteristics.storeFrames();
    }

    public boolean externalStorage() {
        return frameCharacteristics().externalStorage();
    }

    public boolean detectDuplicates() {
        return detectDuplicates;
    }

    public boolean detectLogo() {
        // True only when on-device OCR is available, logo detection was requested and the retailer
        // is exactly UNKNOWN; a null retailer, or any known retailer, turns it off.
        return ReceiptSdk.onDeviceOcr() && (logoDetection && retailer == Retailer.UNKNOWN);
    }

    public boolean detectEdges() {
        // The Builder supplies an EdgeDetectionConfiguration by default, so with on-device OCR
        // this is true unless the configuration was explicitly set to null.
        return ReceiptSdk.onDeviceOcr() && (edgeDetectionConfiguration() != null);
    }

    public boolean returnVoidedProducts() {
        return returnVoidedProducts;
    }

    public boolean validatePromotions() {
        return validatePromotions;
    }

    public List<Slug> promotionSlugs() {
        return promotionSlugs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The write order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeParcelable( retailer, flags );
        dest.writeTypedList( searchTargets );
        dest.writeString( countryCode );
        dest.writeParcelable( merchantConfiguration, flags );
        dest.writeParcelable( frameCharacteristics, flags );
        dest.writeParcelable( edgeDetectionConfiguration, flags );
        dest.writeByte( (byte) (logoDetection ? 1 : 0) );
        dest.writeByte( (byte) (detectDuplicates ? 1 : 0) );
        dest.writeByte( (byte) (returnVoidedProducts ? 1 : 0) );
        dest.writeByte( (byte) (validatePromotions ? 1 : 0) );
        dest.writeTypedList( promotionSlugs );
        // Sensitive is written last, after the promotion slugs, and must be read last as well.
        dest.writeByte( (byte) (sensitive ? 1 : 0) );
    }

    @Override
    public String toString() {
        return "ScanOptions{" +
                "retailer=" + retailer +
                ", searchTargets=" + searchTargets +
                ", countryCode='" + countryCode + '\'' +
                ", merchantConfiguration=" + merchantConfiguration +
                ", frameCharacteristics=" + frameCharacteristics +
                ", edgeDetectionConfiguration=" + edgeDetectionConfiguration +
                ", logoDetection=" + logoDetection +
                ", detectDuplicates=" + detectDuplicates +
                ", returnVoidedProducts=" + returnVoidedProducts +
                ", validatePromotions=" + validatePromotions +
                ", sensitive=" + sensitive +
                ", promotionSlugs=" + promotionSlugs +
                '}';
    }

    public boolean sensitive() {
        return sensitive;
    }


    /**
     * Collects options through chained setters that each return this; unset flags stay false and
     * unset lists, retailer, country code and frame characteristics stay null.
     */
    public static class Builder {

        private Retailer retailer;
        private List<Product> searchTargets;
        private String countryCode;
        private boolean logoDetection;
        private boolean detectDuplicates;
        private boolean returnVoidedProducts;
        private boolean validatePromotions;
        private boolean sensitive;
        private List<Slug> promotionSlugs;
        private EdgeDetectionConfiguration edgeDetectionConfiguration;
        private MerchantConfiguration merchantConfiguration;
        private FrameCharacteristics frameCharacteristics;

        /**
         * Defaults both configurations to fresh instances, which is why detectEdges() can be true
         * without the caller setting an edge-detection configuration.
         */
        public Builder() {
            merchantConfiguration = new MerchantConfiguration();
            edgeDetectionConfiguration = new EdgeDetectionConfiguration();
        }

        public Builder retailer( Retailer retailer ) {
            this.retailer = retailer;
            return this;
        }

        public Builder searchTargets( List<Product> searchTargets ) {
            this.searchTargets = searchTargets;
            return this;
        }

        public Builder countryCode( String countryCode ) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder logoDetection( boolean logoDetection ) {
            this.logoDetection = logoDetection;
            return this;
        }

        public Builder merchantConfiguration( MerchantConfiguration merchantConfiguration ) {
            this.merchantConfiguration = merchantConfiguration;
            return this;
        }

        public Builder frameCharacteristics( FrameCharacteristics frameCharacteristics ) {
            this.frameCharacteristics = frameCharacteristics;
            return this;
        }

        public Builder edgeDetectionConfiguration( EdgeDetectionConfiguration edgeDetectionConfiguration ) {
            this.edgeDetectionConfiguration = edgeDetectionConfiguration;
            return this;
        }

        public Builder detectDuplicates( boolean detectDuplicates ) {
            this.detectDuplicates = detectDuplicates;
            return this;
        }

        public Builder returnVoidedProducts( boolean returnVoidedProducts ) {
            this.returnVoidedProducts = returnVoidedProducts;
            return this;
        }

        public Builder validatePromotions( boolean validatePromotions ) {
            this.validatePromotions = validatePromotions;
            return this;
        }

        public Builder promotionSlugs( List<Slug> promotionSlugs ) {
            this.promotionSlugs = promotionSlugs;
            return this;
        }

        public Builder sensitive( boolean sensitive ) {
            this.sensitive = sensitive;
            return this;
        }

        /**
         * Each call creates a new ScanOptions, but the list fields are shared with this builder
         * and with any other instance it built.
         */
        public ScanOptions build() {
            return new ScanOptions( this );
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "retailer=" + retailer +
                    ", searchTargets=" + searchTargets +
                    ", countryCode='" + countryCode + '\'' +
                    ", logoDetection=" + logoDetection +
                    ", edgeDetectionConfiguration=" + edgeDetectionConfiguration +
                    ", merchantConfiguration=" + merchantConfiguration +
                    ", frameCharacteristics=" + frameCharacteristics +
                    ", detectDuplicates=" + detectDuplicates +
                    ", returnVoidedProducts=" + returnVoidedProducts +
                    ", validatePromotions=" + validatePromotions +
                    ", promotionSlugs=" + promotionSlugs +
                    ", sensitive=" + sensitive +
                    '}';
        }
    }
}
