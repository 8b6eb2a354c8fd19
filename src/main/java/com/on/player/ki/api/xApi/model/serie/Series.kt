package com.on.player.ki.api.xApi.model.serie

import json.JsonKey

/** A series in get_series' list. */
class Series(
    @JsonKey("series_id") val seriesId: Long,
    @JsonKey("name") val name: String,
    @JsonKey("category_id") val categoryId: Long,
    @JsonKey("last_modified") val lastModified: Long,
    @JsonKey("rating_5based") val rating: Float
)
