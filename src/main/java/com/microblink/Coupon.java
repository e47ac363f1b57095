/*
 * Holds one coupon read from a receipt: its type, amount, SKU, description and the index of a
 * related product. Instances cross process or component boundaries as a Parcelable, so
 * writeToParcel and the Parcel constructor must handle the five fields in the same order. Identity
 * is narrow: equals and hashCode look only at the coupon type and SKU, so two coupons that differ
 * only in amount, description or related index count as the same.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {

    private CouponType couponType;
    private FloatType amount;
    private StringType sku;
    private StringType description;
    /**
     * Stays -1 unless a related product index is passed; the four-argument constructor also fills
     * in -1.
     */
    private int relatedProductIndex = -1;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    protected Coupon(Parcel in) {
        couponType = in.readParcelable(CouponType.class.getClassLoader());
        amount = in.readParcelable(FloatType.class.getClassLoader());
        sku = in.readParcelable(StringType.class.getClassLoader());
        description = in.readParcelable(StringType.class.getClassLoader());
        relatedProductIndex = in.readInt();
    }

    public Coupon(CouponType couponType, FloatType amount, StringType sku, StringType description) {
        this(couponType, amount, sku, description, -1);
    }

    public Coupon(CouponType couponType, FloatType amount, StringType sku, StringType description, int relatedProductIndex) {
        this.amount = amount;
        this.couponType = couponType;
        this.sku = sku;
        this.description = description;
        this.relatedProductIndex = relatedProductIndex;
    }

    public FloatType amount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public StringType description() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Coupon coupon = (Coupon) o;

        // The type is compared with != (reference equality), and amount, description and related
        // index take no part, e.g. two coupons of one type with equal SKUs but amounts 1.00 and
        // 2.00 are equal.
        if (couponType != coupon.couponType) return false;
        return sku != null ? sku.equals(coupon.sku) : coupon.sku == null;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals so equal coupons hash alike; a null field adds
        // 0.
        int result = couponType != null ? couponType.hashCode() : 0;
        result = 31 * result + (sku != null ? sku.hashCode() : 0);
        return result;
    }

    public int relatedProductIndex() {
        return relatedProductIndex;
    }

    public StringType sku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Coupon{" +
                "couponType=" + couponType +
                ", amount=" + amount +
                ", sku=" + sku +
                ", description=" + description +
                ", relatedProductIndex=" + relatedProductIndex +
                '}';
    }

    /**
     * Returns the type of this coupon.
     *
     * @return the type of this coupon.
     */
    public CouponType type() {
        return couponType;
    }

    /**
     * Textual representation of coupon type.
     *
     * @return Textual representation of coupon type enumeration.
     */
    public String typeToString() {
        // Gives null rather than the text "null" when no type is set.
        return couponType != null ? couponType.toString() : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(couponType, flags);
        dest.writeParcelable(amount, flags);
        dest.writeParcelable(sku, flags);
        dest.writeParcelable(description, flags);
        dest.writeInt(relatedProductIndex);
    }

    /**
     * Used by Parcel to rebuild coupons through the protected Parcel constructor.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
