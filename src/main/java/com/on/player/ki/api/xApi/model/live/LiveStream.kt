package com.on.player.ki.api.xApi.model.live

import json.JsonKey

/**
 * addedAt and customId read the keys added and custom_sid; only epgChannelId and customId may be
 * null.
 */
data class LiveStream(
    // Live Stream Item
    @JsonKey("num") val num: Int,
    @JsonKey("name") val name: String,
    @JsonKey("stream_type") val streamType: String,
    @JsonKey("stream_id") val streamId: Long,
    @JsonKey("stream_icon") val streamIcon: String,
    @JsonKey("epg_channel_id") val epgChannelId: String?,
    @JsonKey("added") val addedAt: Long,
    @JsonKey("category_id") val categoryId: Int,
    @JsonKey("custom_sid") val customId: String?,
    @JsonKey("tv_archive") val tvArchive: Int,
    @JsonKey("direct_source") val directSource: String,
    @JsonKey("tv_archive_duration") val tvArchiveDuration: Int
)
