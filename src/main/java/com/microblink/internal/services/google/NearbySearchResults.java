/*
 * Wraps a Places nearby-search body without mapping any field. The nested Adapter, bound through
 * JsonAdapter, stores the received JSON object, and serialize returns that same object, so the
 * merchant mappers can reread every key the server sent. The public constructor starts from an
 * empty object.
 */
package com.microblink.internal.services.google;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Response of a Places nearby search, kept as the JSON the server sent for the merchant mappers.
 */
@JsonAdapter(NearbySearchResults.Adapter.class)
public class NearbySearchResults {

    /**
     * Only toString and the adapter read this object.
     */
    private final JsonObject json;

    public NearbySearchResults() {
        this(new JsonObject());
    }

    private NearbySearchResults(JsonObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "NearbySearchResults{" +
                "json=" + json +
                '}';
    }

    static final class Adapter implements JsonSerializer<NearbySearchResults>, JsonDeserializer<NearbySearchResults> {

        @Override
        public JsonElement serialize(NearbySearchResults src, Type typeOfSrc, JsonSerializationContext context) {
            return src.json;
        }

        @Override
        public NearbySearchResults deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
            // An array or primitive becomes an empty object, so the stored JSON is always an
            // object.
            return new NearbySearchResults(element.isJsonObject() ? element.getAsJsonObject() : new JsonObject());
        }
    }
}
