package com.on.player.ki.api.xApi.model.vod

import com.google.gson.annotations.SerializedName

/** A movie in get_vod_streams' list. */
class VodStream(
    @SerializedName("stream_id") val streamId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("category_id") val categoryId: Long,
    @SerializedName("added") val added: Long,
    @SerializedName("rating_5based") val rating: Float
)
