package com.on.player.ki.api.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Either goal count may be null, but fixtureId is always required.
 */
data class PenaltyScore(
    @b_2("unique_id") val uniqueId: String,
    @b_2("num_goals_home") val numGoalsHome: Int?,
    @b_2("num_goals_away") val numGoalsAway: Int?,
    @b_2("fixture_id") val fixtureId: Int
)
