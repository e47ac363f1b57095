/*
 * Carries the receipt fields used for a duplicate-receipt search. Instances are filled either by
 * the nested Builder or by Gson, which uses the snake_case names in the annotations. There are
 * getters but no setters, so a built instance only changes through its shared Date.
 * DuplicateSearchServiceImpl reads these getters to build its request map instead of serializing
 * the object with Gson.
 */
package com.microblink.internal.services.duplicates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public final class DuplicateParameters {

    @SerializedName("barcode")
    private String barcode;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * A primitive, so it is 0 when never set, and the search request always includes it.
     */
    @SerializedName("total")
    private float total;

    @SerializedName("last_4_cc")
    private String last4CreditCard;

    /**
     * Gson maps this to purchased_time_string, but DuplicateSearchServiceImpl sends the same value
     * under purchased_time_hh_mm.
     */
    @SerializedName("purchased_time_string")
    private String time;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("cashier_id")
    private String cashierId;

    @SerializedName("merchant_name")
    private String merchantName;

    @SerializedName("register_id")
    private String registerId;

    /**
     * Defaults to 0. The search request always includes it, even when unset.
     */
    @SerializedName("product_count")
    private int productCount;

    @SerializedName("purchased_date")
    private String date;

    /**
     * Has no SerializedName, so Gson uses the field name itself. The request map in
     * DuplicateSearchServiceImpl does not include this value.
     */
    private Date receiptDateTime;

    /**
     * Lets Gson create instances, for example when it reads the params object of
     * DuplicateSearchResponse.
     */
    public DuplicateParameters() {
    }

    /**
     * Copies each builder field once. Later builder calls do not affect this object, though the
     * Date reference is shared with the builder and is not cloned.
     */
    public DuplicateParameters(@NonNull final Builder builder) {
        barcode = builder.barcode;
        phoneNumber = builder.phoneNumber;
        total = builder.total;
        last4CreditCard = builder.last4CreditCard;
        time = builder.time;
        transactionId = builder.transactionId;
        cashierId = builder.cashierId;
        merchantName = builder.merchantName;
        registerId = builder.registerId;
        productCount = builder.productCount;
        date = builder.date;
        receiptDateTime = builder.receiptDateTime;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public String barcode() {
        return barcode;
    }

    @Nullable
    public String cashierId() {
        return cashierId;
    }

    @Nullable
    public String date() {
        return date;
    }

    @Nullable
    public String last4CreditCard() {
        return last4CreditCard;
    }

    @Nullable
    public String merchantName() {
        return merchantName;
    }

    @Nullable
    public String phoneNumber() {
        return phoneNumber;
    }

    public int productCount() {
        return productCount;
    }

    @Nullable
    public Date receiptDateTime() {
        return receiptDateTime;
    }

    @Nullable
    public String registerId() {
        return registerId;
    }

    @Nullable
    public String time() {
        return time;
    }

    @NonNull
    @Override
    public String toString() {
        return "DuplicateParameters{" +
                ", barcode='" + barcode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", total=" + total +
                ", last4CreditCard='" + last4CreditCard + '\'' +
                ", time='" + time + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", cashierId='" + cashierId + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", registerId='" + registerId + '\'' +
                ", productCount=" + productCount +
                ", date='" + date + '\'' +
                ", receiptDateTime=" + receiptDateTime +
                '}';
    }

    /**
     * 0.0 when the builder never set a total.
     */
    public float total() {
        return total;
    }

    @Nullable
    public String transactionId() {
        return transactionId;
    }

    /**
     * Each setter stores its value and returns the same builder for chaining. Fields that are
     * never set stay null or 0 in the built object.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {

        private String barcode;
        private String phoneNumber;
        private float total;
        private String last4CreditCard;
        private String time;
        private String transactionId;
        private String cashierId;
        private String merchantName;
        private String registerId;
        private int productCount;
        private String date;
        private Date receiptDateTime;

        public Builder() {
        }

        @NonNull
        public Builder barcode(@NonNull final String barcode) {
            this.barcode = barcode;
            return this;
        }

        @NonNull
        public DuplicateParameters build() {
            return new DuplicateParameters(this);
        }

        @NonNull
        public Builder cashierId(@NonNull final String cashierId) {
            this.cashierId = cashierId;
            return this;
        }

        @NonNull
        public Builder date(@NonNull final String date) {
            this.date = date;
            return this;
        }

        @NonNull
        public Builder last4CreditCard(@NonNull final String last4CreditCard) {
            this.last4CreditCard = last4CreditCard;
            return this;
        }

        @NonNull
        public Builder merchantName(@NonNull final String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        @NonNull
        public Builder phoneNumber(@NonNull final String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        @NonNull
        public Builder productCount(final int count) {
            productCount = count;
            return this;
        }

        @NonNull
        public Builder receiptDateTime(@NonNull final Date receiptDateTime) {
            this.receiptDateTime = receiptDateTime;
            return this;
        }

        @NonNull
        public Builder registerId(@NonNull final String registerId) {
            this.registerId = registerId;
            return this;
        }

        @NonNull
        public Builder time(@NonNull final String time) {
            this.time = time;
            return this;
        }

        @NonNull
        @Override
        public String toString() {
            return "Builder{" +
                    ", barcode='" + barcode + '\'' +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", total=" + total +
                    ", last4CreditCard='" + last4CreditCard + '\'' +
                    ", time='" + time + '\'' +
                    ", transactionId='" + transactionId + '\'' +
                    ", cashierId='" + cashierId + '\'' +
                    ", merchantName='" + merchantName + '\'' +
                    ", registerId='" + registerId + '\'' +
                    ", productCount=" + productCount +
                    ", date='" + date + '\'' +
                    ", receiptDateTime=" + receiptDateTime +
                    '}';
        }

        @NonNull
        public Builder total(float total) {
            this.total = total;
            return this;
        }

        @NonNull
        public Builder transactionId(@NonNull final String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

    }
}
