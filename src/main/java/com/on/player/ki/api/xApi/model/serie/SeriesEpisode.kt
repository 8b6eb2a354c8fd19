package com.on.player.ki.api.xApi.model.serie

import com.google.gson.annotations.SerializedName

/** One episode of a season in get_series_info's answer. */
class SeriesEpisode(
    @SerializedName("id") val id: String,
    @SerializedName("episode_num") val episodeNum: Int,
    @SerializedName("title") val title: String,
    @SerializedName("container_extension") val containerExtension: String?,
    @SerializedName("season") val season: Int
) : java.io.Serializable
