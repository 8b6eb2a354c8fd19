/*
 * Gson maps get_series_info's JSON into these two classes. episodes stays a raw JsonObject keyed
 * by the season number as a string, so callers take one season's array by that key and parse it
 * themselves.
 */
package com.on.player.ki.api.xApi.model.serie

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** get_series_info's answer: the series' details and its episodes by season number. */
class SeriesInfo(
    @SerializedName("info") val info: Info,
    @SerializedName("episodes") val episodes: JsonObject?
) {
    /**
     * rating5Based arrives here as a String, unlike Series.rating, which Gson reads from the same
     * key as a Float.
     */
    class Info(
        @SerializedName("name") val name: String?,
        @SerializedName("cover") val cover: String?,
        @SerializedName("rating_5based") val rating5Based: String?,
        @SerializedName("director") val director: String,
        @SerializedName("releaseDate") val releaseDate: String?,
        @SerializedName("genre") val genre: String?,
        @SerializedName("plot") val plot: String?,
        @SerializedName("cast") val cast: String?
    )
}
