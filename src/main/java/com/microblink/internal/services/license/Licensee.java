/*
 * Package-private holder of the app name, the license token and the Device, serialized as the
 * licensee object.
 */
package com.microblink.internal.services.license;

import com.google.gson.annotations.SerializedName;

final class Licensee {

    @SerializedName("name")
    private final String name;

    @SerializedName("token")
    private final String token;

    @SerializedName("device")
    private final Device device;

    Licensee(String name, String token, Device device) {
        this.name = name;
        this.token = token;
        this.device = device;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Licensee.class != o.getClass()) return false;

        Licensee licensee = (Licensee) o;

        // Equality checks name and token only; device is ignored, so two requests from different
        // devices with the same credentials compare equal.
        if (name != null ? !name.equals(licensee.name) : licensee.name != null) return false;
        return token != null ? token.equals(licensee.token) : licensee.token == null;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only name and token, with 31 as the combining multiplier and
        // null fields contributing 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (token != null ? token.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Licensee{" +
                "name='" + name + '\'' +
                ", token='" + token + '\'' +
                ", device=" + device +
                '}';
    }
}
