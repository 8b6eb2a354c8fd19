/*
 * Gson target for get_vod_info, with the descriptive fields under info and the stream's identity
 * under movie_data.
 */
package com.on.player.ki.api.xApi.model.vod

import com.google.gson.annotations.SerializedName

/** player_api.php's answer to get_vod_info: the movie's details and its stream. */
data class VodInfo(
    @SerializedName("info") val info: MovieInfo,
    @SerializedName("movie_data") val movieData: MovieData
)

/**
 * Every field here is nullable. rating is kept as raw text, while rating5Based is read as a Float,
 * unlike SeriesInfo.Info, which keeps that key as a String.
 */
data class MovieInfo(
    @SerializedName("name") val name: String?,
    @SerializedName("cast") val cast: String?,
    @SerializedName("genre") val genre: String?,
    @SerializedName("releasedate") val releaseDate: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("rating_5based") val rating5Based: Float?
)

/**
 * All three fields are non-nullable, unlike MovieInfo. streamId is the same id
 * MovieStreamsActivity passes on to the details screen.
 */
data class MovieData(
    @SerializedName("stream_id") val streamId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("container_extension") val containerExtension: String
)
