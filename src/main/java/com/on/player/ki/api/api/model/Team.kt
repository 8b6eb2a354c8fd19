package com.on.player.ki.api.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a team keyed by SerializedName names; logo is the only var, so it can be
 * reassigned after parsing, while every other property is read-only.
 */
data class Team(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("api_id") val apiId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("name_ar") val nameAr: String,
    @SerializedName("logo") var logo: String,
    @SerializedName("is_winner") val isWinner: Boolean,
    @SerializedName("location") val location: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
)
