package com.on.player.ki.api.xApi.model.live

import json.JsonKey

/**
 * Shares the category_id key and Int type with LiveStream.
 */
data class LiveCategory(
    @JsonKey("category_id") val categoryId: Int,
    @JsonKey("category_name") val categoryName: String,
    @JsonKey("parent_id") val parentId: Int
)
