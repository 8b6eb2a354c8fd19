/*
 * Holds one live stream entry that Gson fills through the SerializedName keys.
 */
package com.on.player.ki.api.xApi.model.live

import com.google.gson.annotations.SerializedName

/**
 * Only epgChannelId and customId are nullable. The key added fills addedAt and custom_sid fills
 * customId, while numbers such as streamId stay raw Long or Int values.
 */
data class LiveStream(
    // Live Stream Item
    @SerializedName("num") val num: Int,
    @SerializedName("name") val name: String,
    @SerializedName("stream_type") val streamType: String,
    @SerializedName("stream_id") val streamId: Long,
    @SerializedName("stream_icon") val streamIcon: String,
    @SerializedName("epg_channel_id") val epgChannelId: String?,
    @SerializedName("added") val addedAt: Long,
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("custom_sid") val customId: String?,
    @SerializedName("tv_archive") val tvArchive: Int,
    @SerializedName("direct_source") val directSource: String,
    @SerializedName("tv_archive_duration") val tvArchiveDuration: Int
)
