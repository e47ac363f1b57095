package com.microblink.internal.services.lookup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.internal.Location;
import com.microblink.internal.phone.PhoneNumber;

import java.util.ArrayList;

/**
 * Configurable store lookup request.
 */
public class StoreLookupRequest {

    /**
     * API key.
     */
    @Nullable
    private String apiKey;

    /**
     * Phone number.
     */
    @Nullable
    private PhoneNumber phoneNumber;

    /**
     * String store number.
     */
    @Nullable
    private String storeNumber;

    /**
     * Address.
     */
    private String address;

    /**
     * Radius.
     */
    private int radius;

    /**
     * Banner id used for requests against server.
     * <p>
     * Default value is {@code 0}.
     */
    private int bannerId = 0;

    /**
     * Location
     */
    private Location location;

    /**
     * The rank, type, name, city and state fields have no defaults; their getters are marked
     * non-null but return null until the matching setter is called.
     */
    private String rank;
    private String type;

    private String name;
    private String city;
    private String state;

    /**
     * The list is stored by reference, not copied.
     */
    private ArrayList<String> rawResults;

    /**
     * Creates an empty store lookup request.
     */
    public StoreLookupRequest() {
    }

    /**
     * Instantiates new request based off from existing one.
     *
     * @param from Existing request used as foundation for new one.
     */
    public StoreLookupRequest(@NonNull final StoreLookupRequest from) {
        // The copy is shallow: the phone number, location and raw results list are shared with the
        // source request, so changing the list affects both.
        this.apiKey = from.apiKey;
        this.phoneNumber = from.phoneNumber;
        this.storeNumber = from.storeNumber;
        this.address = from.address;
        this.radius = from.radius;
        this.bannerId = from.bannerId;
        this.location = from.location;
        this.rank = from.rank;
        this.type = from.type;
        this.rawResults = from.rawResults;
        this.name = from.name;
        this.state = from.state;
        this.city = from.city;
    }

    /**
     * Configures request with <code>address</code>.
     *
     * @param address Address.
     *
     * @return Same owner.
     */
    @NonNull
    public StoreLookupRequest address(@NonNull final String address) {
        this.address = address;
        return this;
    }

    /**
     * @return Returns <code>address</code> set to current request.
     *
     * @see #address(String)
     */
    @NonNull
    public String address() {
        // Returns null if no address was set, despite the non-null annotation.
        return address;
    }

    /**
     * Configures request with <code>apiKey</code>.
     *
     * @param apiKey API key.
     *
     * @return Same owner.
     */
    @NonNull
    public StoreLookupRequest apiKey(@NonNull final String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    /**
     * @return Returns <code>apiKey</code> set to current request.
     *
     * @see #apiKey(String)
     */
    @Nullable
    public String apiKey() {
        return apiKey;
    }

    /**
     * @return Banner id.
     * @see StoreLookupRequest#bannerId
     */
    public int bannerId() {
        // Defaults to 0 when never set, and that value is sent to the lookup calls as is.
        return bannerId;
    }

    /**
     * Configures request with <code>bannerId</code>.
     *
     * @param bannerId Banner id for store.
     *
     * @return Same owner.
     */
    @NonNull
    public StoreLookupRequest bannerId(final int bannerId) {
        this.bannerId = bannerId;
        return this;
    }

    /**
     * Configures request with <code>city</code>.
     *
     * @param city City.
     *
     * @return Same owner.
     */
    @NonNull
    public StoreLookupRequest city(@NonNull final String city) {
        this.city = city;
        return this;
    }

    /**
     * @return Returns <code>city</code> set to current request.
     * @see #city(String)
     */
    @NonNull
    public String city() {
        return city;
    }

    /**
     * @return Location.
     */
    public Location location() {
        // May be null; no location is set by default.
        return location;
    }

    /**
     * Configures request with {@code location}.
     *
     * @param location Location of the store.
     *
     * @return same instance
     */
    @NonNull
    public StoreLookupRequest location(final Location location) {
        this.location = location;
        return this;
    }

    /**
     * Configures request with <code>name</code>.
     *
     * @param name Name of the place request is based off from.
     *
     * @return Same owner.
     */
    @NonNull
    public StoreLookupRequest name(@NonNull final String name) {
        this.name = name;
        return this;
    }

    /**
     * @return Returns <code>name</code> set to current request.
     * @see #name(String)
     */
    @NonNull
    public String name() {
        return name;
    }

    /**
     * @return Returns <code>phoneNumber</code> which was set to current request.
     *
     * @see #phoneNumber(PhoneNumber)
     */
    @Nullable
    public PhoneNumber phoneNumber() {
        return phoneNumber;
    }

    /**
     * Configures <code>phoneNumber</code> to current request.
     *
     * @param phoneNumber Phone number by which store might be looked up.
     *
     * @return This request.
     */
    @NonNull
    public StoreLookupRequest phoneNumber(@NonNull final PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    /**
     * @return Radius
     */
    public int radius() {
        // Defaults to 0 when never set.
        return radius;
    }

    /**
     * Configures request with radius value.
     *
     * @param radius Radius.
     *
     * @return Same owner.
     */
    @NonNull
    public StoreLookupRequest radius(final int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Configures request with <code>rank</code>.
     *
     * @param rank Rank of the place request is based off from.
     *
     * @return Same owner.
     */
    @NonNull
    public StoreLookupRequest rank(@NonNull final String rank) {
        this.rank = rank;
        return this;
    }

    /**
     * @return Returns <code>rank</code> set to current request.
     * @see #rank(String)
     */
    @NonNull
    public String rank() {
        return rank;
    }

    /**
     * Configures request with previous raw results.
     *
     * @param rawResults Previous raw results.
     *
     * @return Same owner.
     */
    @NonNull
    public StoreLookupRequest rawResults(@NonNull final ArrayList<String> rawResults) {
        this.rawResults = rawResults;
        return this;
    }

    /**
     * @return Returns previous raw results set to current request.
     * @see #rawResults(ArrayList)
     */
    @Nullable
    public ArrayList<String> rawResults() {
        return rawResults;
    }

    /**
     * Configures request with <code>state</code>.
     *
     * @param state State code.
     *
     * @return Same owner.
     */
    @NonNull
    public StoreLookupRequest state(@NonNull final String state) {
        this.state = state;
        return this;
    }

    /**
     * @return Returns <code>state</code> set to current request.
     * @see #state(String)
     */
    @NonNull
    public String state() {
        return state;
    }

    /**
     * Configures <code>storeNumber</code> to current request.
     *
     * @param storeNumber String store number, e.g. <em>00001</em>.
     *
     * @return This request.
     */
    @NonNull
    public StoreLookupRequest storeNumber(@NonNull final String storeNumber) {
        this.storeNumber = storeNumber;
        return this;
    }

    /**
     * @return Returns <code>storeNumber</code> which was set to current request.
     *
     * @see #storeNumber(String)
     */
    @Nullable
    public String storeNumber() {
        return storeNumber;
    }

    @Override
    public String toString() {
        // The API key appears in this string, so logging a request exposes it.
        return "StoreLookupRequest{" +
                "apiKey='" + apiKey + '\'' +
                ", phoneNumber=" + phoneNumber +
                ", storeNumber='" + storeNumber + '\'' +
                ", radius=" + radius +
                ", address='" + address + '\'' +
                ", bannerId=" + bannerId +
                ", location=" + location +
                ", rank='" + rank + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", rawResults=" + rawResults +
                '}';
    }


    /**
     * Configures request with <code>type</code>.
     *
     * @param type Type of the place request is based off from.
     *
     * @return Same owner.
     */
    @NonNull
    public StoreLookupRequest type(@NonNull final String type) {
        this.type = type;
        return this;
    }

    /**
     * @return Returns <code>type</code> set to current request.
     * @see #type(String)
     */
    @NonNull
    public String type() {
        return type;
    }
}
