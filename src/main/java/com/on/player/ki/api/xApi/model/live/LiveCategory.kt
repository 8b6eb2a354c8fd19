/*
 * Holds one live category row, with Gson mapping its snake_case keys onto these fields.
 */
package com.on.player.ki.api.xApi.model.live

import com.google.gson.annotations.SerializedName

data class LiveCategory(
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("parent_id") val parentId: Int
)
