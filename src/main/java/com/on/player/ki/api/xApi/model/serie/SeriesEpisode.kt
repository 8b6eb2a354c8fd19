package com.on.player.ki.api.xApi.model.serie

import json.JsonKey

/** One episode of a season in get_series_info's answer. */
class SeriesEpisode(
    @JsonKey("id") val id: String,
    @JsonKey("episode_num") val episodeNum: Int,
    @JsonKey("title") val title: String,
    @JsonKey("container_extension") val containerExtension: String?,
    @JsonKey("season") val season: Int
) : java.io.Serializable
