/*
 * Keeps a Places text-search response in two forms: the nested Adapter, bound through JsonAdapter,
 * stores the received JSON object and also decodes its "results" array into Result objects.
 * Serializing returns that stored object itself, so keys Result does not map still reach whoever
 * writes the response back out. The public constructor gives an empty object and leaves results
 * null.
 */
package com.microblink.internal.services.google;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Response of a Places text search. The whole JSON is kept, so writing it back gives the merchant
 * mappers everything the server sent.
 */
@JsonAdapter(GoogleLookupResponse.Adapter.class)
public class GoogleLookupResponse {

    /**
     * Returned by serialize as this same instance, so every key the server sent is written back.
     */
    private final JsonObject json;
    /**
     * Set only by the adapter after construction; it stays null on the public constructor.
     */
    private List<Result> results;

    public GoogleLookupResponse() {
        this(new JsonObject());
    }

    private GoogleLookupResponse(JsonObject json) {
        this.json = json;
    }

    public List<Result> results() {
        return results;
    }

    @Override
    public String toString() {
        return "GoogleLookupResponse{" +
                "json=" + json +
                '}';
    }

    static final class Adapter implements JsonSerializer<GoogleLookupResponse>, JsonDeserializer<GoogleLookupResponse> {

        @Override
        public JsonElement serialize(GoogleLookupResponse src, Type typeOfSrc, JsonSerializationContext context) {
            return src.json;
        }

        @Override
        public GoogleLookupResponse deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
            GoogleLookupResponse response = new GoogleLookupResponse(
                    element.isJsonObject() ? element.getAsJsonObject() : new JsonObject());
            // The anonymous TypeToken keeps Result as the list's element type at runtime, which a
            // raw List class would lose to erasure.
            response.results = context.deserialize(response.json.get("results"),
                    new TypeToken<List<Result>>() {
                    }.getType());
            return response;
        }
    }
}
