package com.on.player.ki.api.xApi.model.serie

import com.google.gson.JsonObject
import json.JsonKey

/** get_series_info's answer: the series' details and its episodes by season number. */
class SeriesInfo(
    @JsonKey("info") val info: Info,
    @JsonKey("episodes") val episodes: JsonObject?
) {
    class Info(@JsonKey("plot") val plot: String?)
}
