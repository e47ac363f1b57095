/*
 * Wraps a Yelp phone-search body without mapping any of its fields. The nested Adapter, bound
 * through JsonAdapter, stores the received JSON object, and serialize returns that same object, so
 * the merchant mappers can read every key the server sent. The public constructor starts from an
 * empty object.
 */
package com.microblink.internal.services.yelp;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Response of a Yelp phone search, kept as the JSON the server sent for the merchant mappers.
 */
@JsonAdapter(YelpBusinessLookupResponse.Adapter.class)
public class YelpBusinessLookupResponse {

    /**
     * Besides the adapter, only toString reads this object.
     */
    private final JsonObject json;

    public YelpBusinessLookupResponse() {
        this(new JsonObject());
    }

    private YelpBusinessLookupResponse(JsonObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "YelpBusinessLookupResponse{" +
                "json=" + json +
                '}';
    }

    static final class Adapter implements JsonSerializer<YelpBusinessLookupResponse>, JsonDeserializer<YelpBusinessLookupResponse> {

        @Override
        public JsonElement serialize(YelpBusinessLookupResponse src, Type typeOfSrc, JsonSerializationContext context) {
            return src.json;
        }

        @Override
        public YelpBusinessLookupResponse deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
            // An array or primitive becomes an empty object, so the stored JSON is always an
            // object.
            return new YelpBusinessLookupResponse(element.isJsonObject() ? element.getAsJsonObject() : new JsonObject());
        }
    }
}
