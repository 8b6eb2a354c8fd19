package com.on.player.ki.api.xApi.model.vod

import json.JsonKey

/** player_api.php's answer to get_vod_info: the movie's details and its stream. */
data class VodInfo(
    @JsonKey("info") val info: MovieInfo,
    @JsonKey("movie_data") val movieData: MovieData
)

data class MovieInfo(
    @JsonKey("name") val name: String?,
    @JsonKey("cast") val cast: String?,
    @JsonKey("genre") val genre: String?,
    @JsonKey("releasedate") val releaseDate: String?,
    @JsonKey("duration") val duration: String?,
    @JsonKey("rating") val rating: String?,
    @JsonKey("rating_5based") val rating5Based: Float?
)

data class MovieData(
    @JsonKey("stream_id") val streamId: Long,
    @JsonKey("name") val name: String,
    @JsonKey("container_extension") val containerExtension: String
)
