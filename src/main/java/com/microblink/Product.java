package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Immutable type value object representing product as found in the receipt.
 */
public class Product implements Parcelable {

    /**
     * Price and quantity values are wrapped types that also carry a confidence; totalPrice and
     * fullPrice are plain floats.
     */
    private StringType productNumber;
    private StringType productDescription;
    private FloatType quantity;
    private FloatType unitPrice;
    private StringType unitOfMeasure;
    private float totalPrice;
    private float fullPrice;
    /**
     * Receipt line number; the mappers sort products by it.
     */
    private int line;

    private String productName;
    private String brand;
    private String category;
    private String size;
    private String rewardsGroup;
    private String competitorRewardsGroup;
    private String upc;
    private String imageUrl;

    private String shippingStatus;
    private List<AdditionalLine> additionalLines;
    private FloatType priceAfterCoupons;

    private boolean isVoided;
    /**
     * Set to -1 when read from a parcel until the stored value is read.
     */
    private double probability;

    /**
     * Alternative matches of the same type; they are parceled recursively with the same creator.
     */
    private List<Product> possibleProducts;

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * The read order has to mirror writeToParcel field for field. Any insertion or reorder on only
     * one side silently shifts every later value.
     */
    protected Product(Parcel in) {
        // Provisional value; it is always overwritten by the readDouble below.
        probability = -1;
        productNumber = in.readParcelable(StringType.class.getClassLoader());
        productDescription = in.readParcelable(StringType.class.getClassLoader());
        quantity = in.readParcelable(FloatType.class.getClassLoader());
        unitPrice = in.readParcelable(FloatType.class.getClassLoader());
        unitOfMeasure = in.readParcelable(StringType.class.getClassLoader());
        totalPrice = in.readFloat();
        fullPrice = in.readFloat();
        line = in.readInt();

        productName = in.readString();
        brand = in.readString();
        category = in.readString();
        size = in.readString();
        rewardsGroup = in.readString();
        competitorRewardsGroup = in.readString();
        upc = in.readString();
        imageUrl = in.readString();

        // Uses the typed-list format that writeTypedList produces; a null list written there reads
        // back as null.
        additionalLines = in.createTypedArrayList(AdditionalLine.CREATOR);

        // Read after the additional lines and before the shipping status, matching the write
        // order.
        priceAfterCoupons = in.readParcelable(FloatType.class.getClassLoader());

        shippingStatus = in.readString();
        // The boolean travels as a byte: 0 means false, anything else true.
        isVoided = in.readByte() != 0;
        probability = in.readDouble();
        // Possible products are rebuilt recursively with this class's CREATOR, so nesting depth
        // follows the written data.
        possibleProducts = in.createTypedArrayList(CREATOR);
    }

    /**
     * Creates a new instance of the transfer object.
     *
     * @param productNumber        a product number
     * @param productDescription   a product description
     * @param quantity             a product quantity
     * @param unitPrice            a price per unit
     * @param unitOfMeasure        a measure (pcs, kg)
     * @param totalPrice           total price for this product line
     * @param fullPrice            a full price of the product item
     * @param lineNumber           the line number of the product on the receipt
     * @param productName          a product name
     * @param brand                a product brand
     * @param category             a product category
     * @param size                 a product size
     * @param rewardsGroup         a product rewards group
     * @param competitorRewardsGroup a competitorRewardsGroup
     * @param upc                  a upc product value
     * @param imageUrl             an image URL for this product
     * @param additionalLines      a list of additional lines
     * @param priceAfterCoupons    a value of the price after subtracting the coupons
     * @param shippingStatus       a shipping status of the product
     * @param isVoided             a flag indicating if the product is voided (true) or a regular item (false)
     * @param probability          a value represents the probability of correctly recognized data
     * @param possibleProducts     a list of possible products
     */
    public Product(StringType productNumber, StringType productDescription, FloatType quantity, FloatType unitPrice, StringType unitOfMeasure, float totalPrice, float fullPrice, int lineNumber, String productName, String brand, String category, String size, String rewardsGroup, String competitorRewardsGroup, String upc, String imageUrl, List<AdditionalLine> additionalLines, FloatType priceAfterCoupons, String shippingStatus, boolean isVoided, double probability, List<Product> possibleProducts) {
        // The lists are stored by reference, so later changes by the caller show through the
        // getters.
        this.productNumber = productNumber;
        this.productDescription = productDescription;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.unitOfMeasure = unitOfMeasure;

        this.totalPrice = totalPrice;
        this.fullPrice = fullPrice;
        this.line = lineNumber;

        this.productName = productName;
        this.brand = brand;
        this.category = category;
        this.size = size;
        this.rewardsGroup = rewardsGroup;
        this.competitorRewardsGroup = competitorRewardsGroup;
        this.upc = upc;
        this.imageUrl = imageUrl;

        this.additionalLines = additionalLines;
        this.priceAfterCoupons = priceAfterCoupons;

        this.shippingStatus = shippingStatus;
        this.isVoided = isVoided;
        this.probability = probability;
        this.possibleProducts = possibleProducts;
    }

    /**
     * @return list of additional lines
     */
    public List<AdditionalLine> additionalLines() {
        return additionalLines;
    }

    /**
     * @return the brand
     */
    public String brand() {
        return brand;
    }

    /**
     * @return the category
     */
    public String category() {
        return category;
    }

    /**
     * @return the competitor rewards group
     */
    public String competitorRewardsGroup() {
        return competitorRewardsGroup;
    }

    /**
     * @return describes the contents which is by default always equals to 0
     */
    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    /**
     * @return the description of the product
     */
    public StringType description() {
        return productDescription;
    }

    /**
     * @return the full, original price of the item prior to a discount
     */
    public float fullPrice() {
        return fullPrice;
    }

    /**
     * @return the URL of an image for an item
     */
    public String imageUrl() {
        return imageUrl;
    }

    /**
     * @return the line number on which the product was found on the receipt
     */
    public int line() {
        return line;
    }

    /**
     * @return a list of possible products
     */
    public List<Product> possibleProducts() {
        return possibleProducts;
    }

    /**
     * @return the price of the item after coupons
     */
    public FloatType priceAfterCoupons() {
        return priceAfterCoupons;
    }

    /**
     * @return a probability of correctly recognized data for this item
     */
    public double probability() {
        return probability;
    }

    /**
     * @return the product name
     */
    public String productName() {
        return productName;
    }

    /**
     * @return the product number
     */
    public StringType productNumber() {
        return productNumber;
    }

    /**
     * @return the unit quantity
     */
    public FloatType quantity() {
        return quantity;
    }

    /**
     * @return the rewards group for this item
     */
    public String rewardsGroup() {
        return rewardsGroup;
    }

    /**
     * @return the current shipment status of the item
     */
    public String shippingStatus() {
        return shippingStatus;
    }

    /**
     * @return the size indication for this item
     */
    public String size() {
        return size;
    }

    /**
     * Includes the nested possible products, so the output grows with how deeply they nest.
     */
    @Override
    public String toString() {
        return "Product{" +
                "productNumber=" + productNumber +
                ", productDescription=" + productDescription +
                ", quantity=" + quantity +
                ", unitPrice=" + unitPrice +
                ", unitOfMeasure=" + unitOfMeasure +
                ", totalPrice=" + totalPrice +
                ", fullPrice=" + fullPrice +
                ", line=" + line +
                ", productName='" + productName + '\'' +
                ", brand='" + brand + '\'' +
                ", category='" + category + '\'' +
                ", size='" + size + '\'' +
                ", rewardsGroup='" + rewardsGroup + '\'' +
                ", competitorRewardsGroup='" + competitorRewardsGroup + '\'' +
                ", upc='" + upc + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", shippingStatus='" + shippingStatus + '\'' +
                ", additionalLines=" + additionalLines +
                ", priceAfterCoupons=" + priceAfterCoupons +
                ", isVoided=" + isVoided +
                ", probability=" + probability +
                ", possibleProducts=" + possibleProducts +
                '}';
    }

    /**
     * @return the total price for this product line
     */
    public float totalPrice() {
        return totalPrice;
    }

    /**
     * @return the unit of measure for this item (can be pcs, kg)
     */
    public StringType unitOfMeasure() {
        return unitOfMeasure;
    }

    /**
     * @return the unit price
     */
    public FloatType unitPrice() {
        return unitPrice;
    }

    /**
     * @return the UPC value of the item
     */
    public String upc() {
        return upc;
    }

    /**
     * @return {@code true} if it's a return item (voided) or {@code false} if it's a regular item
     */
    public boolean voided() {
        return isVoided;
    }

    /**
     * Writes the current object into the parcel.
     *
     * @param dest  the destination parcel
     * @param flags the flags to write into the parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is part of the parcel format and must match the Parcel constructor
        // exactly.
        dest.writeParcelable(productNumber, flags);
        dest.writeParcelable(productDescription, flags);
        dest.writeParcelable(quantity, flags);
        dest.writeParcelable(unitPrice, flags);
        dest.writeParcelable(unitOfMeasure, flags);
        dest.writeFloat(totalPrice);
        dest.writeFloat(fullPrice);
        dest.writeInt(line);

        dest.writeString(productName);
        dest.writeString(brand);
        dest.writeString(category);
        dest.writeString(size);
        dest.writeString(rewardsGroup);
        dest.writeString(competitorRewardsGroup);
        dest.writeString(upc);
        dest.writeString(imageUrl);

        // Typed list with no class name, read back with AdditionalLine.CREATOR.
        dest.writeTypedList(additionalLines);

        dest.writeParcelable(priceAfterCoupons, flags);

        dest.writeString(shippingStatus);
        // Written as a single byte, 1 or 0, since Parcel has no boolean write here.
        dest.writeByte((byte) (isVoided ? 1 : 0));
        dest.writeDouble(probability);
        // Recursive write of nested products; a product that appears in its own list would never
        // finish.
        dest.writeTypedList(possibleProducts);
    }
}
