/*
 * Gson-mapped review entry read from place results, holding the author's name, URL and photo URL,
 * the language, rating, text and a relative time description. Each value is exposed through a
 * plain accessor, and toString prints every field for logging.
 */
package com.microblink.internal.services.google;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class Review {

    @SerializedName("author_name")
    private String authorName;

    @SerializedName("author_url")
    private String authorUrl;

    @SerializedName("language")
    private String language;

    @SerializedName("profile_photo_url")
    private String profilePhotoUrl;

    // Gson leaves this at 0 when the JSON has no rating, so a 0 here can mean that the value was
    // absent.
    @SerializedName("rating")
    private int rating;

    @SerializedName("relative_time_description")
    private String relativeTimeDesc;

    @SerializedName("text")
    private String text;

    // Stored as a long and left at 0 when the JSON omits it. Unlike relativeTimeDesc, it is a raw
    // number rather than text.
    @SerializedName("time")
    private long time;

    public String authorName() {
        return authorName;
    }

    public String authorUrl() {
        return authorUrl;
    }

    public String language() {
        return language;
    }

    public String profilePhotoUrl() {
        return profilePhotoUrl;
    }

    public int rating() {
        return rating;
    }

    public String relativeTimeDesc() {
        return relativeTimeDesc;
    }

    public String text() {
        return text;
    }

    public long time() {
        return time;
    }

    @Override
    public String toString() {
        return "Review{" +
                "authorName='" + authorName + '\'' +
                ", authorUrl='" + authorUrl + '\'' +
                ", language='" + language + '\'' +
                ", profilePhotoUrl='" + profilePhotoUrl + '\'' +
                ", rating=" + rating +
                ", relativeTimeDesc='" + relativeTimeDesc + '\'' +
                ", text='" + text + '\'' +
                ", time=" + time +
                '}';
    }
}
