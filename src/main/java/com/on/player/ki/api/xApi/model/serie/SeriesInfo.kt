package com.on.player.ki.api.xApi.model.serie

import com.google.gson.JsonObject
import json.JsonKey

/** get_series_info's answer: the series' details and its episodes by season number. */
class SeriesInfo(
    @JsonKey("info") val info: Info,
    @JsonKey("episodes") val episodes: JsonObject?
) {
    class Info(
        @JsonKey("name") val name: String?,
        @JsonKey("cover") val cover: String?,
        @JsonKey("rating_5based") val rating5Based: String?,
        @JsonKey("director") val director: String,
        @JsonKey("releaseDate") val releaseData: String?,
        @JsonKey("genre") val genre: String?,
        @JsonKey("plot") val plot: String?,
        @JsonKey("cast") val cast: String?
    )
}
