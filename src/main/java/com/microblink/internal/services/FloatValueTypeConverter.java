/*
 * Gson deserializer that turns a JSON object with optional value and confidence keys into a
 * FloatType through TypeValueUtils.valueOf. ServiceGenerator.gson registers it for FloatType
 * fields.
 */
package com.microblink.internal.services;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microblink.FloatType;
import com.microblink.TypeValueUtils;

import java.lang.reflect.Type;

public class FloatValueTypeConverter implements JsonDeserializer<FloatType> {

    public FloatValueTypeConverter() {}

    @Override
    public FloatType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();

        // A missing key falls back to confidence -1.0f and value 0, so {"value": 2.5} becomes
        // valueOf(2.5f, -1.0f).
        final float confidence = jsonObject.has("confidence") ? jsonObject.get("confidence").getAsFloat() : -1.0f;
        final float value = jsonObject.has("value") ? jsonObject.get("value").getAsFloat() : 0;

        return TypeValueUtils.valueOf(value, confidence);
    }
}
