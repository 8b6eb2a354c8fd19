package com.on.player.ki.api.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * elapsedTime is a non-null Int, so it cannot be absent.
 */
data class Status(
    @b_2("unique_id") val uniqueId:String,
    @b_2("long_name") val longName: String,
    @b_2("short_name") val shortName: String,
    @b_2("elapsed_time") val elapsedTime: Int,
    @b_2("created_at") val createdAt: String,
    @b_2("updated_at") val updatedAt: String
)
