package com.on.player.ki.api.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a status record: long and short names, an integer elapsed time, and raw-string
 * timestamps.
 */
data class Status(
    @SerializedName("unique_id") val uniqueId:String,
    @SerializedName("long_name") val longName: String,
    @SerializedName("short_name") val shortName: String,
    @SerializedName("elapsed_time") val elapsedTime: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
