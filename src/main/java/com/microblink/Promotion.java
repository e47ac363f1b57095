package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.microblink.internal.Utility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Class that encapsulates information about promotion that can be applied to different products.
 */
public final class Promotion implements Parcelable {

    public static final Parcelable.Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    /**
     * Promotion reward value.
     */
    private BigDecimal reward = BigDecimal.ZERO;
    private String rewardCurrency;

    /**
     * Guards reward and the qualification collections while the mapper accumulates into this
     * promotion.
     */
    private final Object lock = new Object();
    /**
     * Human readable promotion identifier.
     */
    private String slug;

    private int errorCode;

    private String errorMessage;

    @Nullable
    private List<Integer> relatedProductIndexes;

    private long id;

    /**
     * Outer list contains parts of promotion qualifications.
     * Inner list contains indexes of products in particular promotion qualification.
     */
    private List<List<Integer>> qualifications = new ArrayList<>();

    /**
     * LinkedHashSet keeps first-seen order while removing duplicates across all qualifications.
     */
    private Set<Integer> uniqueProductIndexes = new LinkedHashSet<>();

    Promotion(long id, String slug, int errorCode, String errorMessage) {
        this(id, slug, BigDecimal.ZERO, null, errorCode, errorMessage);
    }

    Promotion(long id, String slug, BigDecimal reward, String rewardCurrency) {
        this(id, slug, reward, rewardCurrency, 0, null);
    }

    /**
     * Error promotions carry a zero reward and null currency; successful ones carry error code 0
     * and a null message.
     */
    private Promotion(long id, String slug, BigDecimal reward, String rewardCurrency, int errorCode, String errorMessage) {
        this.slug = slug;
        this.reward = reward;
        this.rewardCurrency = rewardCurrency;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.id = id;
    }

    /**
     * Field read order must match writeToParcel exactly: slug, reward, currency, error code,
     * message, related indexes, id, qualifications.
     */
    protected Promotion(Parcel in) {
        this.slug = in.readString();
        // BigDecimal is Serializable so we can do this safely
        this.reward = (BigDecimal) in.readSerializable();
        this.rewardCurrency = in.readString();
        this.errorCode = in.readInt();
        this.errorMessage = in.readString();
        // After unparcelling, relatedProductIndexes is a list, possibly empty, rather than null,
        // and uniqueProductIndexes starts empty.
        this.relatedProductIndexes = new ArrayList<>();
        in.readList(this.relatedProductIndexes, Integer.class.getClassLoader());
        this.id = in.readLong();
        this.qualifications = new ArrayList<>();
        in.readList(this.qualifications, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Promotion error code
     * @return error code
     */
    public int errorCode() {
        return errorCode;
    }

    /**
     * Promotion error message
     * @return error message
     */
    public String errorMessage() {
        return errorMessage;
    }

    /**
     * Promotion unique identifier
     * @return promotion unique id
     */
    public long id() {
        return id;
    }

    /**
     * Adding some value to the already present reward value.
     * @param valueToAdd additional value
     */
    Promotion plusReward(BigDecimal valueToAdd) {
        synchronized (lock) {
            // BigDecimal is immutable, so the sum replaces the field; a null argument would throw
            // here.
            this.reward = this.reward.add(valueToAdd);
            return this;
        }
    }

    /**
     * Adding one part of promotion qualification.
     * Adding qualification will trigger the update of {@link #relatedProductIndexes}.
     * @param indexes indexes of products in one promotion qualification
     */
    Promotion qualification(List<Integer> indexes) {
        synchronized (lock) {

            // Null or empty index lists are ignored and change nothing.
            if (!Utility.isNullOrEmpty(indexes)) {

                qualifications.add(indexes);
                // Every qualification is re-merged on each call; the set removes repeats, so
                // qualifications [1,2] then [2,3] give related indexes [1,2,3].
                for (List<Integer> qualification : qualifications) {
                    uniqueProductIndexes.addAll(qualification);
                }
                // A fresh list is built each time, so a previously returned list is not updated
                // afterwards.
                relatedProductIndexes = new ArrayList<>(uniqueProductIndexes);
            }

            return this;
        }
    }

    /**
     * Promotion qualifications
     * @return list of promotion qualifications.
     * Outer list contains parts of promotion qualifications.
     * Inner list contains indexes of products in particular promotion qualification.
     */
    public List<List<Integer>> qualifications() {
        // Returns the internal list itself, not a copy.
        return qualifications;
    }

    /**
     * List of indexes of all OCR products in receipt that this promotion
     * is related to.
     * @return {@link #relatedProductIndexes}
     */
    @Nullable
    public List<Integer> relatedProductIndexes() {
        return relatedProductIndexes;
    }

    /**
     * Reward value
     * @return reward amount
     */
    public BigDecimal reward() {
        return reward;
    }

    /**
     * Reward currency
     * @return currency of reward amount
     */
    public String rewardCurrency() {
        return rewardCurrency;
    }

    /**
     * Promotion slug
     * @return human readable identifier of promotion.
     */
    public String slug() {
        return slug;
    }

    @Override
    public String toString() {
        return "Promotion{" +
                "id=" + id +
                ", slug='" + slug + '\'' +
                ", reward=" + reward +
                ", rewardCurrency='" + rewardCurrency + '\'' +
                ", errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", relatedProductIndexes=" + relatedProductIndexes +
                ", qualifications=" + qualifications +
                ", uniqueProductIndexes=" + uniqueProductIndexes +
                ", lock=" + lock +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor.
        dest.writeString(this.slug);
        dest.writeSerializable(this.reward);
        dest.writeString(this.rewardCurrency);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMessage);
        dest.writeList(this.relatedProductIndexes);
        dest.writeLong(this.id);
        dest.writeList(this.qualifications);
    }
}
