package com.on.player.ki.api.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * logo is the only var, so it can be changed after construction.
 */
data class Team(
    @b_2("unique_id") val uniqueId: String,
    @b_2("api_id") val apiId: Int,
    @b_2("name") val name: String,
    @b_2("name_ar") val nameAr: String,
    @b_2("logo") var logo: String,
    @b_2("is_winner") val isWinner: Boolean,
    @b_2("location") val location: String,
    @b_2("created_at") val createdAt: String,
    @b_2("updated_at") val updatedAt: String,
)
