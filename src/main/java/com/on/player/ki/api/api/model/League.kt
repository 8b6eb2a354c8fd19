package com.on.player.ki.api.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a league record, each property filled from the JSON key in its SerializedName.
 * Start, end and audit dates stay as raw strings, round is text while season is an integer, and
 * country is the only property declared nullable, so a missing country object is allowed.
 */
data class League(
    @SerializedName("unique_id")val uniqueId:String,
    @SerializedName("api_id") val apiId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("name_ar") val nameAr: String,
    @SerializedName("type") val type: String,
    @SerializedName("logo") val logo: String,
    @SerializedName("season") val season: Int,
    @SerializedName("round") val round: String,
    @SerializedName("date_start_at") val dateStartAt: String,
    @SerializedName("date_end_at") val dateEndAt: String,
    @SerializedName("rank") val rank: Int,
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("country") val country: Country?,
)
