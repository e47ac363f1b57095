package com.microblink;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

/**
 * Receipt Data object holding receipt and product data.
 * <p>This is the main container of data retrieved by the receipt scanner.
 */
@SuppressWarnings("unused")
public final class ScanResults implements Parcelable {

    /**
     * Used by Parcel to rebuild instances; it delegates to the Parcel constructor, so its read
     * order applies.
     */
    public static final Creator<ScanResults> CREATOR = new Creator<ScanResults>() {
        @Override
        public ScanResults createFromParcel(Parcel in) {
            return new ScanResults(in);
        }

        @Override
        public ScanResults[] newArray(int size) {
            // Entries of the returned array start out null, as the Parcelable contract expects.
            return new ScanResults[size];
        }
    };
    private StringType receiptDate;
    private StringType receiptTime;
    private Retailer retailerId;
    private String blinkReceiptId;
    private List<Product> products;
    private List<Coupon> coupons;
    private FloatType subtotal;
    private FloatType total;
    private FloatType taxes;
    private StringType storeNumber;
    private StringType merchantName;
    private StringType storeAddress;
    private StringType storeCity;
    private StringType storeState;
    private StringType storeZip;
    private StringType storeCountry;
    private StringType storePhone;
    private List<PaymentMethod> paymentMethods;
    private StringType cashierId;
    private StringType registerId;
    private StringType transactionId;
    private StringType taxId;
    private StringType mallName;
    private StringType last4Digits;
    private float ocrConfidence;
    private String merchantSource;
    private boolean foundBottomEdge;
    private boolean foundTopEdge;
    private String eReceiptOrderNumber;
    private String eReceiptShippingAddress;
    private String eReceiptRawHtml;
    private String eReceiptEmailProvider;
    private String eReceiptEmailId;
    private List<Shipment> shipments;
    private StringType longTransactionId;
    private boolean subtotalMatches;
    private boolean duplicate;
    private Date receiptDateTime;
    private List<String> duplicateBlinkReceiptIds;
    private StringType merchantMatchGuess;
    private int productsPendingLookup;
    private List<Promotion> qualifiedPromotions;
    private List<Promotion> unqualifiedPromotions;
    private Bundle extendedFields;
    private String purchaseType;
    private boolean loyaltyForBanner;
    private StringType channel;

    /**
     * Copies every builder field by reference. Lists, the Bundle and the Date are the same objects
     * the builder holds, so changing them after build() also changes this result.
     */
    public ScanResults(Builder builder) {
        receiptDate = builder.receiptDate;
        receiptTime = builder.receiptTime;
        merchantSource = builder.merchantSource;
        retailerId = builder.retailerId;
        products = builder.products;
        coupons = builder.coupons;
        total = builder.total;
        subtotal = builder.subtotal;
        taxes = builder.taxes;
        storeNumber = builder.storeNumber;
        merchantName = builder.merchantName;
        storeAddress = builder.storeAddress;
        storeCity = builder.storeCity;
        blinkReceiptId = builder.blinkReceiptId;
        storeState = builder.storeState;
        storeZip = builder.storeZip;
        storePhone = builder.storePhone;
        cashierId = builder.cashierId;
        transactionId = builder.transactionId;
        registerId = builder.registerId;
        paymentMethods = builder.paymentMethods;
        taxId = builder.taxId;
        mallName = builder.mallName;
        last4Digits = builder.last4Digits;
        ocrConfidence = builder.ocrConfidence;
        foundTopEdge = builder.foundTopEdge;
        foundBottomEdge = builder.foundBottomEdge;
        eReceiptOrderNumber = builder.eReceiptOrderNumber;
        shipments = builder.shipments;
        longTransactionId = builder.longTransactionId;
        subtotalMatches = builder.subtotalMatches;
        eReceiptRawHtml = builder.eReceiptRawHtml;
        eReceiptShippingAddress = builder.eReceiptShippingAddress;
        eReceiptEmailProvider = builder.eReceiptEmailProvider;
        eReceiptEmailId = builder.eReceiptEmailId;
        duplicate = builder.duplicate;
        storeCountry = builder.storeCountry;
        receiptDateTime = builder.receiptDateTime;
        duplicateBlinkReceiptIds = builder.duplicateBlinkReceiptIds;
        merchantMatchGuess = builder.merchantMatchGuess;
        productsPendingLookup = builder.productsPendingLookup;
        qualifiedPromotions = builder.qualifiedPromotions;
        unqualifiedPromotions = builder.unqualifiedPromotions;
        extendedFields = builder.extendedFields;
        purchaseType = builder.purchaseType;
        loyaltyForBanner = builder.loyaltyForBanner;
        channel = builder.channel;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no field
     * names, so adding, removing or reordering a field here without the same change in
     * writeToParcel shifts every later read onto the wrong bytes.
     */
    protected ScanResults(Parcel in) {
        receiptDate = in.readParcelable(StringType.class.getClassLoader());
        receiptTime = in.readParcelable(StringType.class.getClassLoader());
        retailerId = in.readParcelable(Retailer.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // list on the sending side stays null here rather than becoming empty.
        products = in.createTypedArrayList(Product.CREATOR);
        coupons = in.createTypedArrayList(Coupon.CREATOR);
        total = in.readParcelable(FloatType.class.getClassLoader());
        subtotal = in.readParcelable(FloatType.class.getClassLoader());
        taxes = in.readParcelable(FloatType.class.getClassLoader());
        storeNumber = in.readParcelable(StringType.class.getClassLoader());
        merchantName = in.readParcelable(StringType.class.getClassLoader());
        storeAddress = in.readParcelable(StringType.class.getClassLoader());
        storeCity = in.readParcelable(StringType.class.getClassLoader());
        // blinkReceiptId is a plain String rather than a StringType, so it is read with
        // readString, matching writeString in writeToParcel.
        blinkReceiptId = in.readString();
        storeState = in.readParcelable(StringType.class.getClassLoader());
        storeZip = in.readParcelable(StringType.class.getClassLoader());
        storePhone = in.readParcelable(StringType.class.getClassLoader());
        cashierId = in.readParcelable(StringType.class.getClassLoader());
        transactionId = in.readParcelable(StringType.class.getClassLoader());
        registerId = in.readParcelable(StringType.class.getClassLoader());
        paymentMethods = in.createTypedArrayList(PaymentMethod.CREATOR);
        taxId = in.readParcelable(StringType.class.getClassLoader());
        mallName = in.readParcelable(StringType.class.getClassLoader());
        // Read between mallName and merchantSource, matching writeFloat in writeToParcel.
        ocrConfidence = in.readFloat();
        merchantSource = in.readString();
        // Any non-zero byte reads as true.
        foundTopEdge = in.readByte() != 0x00;
        foundBottomEdge = in.readByte() != 0x00;
        eReceiptOrderNumber = in.readString();
        shipments = in.createTypedArrayList(Shipment.CREATOR);
        last4Digits = in.readParcelable(StringType.class.getClassLoader());
        longTransactionId = in.readParcelable(StringType.class.getClassLoader());
        subtotalMatches = in.readByte() != 0x00;
        eReceiptRawHtml = in.readString();
        eReceiptShippingAddress = in.readString();
        eReceiptEmailProvider = in.readString();
        eReceiptEmailId = in.readString();
        duplicate = in.readByte() != 0x00;
        storeCountry = in.readParcelable(StringType.class.getClassLoader());

        // A stored time of exactly -1 ms, one millisecond before the epoch, cannot be told apart
        // from "no date" and reads back as null. Any other value, including negative ones, is
        // restored as a Date.
        long dateTimeLong = in.readLong();
        if (dateTimeLong != -1) {
            receiptDateTime = new Date(dateTimeLong);
        }

        // Pairs with writeStringList; a null list is written and read back as null.
        duplicateBlinkReceiptIds = in.createStringArrayList();
        merchantMatchGuess = in.readParcelable(StringType.class.getClassLoader());
        // Read as a plain int, so it carries no null state; 0 means none pending or never set.
        productsPendingLookup = in.readInt();
        qualifiedPromotions = in.createTypedArrayList(Promotion.CREATOR);
        unqualifiedPromotions = in.createTypedArrayList(Promotion.CREATOR);
        // The Bundle is read with the Bundle class loader. Values placed in it that need another
        // loader may not unmarshal on the receiving side.
        extendedFields = in.readParcelable(Bundle.class.getClassLoader());
        purchaseType = in.readString();
        loyaltyForBanner = in.readByte() != 0x00;
        // channel is the last value written and read, so new fields go after it in both methods.
        channel = in.readParcelable(StringType.class.getClassLoader());
    }

    /**
     * Return a new builder for the ScanResults object.
     *
     * @return a newly created builder for the ScanResults object.
     */
    public static Builder newBuilder() {
        // Every call returns a fresh, empty builder.
        return new Builder();
    }

    /**
     * Blink application unique identifier of the receipt.
     *
     * @return unique Blinkreceipt identifier of the receipt.
     */
    @Nullable
    public String blinkReceiptId() {
        return blinkReceiptId;
    }

    /**
     * Returns the cashier identifier.
     *
     * @return cashier id {@link StringType} object
     */
    @Nullable
    public StringType cashierId() {
        return cashierId;
    }

    /**
     * Returns the channel of the scan result.
     *
     * @return <code>StringType</code> object or <code>null</code>
     */
    @Nullable
    public StringType channel() {
        return channel;
    }

    /**
     * Returns a list of the Coupon objects
     *
     * @return {@link Coupon} objects
     */
    @Nullable
    public List<Coupon> coupons() {
        // Null unless the builder was given a list.
        return coupons;
    }

    /**
     * Returns 0, so no file descriptors are reported for this object, even though the
     * extendedFields Bundle is written too.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns duplicate flag.
     */
    public boolean duplicate() {
        // False both when the builder set false and when the flag was never set.
        return duplicate;
    }

    /**
     * Returns the duplicate blink receipt ids.
     */
    @Nullable
    public List<String> duplicateBlinkReceiptIds() {
        // Null unless set on the builder; an empty list stays empty across parceling.
        return duplicateBlinkReceiptIds;
    }

    /**
     * Populated for E-Receipts only.
     *
     * @return the email id of this E-Receipt
     */
    @Nullable
    public String eReceiptEmailId() {
        return eReceiptEmailId;
    }

    /**
     * Populated for E-Receipts only.
     *
     * @return the email provider which processed this E-Receipt
     */
    @Nullable
    public String eReceiptEmailProvider() {
        return eReceiptEmailProvider;
    }

    /**
     * Populated for E-Receipts only.
     *
     * @return the order number of the E-Receipt
     */
    @Nullable
    public String eReceiptOrderNumber() {
        return eReceiptOrderNumber;
    }

    /**
     * Populated for E-Receipts only.
     *
     * @return the raw html of the E-Receipt
     */
    @Nullable
    public String eReceiptRawHtml() {
        return eReceiptRawHtml;
    }

    /**
     * Populated for E-Receipts only.
     *
     * @return the shipping address of the E-Receipt
     */
    @Nullable
    public String eReceiptShippingAddress() {
        return eReceiptShippingAddress;
    }

    /**
     * Two results are equal when retailerId and blinkReceiptId agree; every other field, including
     * products and totals, is ignored. Two scans that differ only in their contents therefore
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ScanResults.class != o.getClass()) return false;

        ScanResults that = (ScanResults) o;

        // retailerId is compared with != on references, not with equals.
        if (retailerId != that.retailerId) return false;

        // Two null blinkReceiptIds count as equal.
        return blinkReceiptId != null ? blinkReceiptId.equals(that.blinkReceiptId) : that.blinkReceiptId == null;

    }

    /**
     * Returns extended fields.
     *
     * @return extended fields object
     */
    @Nullable
    public Bundle extendedFields() {
        // The same Bundle instance given to the builder; entries added later appear here too.
        return extendedFields;
    }

    /**
     * Returns flag showing if bottom edge was found during scanning.
     *
     * @return true if bottom edge was recognized, false otherwise
     * @see #foundTopEdge()
     */
    public boolean foundBottomEdge() {
        // False when never set on the builder, the same as "not found".
        return foundBottomEdge;
    }

    /**
     * Returns flag showing if top edge was found during scanning.
     *
     * @return true if top edge was recognized, false otherwise
     * @see #foundBottomEdge()
     */
    public boolean foundTopEdge() {
        // False when never set on the builder, the same as "not found".
        return foundTopEdge;
    }

    /**
     * Uses the same two fields as equals, so objects that compare equal get the same hash. Adding
     * a field to one method without the other breaks that rule for hash-based collections.
     */
    @Override
    public int hashCode() {
        // A null field contributes 0. With the usual 31 multiplier, null retailerId and null
        // blinkReceiptId give 0 * 31 + 0 = 0.
        int result = retailerId != null ? retailerId.hashCode() : 0;
        result = 31 * result + (blinkReceiptId != null ? blinkReceiptId.hashCode() : 0);
        return result;
    }

    /**
     * Returns the last four digits of the credit card.
     *
     * @return <code>StringType</code> object of the last four digits on the
     * credit card
     */
    @Nullable
    public StringType last4cc() {
        // Returns the field set by Builder.last4Digits; the getter and setter names differ.
        return last4Digits;
    }

    /**
     * Returns the long transaction identifier
     *
     * @return long transaction id {@link StringType} object
     */
    @Nullable
    public StringType longTransactionId() {
        return longTransactionId;
    }

    /**
     * Returns flag for receipts that are used for loyalty.
     */
    public boolean loyaltyForBanner() {
        // False when never set on the builder.
        return loyaltyForBanner;
    }

    /**
     * Returns the mall name where a store is located.
     *
     * @return <code>StringType</code> object of mall name where store is located
     * including confidence value
     */
    @Nullable
    public StringType mallName() {
        return mallName;
    }

    /**
     * Returns the merchant match guess.
     *
     * @return the merchant match guess {@link StringType} object or <code>null</code>
     */
    @Nullable
    public StringType merchantMatchGuess() {
        return merchantMatchGuess;
    }

    /**
     * Returns the merchant name
     *
     * @return <code>StringType</code> object of merchant name
     * including confidence value
     */
    @Nullable
    public StringType merchantName() {
        return merchantName;
    }

    /**
     * Returns the merchant source of the scan result.
     *
     * @return merchant source <code>String</code> object or <code>null</code>
     */
    @Nullable
    public String merchantSource() {
        return merchantSource;
    }

    /**
     * Returns the OCR confidence.
     */
    public float ocrConfidence() {
        // Defaults to 0 when the builder never set it, which cannot be told apart from a real
        // confidence of 0.
        return ocrConfidence;
    }

    /**
     * Returns the payment methods.
     *
     * @return The payment methods as a list of <code>PaymentMethod</code> objects
     * @see PaymentMethod
     */
    @Nullable
    public List<PaymentMethod> paymentMethods() {
        // Null unless the builder was given a list.
        return paymentMethods;
    }

    /**
     * Returns the products.
     *
     * @return a list of the product objects
     */
    @Nullable
    public List<Product> products() {
        // Null unless the builder was given a list. The list is the one passed to the builder, not
        // a copy.
        return products;
    }

    /**
     * How many unfinished UPC look-up requests the receipt had.
     *
     * @return number of unfinished UPC look-up requests.
     * @see #products()
     */
    public int productsPendingLookup() {
        // Copied from the builder and carried across parceling as an int; nothing here keeps it in
        // step with the size of products().
        return productsPendingLookup;
    }

    /**
     * Returns the Purchase Type.
     *
     * @return The Purchase Type as a <code>String</code>
     */
    @Nullable
    public String purchaseType() {
        return purchaseType;
    }

    /**
     * Returns qualified promotions.
     */
    @Nullable
    public List<Promotion> qualifiedPromotions() {
        // Parceled ahead of unqualifiedPromotions using the same Promotion CREATOR, so swapping
        // their order in one method but not the other mixes up the two lists.
        return qualifiedPromotions;
    }

    /**
     * Returns the receipt date
     *
     * @return <code>StringType</code> object of receipt date
     * including confidence value
     */
    @Nullable
    public StringType receiptDate() {
        return receiptDate;
    }

    /**
     * Returns the receipt Date-Time.
     */
    @Nullable
    public Date receiptDateTime() {
        // Null when no date was set, and also after parceling a date whose time value was -1 ms.
        return receiptDateTime;
    }

    /**
     * Returns the receipt time
     *
     * @return <code>StringType</code> object of receipt time
     * including confidence value
     */
    @Nullable
    public StringType receiptTime() {
        return receiptTime;
    }

    /**
     * Returns the Register ID value.
     *
     * @return Register ID of type <code>StringType</code>
     * or <code>null</code>
     */
    @Nullable
    public StringType registerId() {
        return registerId;
    }

    /**
     * Returns the retailer id.
     *
     * @return retailer id as {@link Retailer} object or <code>null</code>
     */
    public Retailer retailerId() {
        // No @Nullable mark here, but the builder leaves it null unless retailerId(...) was
        // called, and parceling keeps a null as null.
        return retailerId;
    }

    /**
     * Returns the shipments.
     *
     * @return shipments {@link Shipment} objects or <code>null</code>
     */
    @Nullable
    public List<Shipment> shipments() {
        // Null unless the builder was given a list.
        return shipments;
    }

    /**
     * Returns the store address.
     *
     * @return <code>StringType</code> object of the store address
     * including confidence value
     */
    @Nullable
    public StringType storeAddress() {
        return storeAddress;
    }

    /**
     * Returns the store city.
     *
     * @return <code>StringType</code> object of the store city
     * including confidence value
     */
    @Nullable
    public StringType storeCity() {
        return storeCity;
    }

    /**
     * Returns the store country.
     */
    @Nullable
    public StringType storeCountry() {
        return storeCountry;
    }

    /**
     * Returns the store number.
     *
     * @return <code>StringType</code> object of the store number
     * including confidence value
     */
    @Nullable
    public StringType storeNumber() {
        return storeNumber;
    }

    /**
     * Returns the store phone number.
     *
     * @return <code>StringType</code> object of the store phone number
     * including confidence value
     */
    @Nullable
    public StringType storePhone() {
        return storePhone;
    }

    /**
     * Returns the store state.
     *
     * @return <code>StringType</code> object of the store state
     * including confidence value
     */
    @Nullable
    public StringType storeState() {
        return storeState;
    }

    /**
     * Returns the store zip code.
     *
     * @return <code>StringType</code> object of the zip code
     * including confidence value
     */
    @Nullable
    public StringType storeZip() {
        return storeZip;
    }

    /**
     * Returns the subtotal paid value.
     *
     * @return Subtotal of type <code>FloatType</code>
     * or <code>null</code>
     */
    @Nullable
    public FloatType subtotal() {
        return subtotal;
    }

    /**
     * Returns flag indicating whether the individual taxes and fees match the recognized subtotal
     *
     * @return <code>true</code> if taxes and fees match, otherwise <code>false</code>
     */
    public boolean subtotalMatches() {
        // False when never set on the builder.
        return subtotalMatches;
    }

    /**
     * Returns the tax ID value.
     *
     * @return tax id <code>StringType</code> object or <code>null</code>
     */
    @Nullable
    public StringType taxId() {
        return taxId;
    }

    /**
     * Returns the total taxes paid value.
     *
     * @return total taxes of type <code>FloatType</code>
     * or <code>null</code>
     */
    @Nullable
    public FloatType taxes() {
        return taxes;
    }

    /**
     * Includes every field, among them eReceiptRawHtml, the payment methods and last4Digits, so
     * the text can be long and holds all receipt data.
     */
    @Override
    public String toString() {
        return "ScanResults{" +
                "receiptDate=" + receiptDate +
                ", receiptTime=" + receiptTime +
                ", retailerId=" + retailerId +
                ", products=" + products +
                ", coupons=" + coupons +
                ", total=" + total +
                ", subtotal=" + subtotal +
                ", taxes=" + taxes +
                ", storeNumber=" + storeNumber +
                ", merchantName=" + merchantName +
                ", storeAddress=" + storeAddress +
                ", storeCity=" + storeCity +
                ", blinkReceiptId='" + blinkReceiptId + '\'' +
                ", storeState=" + storeState +
                ", storeZip=" + storeZip +
                ", storeCountry=" + storeCountry +
                ", storePhone=" + storePhone +
                ", cashierId=" + cashierId +
                ", transactionId=" + transactionId +
                ", registerId=" + registerId +
                ", paymentMethods=" + paymentMethods +
                ", taxId=" + taxId +
                ", mallName=" + mallName +
                ", last4Digits=" + last4Digits +
                ", ocrConfidence=" + ocrConfidence +
                ", merchantSource='" + merchantSource + '\'' +
                ", foundTopEdge=" + foundTopEdge +
                ", foundBottomEdge=" + foundBottomEdge +
                ", eReceiptOrderNumber='" + eReceiptOrderNumber + '\'' +
                ", eReceiptRawHtml='" + eReceiptRawHtml + '\'' +
                ", eReceiptShippingAddress='" + eReceiptShippingAddress + '\'' +
                ", shipments=" + shipments +
                ", longTransactionId=" + longTransactionId +
                ", subtotalMatches=" + subtotalMatches +
                ", eReceiptEmailProvider='" + eReceiptEmailProvider + '\'' +
                ", eReceiptEmailId='" + eReceiptEmailId + '\'' +
                ", duplicate=" + duplicate +
                ", receiptDateTime=" + receiptDateTime +
                ", duplicateBlinkReceiptIds=" + duplicateBlinkReceiptIds +
                ", merchantMatchGuess=" + merchantMatchGuess +
                ", productsPendingLookup=" + productsPendingLookup +
                ", qualifiedPromotions=" + qualifiedPromotions +
                ", unqualifiedPromotions=" + unqualifiedPromotions +
                ", extendedFields=" + extendedFields +
                ", purchaseType='" + purchaseType + '\'' +
                ", loyaltyForBanner=" + loyaltyForBanner +
                ", channel=" + channel +
                '}';
    }

    /**
     * Returns the total paid value.
     *
     * @return Total of type <code>FloatType</code>
     * or <code>null</code>
     */
    @Nullable
    public FloatType total() {
        return total;
    }

    /**
     * Returns the Transaction ID value.
     *
     * @return TransactionID of type <code>StringType</code>
     * or <code>null</code>
     */
    @Nullable
    public StringType transactionId() {
        return transactionId;
    }

    /**
     * Returns unqualified promotions.
     */
    @Nullable
    public List<Promotion> unqualifiedPromotions() {
        // Read back right after qualifiedPromotions.
        return unqualifiedPromotions;
    }

    /**
     * Write order is the wire format and must match the Parcel constructor one-for-one. New fields
     * are safest appended at the end of both methods, as channel is, so the earlier offsets stay
     * put.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(receiptDate, flags);
        dest.writeParcelable(receiptTime, flags);
        dest.writeParcelable(retailerId, flags);
        dest.writeTypedList(products);
        dest.writeTypedList(coupons);
        dest.writeParcelable(total, flags);
        dest.writeParcelable(subtotal, flags);
        dest.writeParcelable(taxes, flags);
        dest.writeParcelable(storeNumber, flags);
        dest.writeParcelable(merchantName, flags);
        dest.writeParcelable(storeAddress, flags);
        dest.writeParcelable(storeCity, flags);
        dest.writeString(blinkReceiptId);
        dest.writeParcelable(storeState, flags);
        dest.writeParcelable(storeZip, flags);
        dest.writeParcelable(storePhone, flags);
        dest.writeParcelable(cashierId, flags);
        dest.writeParcelable(transactionId, flags);
        dest.writeParcelable(registerId, flags);
        dest.writeTypedList(paymentMethods);
        dest.writeParcelable(taxId, flags);
        dest.writeParcelable(mallName, flags);
        dest.writeFloat(ocrConfidence);
        dest.writeString(merchantSource);
        // Booleans travel as one byte, 0x01 for true and 0x00 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (foundTopEdge ? 0x01 : 0x00));
        dest.writeByte((byte) (foundBottomEdge ? 0x01 : 0x00));
        dest.writeString(eReceiptOrderNumber);
        dest.writeTypedList(shipments);
        dest.writeParcelable(last4Digits, flags);
        dest.writeParcelable(longTransactionId, flags);
        dest.writeByte((byte) (subtotalMatches ? 0x01 : 0x00));
        dest.writeString(eReceiptRawHtml);
        dest.writeString(eReceiptShippingAddress);
        dest.writeString(eReceiptEmailProvider);
        dest.writeString(eReceiptEmailId);
        dest.writeByte((byte) (duplicate ? 0x01 : 0x00));
        dest.writeParcelable(storeCountry, flags);
        // A null receiptDateTime is written as -1 so that a long is always present and the reader
        // stays in step. The constructor turns -1 back into null.
        dest.writeLong(receiptDateTime != null ? receiptDateTime.getTime() : -1);
        dest.writeStringList(duplicateBlinkReceiptIds);
        dest.writeParcelable(merchantMatchGuess, flags);
        dest.writeInt(productsPendingLookup);
        dest.writeTypedList(qualifiedPromotions);
        dest.writeTypedList(unqualifiedPromotions);
        // Writing a Bundle holding values that cannot be parceled fails here at write time.
        dest.writeParcelable(extendedFields, flags);
        dest.writeString(purchaseType);
        dest.writeByte((byte) (loyaltyForBanner ? 0x01 : 0x00));
        // Must stay in the same position as the read in the Parcel constructor.
        dest.writeParcelable(channel, flags);
    }

    /**
     * Fields never set keep Java defaults: null for objects, 0 for productsPendingLookup and
     * ocrConfidence, false for the flags. transactionId has no special default and is null unless
     * set.
     */
    public static final class Builder {
        private Retailer retailerId;
        private List<Product> products;
        private List<Coupon> coupons;
        private FloatType total;
        private FloatType subtotal;
        private FloatType taxes;
        private StringType storeNumber;
        private StringType merchantName;
        private StringType storeAddress;
        private StringType storeCity;
        private StringType storeState;
        private StringType storeZip;
        private StringType storePhone;
        private StringType cashierId;
        private StringType transactionId;
        private StringType registerId;
        private List<PaymentMethod> paymentMethods;
        private StringType taxId;
        private StringType mallName;
        private StringType last4Digits;
        private String blinkReceiptId;
        private float ocrConfidence;
        private String merchantSource;
        private StringType receiptDate;
        private StringType receiptTime;
        private StringType storeCountry;
        private boolean foundBottomEdge;
        private boolean foundTopEdge;
        private String eReceiptOrderNumber;
        private String eReceiptRawHtml;
        private String eReceiptEmailProvider;
        private String eReceiptShippingAddress;
        private String eReceiptEmailId;
        private List<Shipment> shipments;
        private StringType longTransactionId;
        private boolean subtotalMatches;
        private boolean duplicate;
        private Date receiptDateTime;
        private List<String> duplicateBlinkReceiptIds;
        private StringType merchantMatchGuess;
        private int productsPendingLookup;
        private List<Promotion> qualifiedPromotions;
        private List<Promotion> unqualifiedPromotions;
        private Bundle extendedFields;
        private String purchaseType;
        private boolean loyaltyForBanner;
        private StringType channel;

        /**
         * Sets the blink receipt id.
         *
         * @param blinkReceiptId the blinkReceipt id
         * @return this <code>Builder</code> instance
         */
        public Builder blinkReceiptId(String blinkReceiptId) {
            // Together with retailerId, this is the only value that takes part in equals and
            // hashCode.
            this.blinkReceiptId = blinkReceiptId;
            return this;
        }

        /**
         * Finishes the creation of <code>ScanResults</code> using
         * the previously set parameters.
         *
         * @return ScanResults object with data
         * @see ScanResults
         */
        public ScanResults build() {
            // Each call makes a new ScanResults from the current builder state. Results built from
            // one builder share its list and Bundle references.
            return new ScanResults(this);
        }

        /**
         * Sets the cashier id.
         *
         * @param cashierId the cashier id
         * @return this <code>Builder</code> instance
         */
        public Builder cashierId(StringType cashierId) {
            this.cashierId = cashierId;
            return this;
        }

        /**
         * Sets the channel.
         *
         * @param channel the channel
         * @return this <code>Builder</code> instance
         */
        public Builder channel(StringType channel) {
            // Stored as given; it is the last field in the parcel layout.
            this.channel = channel;
            return this;
        }

        /**
         * Sets the coupons.
         *
         * @param coupons the coupons
         * @return this <code>Builder</code> instance
         */
        public Builder coupons(List<Coupon> coupons) {
            // The list is kept by reference, not copied.
            this.coupons = coupons;
            return this;
        }

        /**
         * Sets the duplicate flag.
         *
         * @param duplicate the duplicate flag
         * @return this <code>Builder</code> instance
         */
        public Builder duplicate(boolean duplicate) {
            // Stored as given; it is not derived from duplicateBlinkReceiptIds.
            this.duplicate = duplicate;
            return this;
        }

        /**
         * Sets the duplicate blink receipt ids.
         *
         * @param duplicateBlinkReceiptIds the duplicate blink receipt ids
         * @return this <code>Builder</code> instance
         */
        public Builder duplicateBlinkReceiptIds(List<String> duplicateBlinkReceiptIds) {
            // The list is kept by reference, not copied.
            this.duplicateBlinkReceiptIds = duplicateBlinkReceiptIds;
            return this;
        }

        /**
         * Sets the e receipt email id.
         *
         * @param eReceiptEmailId the e receipt email id
         * @return this <code>Builder</code> instance
         */
        public Builder eReceiptEmailId(String eReceiptEmailId) {
            this.eReceiptEmailId = eReceiptEmailId;
            return this;
        }

        /**
         * Sets the e receipt email provider.
         *
         * @param eReceiptEmailProvider the e receipt email provider
         * @return this <code>Builder</code> instance
         */
        public Builder eReceiptEmailProvider(String eReceiptEmailProvider) {
            this.eReceiptEmailProvider = eReceiptEmailProvider;
            return this;
        }

        /**
         * Sets the e receipt order number.
         *
         * @param eReceiptOrderNumber the e receipt order number
         * @return this <code>Builder</code> instance
         */
        public Builder eReceiptOrderNumber(String eReceiptOrderNumber) {
            this.eReceiptOrderNumber = eReceiptOrderNumber;
            return this;
        }

        /**
         * Sets the e receipt raw html.
         *
         * @param eReceiptRawHtml the e receipt raw html
         * @return this <code>Builder</code> instance
         */
        public Builder eReceiptRawHtml(String eReceiptRawHtml) {
            // Raw HTML can be large, and it is written whole into the parcel, which has a size
            // limit when sent across processes.
            this.eReceiptRawHtml = eReceiptRawHtml;
            return this;
        }

        /**
         * Sets the e receipt shipping address.
         *
         * @param eReceiptShippingAddress the e receipt shipping address
         * @return this <code>Builder</code> instance
         */
        public Builder eReceiptShippingAddress(String eReceiptShippingAddress) {
            // Plain String, stored as given.
            this.eReceiptShippingAddress = eReceiptShippingAddress;
            return this;
        }

        /**
         * @param extendedFields extra fields
         * @return this <code>Builder</code> instance
         */
        public Builder extendedFields(Bundle extendedFields) {
            // The Bundle is kept by reference, not copied.
            this.extendedFields = extendedFields;
            return this;
        }

        /**
         * @param foundBottomEdge if bottom was found.
         * @return this <code>Builder</code> instance
         */
        public Builder foundBottomEdge(boolean foundBottomEdge) {
            this.foundBottomEdge = foundBottomEdge;
            return this;
        }

        /**
         * @param foundTopEdge indicates whether top edge was found
         * @return this <code>Builder</code> instance
         */
        public Builder foundTopEdge(boolean foundTopEdge) {
            this.foundTopEdge = foundTopEdge;
            return this;
        }

        /**
         * Sets the last 4 digits of credit card.
         *
         * @param last4Digits the last four digits on the credit card
         * @return this <code>Builder</code> instance
         */
        public Builder last4Digits(StringType last4Digits) {
            // Stored in the last4Digits field, which ScanResults exposes through last4cc().
            this.last4Digits = last4Digits;
            return this;
        }

        /**
         * Sets the long transaction identifier
         *
         * @param longTransactionId the long transaction id {@link StringType} object
         * @return this <code>Builder</code> instance
         */
        public Builder longTransactionId(StringType longTransactionId) {
            // Separate from transactionId; each is stored and parceled on its own.
            this.longTransactionId = longTransactionId;
            return this;
        }

        /**
         * @param loyaltyForBanner the flag for receipts that are used for loyalty
         * @return this <code>Builder</code> instance
         * @see ScanResults#loyaltyForBanner()
         */
        public Builder loyaltyForBanner(boolean loyaltyForBanner) {
            // Stored as given.
            this.loyaltyForBanner = loyaltyForBanner;
            return this;
        }

        /**
         * Sets the mall name.
         *
         * @param mallName name of the mall where the store is located
         * @return this <code>Builder</code> instance
         */
        public Builder mallName(StringType mallName) {
            // Stored as given.
            this.mallName = mallName;
            return this;
        }

        /**
         * @param merchantMatchGuess the best merchant match guess
         * @return this <code>Builder</code> instance
         */
        public Builder merchantMatchGuess(StringType merchantMatchGuess) {
            // Kept apart from merchantName; both are stored and parceled independently.
            this.merchantMatchGuess = merchantMatchGuess;
            return this;
        }

        /**
         * Sets the merchant name.
         *
         * @param merchantName name of the merchant
         * @return this <code>Builder</code> instance
         */
        public Builder merchantName(StringType merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        /**
         * @param merchantSource the merchant source
         * @return this <code>Builder</code> instance
         */
        public Builder merchantSource(String merchantSource) {
            // Plain String, parceled with writeString, unlike the StringType merchant fields.
            this.merchantSource = merchantSource;
            return this;
        }

        /**
         * Sets the overall OCR confidence of the scan.
         *
         * @param ocrConfidence the ocr confidence
         * @return this <code>Builder</code> instance
         */
        public Builder ocrConfidence(float ocrConfidence) {
            // Stored as given with no range check, and parceled as a float.
            this.ocrConfidence = ocrConfidence;
            return this;
        }

        /**
         * Sets the payment methods.
         *
         * @param paymentMethods list of payment methods
         * @return this <code>Builder</code> instance
         * @see PaymentMethod
         */
        public Builder paymentMethods(List<PaymentMethod> paymentMethods) {
            // The list is kept by reference, not copied.
            this.paymentMethods = paymentMethods;
            return this;
        }

        /**
         * Sets the products.
         *
         * @param products the product objects
         * @return this <code>Builder</code> instance
         */
        public Builder products(List<Product> products) {
            // The list is kept by reference; later changes to it reach any ScanResults already
            // built.
            this.products = products;
            return this;
        }

        /**
         * @param productsPendingLookup number of unfinished UPC look-up requests
         * @return this <code>Builder</code> instance
         * @see ScanResults#productsPendingLookup()
         */
        public Builder productsPendingLookup(int productsPendingLookup) {
            // Stored as given; no range check, so negative values pass through.
            this.productsPendingLookup = productsPendingLookup;
            return this;
        }

        /**
         * @param purchaseType the purchase type
         * @return this <code>Builder</code> instance
         */
        public Builder purchaseType(String purchaseType) {
            // Plain String, parceled with writeString.
            this.purchaseType = purchaseType;
            return this;
        }

        /**
         * @param qualifiedPromotions the qualified promotions
         * @return this <code>Builder</code> instance
         */
        public Builder qualifiedPromotions(List<Promotion> qualifiedPromotions) {
            // The list is kept by reference, not copied.
            this.qualifiedPromotions = qualifiedPromotions;
            return this;
        }

        /**
         * Sets the receipt date.
         *
         * @param receiptDate the date on the receipt
         * @return this <code>Builder</code> instance
         */
        public Builder receiptDate(StringType receiptDate) {
            this.receiptDate = receiptDate;
            return this;
        }

        /**
         * Sets the receipt date and time.
         *
         * @param receiptDateTime the date-time on the receipt
         * @return this <code>Builder</code> instance
         */
        public Builder receiptDateTime(Date receiptDateTime) {
            // The Date is kept by reference. It is mutable, so changing it later also changes any
            // ScanResults built from this builder.
            this.receiptDateTime = receiptDateTime;
            return this;
        }

        /**
         * Sets the receipt time.
         *
         * @param receiptTime the time on the receipt
         * @return this <code>Builder</code> instance
         */
        public Builder receiptTime(StringType receiptTime) {
            this.receiptTime = receiptTime;
            return this;
        }

        /**
         * Sets the register id.
         *
         * @param registerId the register id
         * @return this <code>Builder</code> instance
         */
        public Builder registerId(StringType registerId) {
            this.registerId = registerId;
            return this;
        }

        /**
         * @param retailerId the retailer id
         * @return this <code>Builder</code> instance
         */
        public Builder retailerId(Retailer retailerId) {
            // Together with blinkReceiptId, this is the only value that takes part in equals and
            // hashCode.
            this.retailerId = retailerId;
            return this;
        }

        /**
         * @param shipments the shipments
         * @return this <code>Builder</code> instance
         */
        public Builder shipments(List<Shipment> shipments) {
            // The list is kept by reference, not copied.
            this.shipments = shipments;
            return this;
        }

        /**
         * Sets the address of the store that handled the transaction.
         *
         * @param storeAddress address of the store
         * @return this <code>Builder</code> instance
         */
        public Builder storeAddress(StringType storeAddress) {
            this.storeAddress = storeAddress;
            return this;
        }

        /**
         * Sets the city where the store that handled the transaction is located.
         *
         * @param storeCity city where the store is located
         * @return this <code>Builder</code> instance
         */
        public Builder storeCity(StringType storeCity) {
            this.storeCity = storeCity;
            return this;
        }

        /**
         * @param storeCountry the store country
         * @return this <code>Builder</code> instance
         */
        public Builder storeCountry(StringType storeCountry) {
            this.storeCountry = storeCountry;
            return this;
        }

        /**
         * Sets the number of the store that handled the transaction.
         *
         * @param storeNumber number of the store
         * @return this <code>Builder</code> instance
         */
        public Builder storeNumber(StringType storeNumber) {
            this.storeNumber = storeNumber;
            return this;
        }

        /**
         * Sets the phone number of the store that handled the transaction.
         *
         * @param storePhone phone number of the store
         * @return this <code>Builder</code> instance
         */
        public Builder storePhone(StringType storePhone) {
            this.storePhone = storePhone;
            return this;
        }

        /**
         * Sets the state where the store that handled the transaction is located.
         *
         * @param storeState state where the store is located
         * @return this <code>Builder</code> instance
         */
        public Builder storeState(StringType storeState) {
            this.storeState = storeState;
            return this;
        }

        /**
         * Sets the ZIP code of the store that handled the transaction.
         *
         * @param storeZip the store zip code
         * @return this <code>Builder</code> instance
         */
        public Builder storeZip(StringType storeZip) {
            this.storeZip = storeZip;
            return this;
        }

        /**
         * Sets the subtotal paid value.
         *
         * @param subtotal subtotal of type {@link FloatType}
         * @return this <code>Builder</code> instance
         */
        public Builder subTotal(FloatType subtotal) {
            // The setter is named subTotal while the field and the ScanResults getter are
            // subtotal.
            this.subtotal = subtotal;
            return this;
        }

        /**
         * @param subtotalMatches the flag for matching taxes and fees
         * @return this <code>Builder</code> instance
         */
        public Builder subtotalMatches(boolean subtotalMatches) {
            // Stored as given; the builder does not compare subtotal with taxes itself.
            this.subtotalMatches = subtotalMatches;
            return this;
        }

        /**
         * Sets the tax ID value.
         *
         * @param taxId the tax ID value
         * @return this <code>Builder</code> instance
         */
        public Builder taxId(StringType taxId) {
            this.taxId = taxId;
            return this;
        }

        /**
         * Sets the total taxes paid.
         *
         * @param taxes total taxes of type {@link FloatType}
         * @return this <code>Builder</code> instance
         */
        public Builder taxes(FloatType taxes) {
            this.taxes = taxes;
            return this;
        }

        /**
         * Lists the builder's current values; fields not yet set print as null, 0 or false.
         */
        @Override
        public String toString() {
            return "Builder{" +
                    "retailerId=" + retailerId +
                    ", products=" + products +
                    ", coupons=" + coupons +
                    ", total=" + total +
                    ", subtotal=" + subtotal +
                    ", taxes=" + taxes +
                    ", storeNumber=" + storeNumber +
                    ", merchantName=" + merchantName +
                    ", storeAddress=" + storeAddress +
                    ", storeCity=" + storeCity +
                    ", blinkReceiptId='" + blinkReceiptId + '\'' +
                    ", storeState=" + storeState +
                    ", storeZip=" + storeZip +
                    ", storePhone=" + storePhone +
                    ", cashierId=" + cashierId +
                    ", transactionId=" + transactionId +
                    ", registerId=" + registerId +
                    ", paymentMethods=" + paymentMethods +
                    ", taxId=" + taxId +
                    ", mallName=" + mallName +
                    ", last4Digits=" + last4Digits +
                    ", ocrConfidence=" + ocrConfidence +
                    ", merchantSource='" + merchantSource + '\'' +
                    ", receiptDate=" + receiptDate +
                    ", receiptTime=" + receiptTime +
                    ", storeCountry=" + storeCountry +
                    ", foundBottomEdge=" + foundBottomEdge +
                    ", foundTopEdge=" + foundTopEdge +
                    ", eReceiptOrderNumber='" + eReceiptOrderNumber + '\'' +
                    ", eReceiptRawHtml='" + eReceiptRawHtml + '\'' +
                    ", eReceiptEmailProvider='" + eReceiptEmailProvider + '\'' +
                    ", eReceiptShippingAddress='" + eReceiptShippingAddress + '\'' +
                    ", eReceiptEmailId='" + eReceiptEmailId + '\'' +
                    ", shipments=" + shipments +
                    ", longTransactionId=" + longTransactionId +
                    ", subtotalMatches=" + subtotalMatches +
                    ", duplicate=" + duplicate +
                    ", receiptDateTime=" + receiptDateTime +
                    ", duplicateBlinkReceiptIds=" + duplicateBlinkReceiptIds +
                    ", merchantMatchGuess=" + merchantMatchGuess +
                    ", productsPendingLookup=" + productsPendingLookup +
                    ", qualifiedPromotions=" + qualifiedPromotions +
                    ", unqualifiedPromotions=" + unqualifiedPromotions +
                    ", extendedFields=" + extendedFields +
                    ", purchaseType='" + purchaseType + '\'' +
                    ", loyaltyForBanner=" + loyaltyForBanner +
                    ", channel=" + channel +
                    '}';
        }

        /**
         * Sets the total paid value.
         *
         * @param total total of type {@link FloatType}
         * @return this <code>Builder</code> instance
         */
        public Builder total(FloatType total) {
            // Separate from subtotal and taxes; the builder does not check that the three agree.
            this.total = total;
            return this;
        }

        /**
         * Sets the transaction identifier
         *
         * @param transactionId the transaction id {@link StringType} object
         * @return this <code>Builder</code> instance
         */
        public Builder transactionId(StringType transactionId) {
            // Separate from longTransactionId.
            this.transactionId = transactionId;
            return this;
        }

        /**
         * @param unQualifiedPromotions the unQualified promotions
         * @return this <code>Builder</code> instance
         */
        public Builder unQualifiedPromotions(List<Promotion> unQualifiedPromotions) {
            // The setter is named unQualifiedPromotions while the field and getter are
            // unqualifiedPromotions.
            this.unqualifiedPromotions = unQualifiedPromotions;
            return this;
        }
    }

}
