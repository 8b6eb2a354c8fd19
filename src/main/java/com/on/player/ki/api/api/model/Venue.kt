/*
 * Holds one venue record that Gson fills by its SerializedName keys.
 */
package com.on.player.ki.api.api.model

import com.google.gson.annotations.SerializedName

/**
 * apiId, name and city are nullable, and the timestamps stay unparsed Strings.
 */
data class Venue(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("api_id") val apiId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
