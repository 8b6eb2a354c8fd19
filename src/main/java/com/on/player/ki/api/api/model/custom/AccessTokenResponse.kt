/*
 * Carries a token reply that Gson decodes from snake_case keys into camelCase fields.
 */
package com.on.player.ki.api.api.model.custom

import com.google.gson.annotations.SerializedName

/**
 * The expires_in key fills the field named expireIn.
 */
data class AccessTokenResponse(
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expireIn: Long,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
)
