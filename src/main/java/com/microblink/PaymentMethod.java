package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment method transfer object which serves to transfer OCR recognized information to the
 * structured data.
 */
public class PaymentMethod implements Parcelable {

    private StringType paymentMethod;
    private StringType cardType;
    private StringType cardIssuer;
    private FloatType amount;

    /**
     * Android Parcelable factory; it rebuilds instances through the Parcel constructor.
     */
    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    /**
     * Fields must be read in the same order writeToParcel writes them: method, card type, issuer,
     * amount. Changing the order on only one side mixes up the fields.
     */
    protected PaymentMethod(Parcel in) {
        // The class loader has to be given explicitly so nested StringType values can be
        // unparceled.
        paymentMethod = in.readParcelable(StringType.class.getClassLoader());
        cardType = in.readParcelable(StringType.class.getClassLoader());
        cardIssuer = in.readParcelable(StringType.class.getClassLoader());
        // Amount is read with FloatType's class loader because it is the only non-string field.
        amount = in.readParcelable(FloatType.class.getClassLoader());
    }

    /**
     * Creates a new instance of the transfer object.
     *
     * @param paymentMethod main method
     * @param cardType      card type
     * @param cardIssuer    card issuer
     * @param amount        amount paid for this payment method
     */
    public PaymentMethod(StringType paymentMethod, StringType cardType, StringType cardIssuer, FloatType amount) {
        this.paymentMethod = paymentMethod;
        this.cardType = cardType;
        this.cardIssuer = cardIssuer;
        this.amount = amount;
    }

    /**
     * @return the amount paid for this payment method
     */
    public FloatType amount() {
        return amount;
    }

    /**
     * @return the card issuer
     */
    public StringType cardIssuer() {
        return cardIssuer;
    }

    /**
     * @return the card type
     */
    public StringType cardType() {
        return cardType;
    }

    /**
     * @return describe the contents which is by default always 0.
     */
    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    /**
     * @return the payment method
     */
    public StringType paymentMethod() {
        return paymentMethod;
    }

    @Override
    public String toString() {
        return "PaymentMethod{" +
                "paymentMethod=" + paymentMethod +
                ", cardType=" + cardType +
                ", cardIssuer=" + cardIssuer +
                ", amount=" + amount +
                '}';
    }

    /**
     * Writes the current object into the parcel.
     *
     * @param dest  the destination parcel
     * @param flags the flags to write into the parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the four fields may be null; writeParcelable records that, and reading it back
        // gives null.
        dest.writeParcelable(paymentMethod, flags);
        dest.writeParcelable(cardType, flags);
        dest.writeParcelable(cardIssuer, flags);
        // Must stay last to match the read order in the Parcel constructor.
        dest.writeParcelable(amount, flags);
    }
}
