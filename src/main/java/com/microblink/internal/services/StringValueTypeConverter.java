/*
 * Gson deserializer, registered by ServiceGenerator.gson, that builds a StringType from a JSON
 * object via TypeValueUtils.valueOf.
 */
package com.microblink.internal.services;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microblink.StringType;
import com.microblink.TypeValueUtils;

import java.lang.reflect.Type;

public class StringValueTypeConverter implements JsonDeserializer<StringType> {

    @Override
    public StringType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();

        final float confidence = jsonObject.has("confidence") ? jsonObject.get("confidence").getAsFloat() : -1.0f;
        // Unlike the numeric converters, a missing value becomes null rather than a default;
        // confidence still defaults to -1.0f, so {} gives valueOf(null, -1.0f).
        final String value = jsonObject.has("value") ? jsonObject.get("value").getAsString() : null;

        return TypeValueUtils.valueOf(value, confidence);
    }
}
