package com.on.player.ki.api.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a penalty score tied to a fixture id; both goal counts are nullable.
 */
data class PenaltyScore(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("num_goals_home") val numGoalsHome: Int?,
    @SerializedName("num_goals_away") val numGoalsAway: Int?,
    @SerializedName("fixture_id") val fixtureId: Int
)
