package com.on.player.ki.api.xApi.model.user

import json.JsonKey

/** player_api.php's answer to an account's credentials. */
data class UserFullInfo(
    @JsonKey("user_info") val userInfo: UserInfo
)

data class UserInfo(
    @JsonKey("username") val username: String?,
    @JsonKey("password") val password: String?,
    @JsonKey("auth") val auth: Int,
    @JsonKey("status") val status: String?
)
