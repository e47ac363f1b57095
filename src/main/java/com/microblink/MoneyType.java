/*
 * Represents an amount of money as a BigDecimal held at two decimal places, plus a float
 * confidence that starts at -1. Arithmetic methods that return a MoneyType build a new instance
 * through the string constructor and its scale check. The comparison helpers and equals compare
 * numeric value through compareTo. As a Parcelable, it writes the confidence and then the decimal,
 * and reads them back in that order.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public final class MoneyType implements Comparable, Parcelable {

    public static final Creator<MoneyType> CREATOR = new Creator<MoneyType>() {
        @Override
        public MoneyType createFromParcel(Parcel in) {
            return new MoneyType(in);
        }

        @Override
        public MoneyType[] newArray(int size) {
            return new MoneyType[size];
        }
    };

    /*****************************************************************************************
     * Definitions
     *****************************************************************************************/

    private static final String ZERO_STRING = "0";
    /**
     * Shared zero used by the *Zero helpers and negate(); hasZeroValue() and returnNullAsZero()
     * hand out this same instance.
     */
    private static final MoneyType ZERO_MONEY = new MoneyType(ZERO_STRING);

    /*****************************************************************************************
     * Factory
     *****************************************************************************************/

    public static MoneyType add(List<MoneyType> moneyTypes) {
        return add(moneyTypes.toArray(new MoneyType[moneyTypes.size()]));
    }

    /**
     * Null entries are skipped and an empty array gives 0.00; e.g. {1.10, null, 2.05} sums to
     * 3.15.
     */
    public static MoneyType add(MoneyType[] moneyTypes) {
        BigDecimal decimal = new BigDecimal(ZERO_STRING);
        for (MoneyType m : moneyTypes) {
            if (m != null) {
                decimal = decimal.add(m.bigDecimal());
            }
        }
        return new MoneyType(decimal);
    }

    public static MoneyType hasZeroValue() {
        return ZERO_MONEY;
    }

    public static MoneyType infinite() {
        // Long.MAX_VALUE has scale 0, so the result is 9223372036854775807.00.
        return new MoneyType(Long.valueOf(Long.MAX_VALUE).toString());
    }

    public static MoneyType returnNullAsZero(MoneyType value) {
        return value == null ? hasZeroValue() : value;
    }

    /*****************************************************************************************
     * Fields
     *****************************************************************************************/

    private float confidence = -1;
    private BigDecimal delegate;

    /*****************************************************************************************
     * Init
     *****************************************************************************************/

    protected MoneyType(Parcel in) {
        confidence = in.readFloat();
        delegate = (BigDecimal) in.readSerializable();
    }

    public MoneyType(String value) {
        // More than two decimals is rejected, not rounded: "1.234" throws
        // IllegalArgumentException, "1.5" becomes 1.50, "7" becomes 7.00, and "1E+3" becomes
        // 1000.00. setScale(2) then never needs a rounding mode because the scale is at most 2.
        delegate = new BigDecimal(value);
        int scale = delegate.scale();
        if (scale > 2) {
            throw new IllegalArgumentException("Money can't have scale > 2");
        }
        delegate = delegate.setScale(2);
    }

    public MoneyType(BigDecimal value) {
        // Goes through the string form, so a BigDecimal with more than two decimals is rejected
        // the same way.
        this(value.toString());
    }

    /*****************************************************************************************
     * Public API
     *****************************************************************************************/

    public MoneyType abs() {
        return new MoneyType(delegate.abs().toString());
    }

    public MoneyType add(MoneyType augend) {
        return new MoneyType(delegate.add(augend.delegate));
    }

    public BigDecimal bigDecimal() {
        return new BigDecimal(delegate.toString());
    }

    public int compareTo(MoneyType other) {
        return delegate.compareTo(other.delegate);
    }

    @Override
    public int compareTo(Object other) {
        // Casts its argument, so comparing with anything other than a MoneyType throws
        // ClassCastException.
        return compareTo((MoneyType) other);
    }

    public int compareToZeroMoney() {
        return compareTo(ZERO_MONEY);
    }

    public float confidence() {
        return confidence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MoneyType divide(BigDecimal divisor, int roundingMode) {
        // Rounds to two decimals with the given BigDecimal rounding constant, so the constructor's
        // scale check always passes; the two overloads below return a raw BigDecimal at any scale
        // instead.
        return new MoneyType(delegate.divide(divisor, 2, roundingMode));
    }

    public BigDecimal divide(MoneyType divisor, int scale, int roundingMode) {
        return divide(divisor.delegate, scale, roundingMode);
    }

    public BigDecimal divide(BigDecimal divisor, int scale, int roundingMode) {
        return delegate.divide(divisor, scale, roundingMode);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MoneyType)) return false;

        MoneyType other = (MoneyType) obj;

        // Equality is by numeric value. hashCode uses the BigDecimal hash, which agrees with this
        // because constructed values all carry scale 2 (1.5 and 1.50 both become 1.50).
        return delegate.compareTo(other.delegate) == 0;
    }

    public boolean equalsZeroMoney() {
        return equals(ZERO_MONEY);
    }

    public boolean gt(MoneyType o) {
        return compareTo(o) > 0;
    }

    public boolean gtEq(MoneyType o) {
        return compareTo(o) >= 0;
    }

    public boolean gtEqZero() {
        return gtEq(ZERO_MONEY);
    }

    public boolean gtZero() {
        return gt(ZERO_MONEY);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    public boolean lt(MoneyType o) {
        return compareTo(o) < 0;
    }

    public boolean ltEq(MoneyType o) {
        return compareTo(o) <= 0;
    }

    public boolean ltEqZero() {
        return ltEq(ZERO_MONEY);
    }

    public boolean ltZero() {
        return lt(ZERO_MONEY);
    }

    public MoneyType max(MoneyType val) {
        return new MoneyType(delegate.max(val.delegate).toString());
    }

    public MoneyType min(MoneyType val) {
        return new MoneyType(delegate.min(val.delegate).toString());
    }

    public MoneyType multiply(BigDecimal multiplicand, boolean ceiled) {
        // Rounds the product to cents, toward positive infinity when ceiled and toward negative
        // infinity otherwise: 1.25 × 0.5 = 0.625 gives 0.63 or 0.62, and -0.625 gives -0.62 or
        // -0.63.
        return new MoneyType(delegate.multiply(multiplicand).setScale(2, ceiled ? BigDecimal.ROUND_CEILING : BigDecimal.ROUND_FLOOR));
    }

    public BigDecimal multiply(BigDecimal multiplicand) {
        // Keeps the full product scale, e.g. 1.25 × 0.5 = 0.625.
        return delegate.multiply(multiplicand);
    }

    public MoneyType negate() {
        // Computed as 0.00 minus this value, so 3.10 becomes -3.10.
        return ZERO_MONEY.subtract(this);
    }

    public MoneyType subtract(MoneyType subtrahend) {
        return new MoneyType(delegate.subtract(subtrahend.delegate));
    }

    public float value() {
        // floatValue() can lose precision for large amounts.
        return delegate.floatValue();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(confidence);
        dest.writeSerializable(delegate);
    }
}
