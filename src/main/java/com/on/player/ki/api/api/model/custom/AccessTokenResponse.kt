package com.on.player.ki.api.api.model.custom

import json.JsonKey

/**
 * expireIn reads the expires_in key; renaming the property keeps that key.
 */
data class AccessTokenResponse(
    @JsonKey("token_type") val tokenType: String,
    @JsonKey("expires_in") val expireIn: Long,
    @JsonKey("access_token") val accessToken: String,
    @JsonKey("refresh_token") val refreshToken: String,
)
