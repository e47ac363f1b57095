/*
 * Gson deserializer, registered in ServiceGenerator.gson, that turns a JSON object with optional
 * value and confidence keys into an IntType via TypeValueUtils.valueOf.
 */
package com.microblink.internal.services;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microblink.IntType;
import com.microblink.TypeValueUtils;

import java.lang.reflect.Type;

public class IntValueTypeConverter implements JsonDeserializer<IntType> {

    @Override
    public IntType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();

        final float confidence = jsonObject.has("confidence") ? jsonObject.get("confidence").getAsFloat() : -1.0f;
        // A missing key gives value 0 and confidence -1.0f, so {"value": 7, "confidence": 0.9}
        // gives valueOf(7, 0.9f) and {} gives valueOf(0, -1.0f).
        final int value = jsonObject.has("value") ? jsonObject.get("value").getAsInt() : 0;

        return TypeValueUtils.valueOf(value, confidence);
    }
}
