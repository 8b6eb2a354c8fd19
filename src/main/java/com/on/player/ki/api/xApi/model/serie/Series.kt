package com.on.player.ki.api.xApi.model.serie

import com.google.gson.annotations.SerializedName

/** A series in get_series' list. */
class Series(
    @SerializedName("series_id") val seriesId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("category_id") val categoryId: Long,
    @SerializedName("last_modified") val lastModified: Long,
    @SerializedName("rating_5based") val rating: Float
)
