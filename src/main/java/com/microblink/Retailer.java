/*
 * Enumerates the known retailers, each pairing a retailer id with a banner id, with UNKNOWN as the
 * fallback. Instances cross Android parcels by their position in the enum rather than by either
 * id, so writeToParcel and createFromParcel depend on the declaration order.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Defines a retailer.
 */
public enum Retailer implements Parcelable {
    /**
     * Arguments are (retailer id, banner id). Banner ids repeat, e.g. the ALBERTSONS variants and
     * STAPES all use 20, and the SAFEWAY variants and SAMS_CLUB all use 8, so a banner id cannot
     * be mapped back to one constant.
     */
    ACME(116, 17),
    ALBERTSONS(102, 20),
    ALBERTSONS_1(132, 20),
    ALBERTSONS_2(133, 20),
    ALBERTSONS_3(134, 20),
    AMAZON(1, 8643),
    BABIES_R_US(27, 27),
    BED_BATH(2, 200),
    BESTBUY(3, 300),
    BJS_WHOLESALE(100, 45),
    COSTCO(29, 2),
    CVS(103, 3),
    DUANE_READE(101, 18),
    FAMILY_DOLLAR(107, 107),
    FRED_MEYER(108, 53),
    FRYS(129, 60),
    GIANT(128, 58),
    HARRIS_TEETER(123, 33),
    HEB(117, 44),
    HOME_DEPOT(22, 220),
    HYVEE(125, 56),
    JEWEL_OSCO(115, 23),
    KING_SOOPERS(148, 36),
    KMART(10, 100),
    KOHLS(11, 110),
    KROGER(111, 6),
    LOWES(28, 28),
    MACYS(12, 12),
    MARSHALLS(109, 109),
    MEIJER(112, 19),
    MILITARY_COMMISSARY(124, 48),
    OFFICE_DEPOT(31, 31),
    OFFICE_MAX(15, 15),
    PETCO(106, 106),
    PETSMART(105, 105),
    PUBLIX(118, 7),
    SAFEWAY(119, 8),
    SAFEWAY_1(135, 8),
    SAFEWAY_2(136, 8),
    SAMS_CLUB(99, 8),
    SHAWS(113, 26),
    SEARS(18, 180),
    SHOPRITE(120, 22),
    SMITHS(130, 42),
    SPROUTS(127, 54),
    STAPES(20, 20),
    STAR_MARKET(114, 25),
    STOP_N_SHOP(121, 46),
    TARGET(21, 1),
    TOYS_R_US(23, 23),
    TRADER_JOES(104, 104),
    WALGREENS(24, 10),
    WALMART(25, 11),
    WINCO(110, 51),
    WINNDIXIE(122, 47),
    WEGMANS(126, 52),
    WHOLE_FOODS(131, 55),
    WALMART_QR(149, 11),
    /**
     * Both ids are zero; ScanOptions.bannerId treats this constant like a null retailer and uses
     * its fallback instead.
     */
    UNKNOWN(0, 0);

    private int retailerId;
    private final int bannerId;

    public static final Creator<Retailer> CREATOR = new Creator<Retailer>() {
        @Override
        public Retailer createFromParcel( final Parcel source ) {
            // Indexes the constants with the ordinal written by writeToParcel; an ordinal outside
            // the table throws ArrayIndexOutOfBoundsException, and inserting or reordering
            // constants changes which retailer a stored ordinal decodes to.
            return Retailer.values()[source.readInt()];
        }

        @Override
        public Retailer[] newArray( final int size ) {
            return new Retailer[size];
        }
    };

    Retailer( final int id, final int bannerId ) {
        this.retailerId = id;
        this.bannerId = bannerId;
    }

    /* ID used to identify retailer; 0 is for unidentified retailer */
    public int id() {
        return retailerId;
    }

    /* Banner ID of the retailer */
    public int bannerId() {
        return bannerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags ) {
        // Writes the ordinal, not id() or bannerId(), matching what createFromParcel reads back.
        dest.writeInt( ordinal() );
    }
}
