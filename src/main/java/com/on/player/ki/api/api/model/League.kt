package com.on.player.ki.api.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only country may be null. Dates are kept as plain strings, not parsed.
 */
data class League(
    @b_2("unique_id")val uniqueId:String,
    @b_2("api_id") val apiId: Int,
    @b_2("name") val name: String,
    @b_2("name_ar") val nameAr: String,
    @b_2("type") val type: String,
    @b_2("logo") val logo: String,
    @b_2("season") val season: Int,
    @b_2("round") val round: String,
    @b_2("date_start_at") val dateStartAt: String,
    @b_2("date_end_at") val dateEndAt: String,
    @b_2("rank") val rank: Int,
    @b_2("country_id") val countryId: Int,
    @b_2("created_at") val createdAt: String,
    @b_2("updated_at") val updatedAt: String,
    @b_2("country") val country: Country?,
)
