package com.on.player.ki.api.xApi.model.vod

import json.JsonKey

/** A movie in get_vod_streams' list. */
class VodStream(
    @JsonKey("stream_id") val streamId: Long,
    @JsonKey("name") val name: String,
    @JsonKey("category_id") val categoryId: Long,
    @JsonKey("added") val added: Long,
    @JsonKey("rating_5based") val rating: Float
)
