/*
 * Describes one shipment as a status string and its list of products, built through a Builder or
 * rebuilt from an Android parcel. The Parcel constructor reads status before products, mirroring
 * writeToParcel, and both values may be null if the builder never set them.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Shipment implements Parcelable {

    private final String status;

    private final List<Product> products;

    /**
     * Must read in the same order writeToParcel writes: status string first, then the typed
     * product list.
     */
    protected Shipment( Parcel in ) {
        status = in.readString();
        products = in.createTypedArrayList( Product.CREATOR );
    }

    /**
     * Takes the builder's status and the same products list object it holds, with no defaults
     * applied.
     */
    public Shipment( Builder builder ) {
        this.status = builder.status;
        this.products = builder.products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<Product> products() {
        return products;
    }

    public String status() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Order here defines the parcel layout the Parcel constructor reads back.
        dest.writeString( status );
        dest.writeTypedList( products );
    }

    public static final Creator<Shipment> CREATOR = new Creator<Shipment>() {
        @Override
        public Shipment createFromParcel( Parcel in ) {
            return new Shipment( in );
        }

        @Override
        public Shipment[] newArray( int size ) {
            return new Shipment[size];
        }
    };


    /**
     * Chained setters that return this; nothing is validated, so build() accepts a null status or
     * products.
     */
    public static final class Builder {

        private String status;
        private List<Product> products;

        public Builder() {
        }

        public Builder status( String status ) {
            this.status = status;
            return this;
        }

        public Builder products( List<Product> products ) {
            this.products = products;
            return this;
        }

        public Shipment build() {
            return new Shipment( this );
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "status='" + status + '\'' +
                    ", products=" + products +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "Shipment{" +
                "status='" + status + '\'' +
                ", products=" + products +
                '}';
    }
}
