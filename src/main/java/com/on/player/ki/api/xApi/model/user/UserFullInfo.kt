/*
 * Gson target for the account check: the account's details sit under user_info.
 */
package com.on.player.ki.api.xApi.model.user

import com.google.gson.annotations.SerializedName

/** player_api.php's answer to an account's credentials. */
data class UserFullInfo(
    @SerializedName("user_info") val userInfo: UserInfo
)

/**
 * auth is a plain Int, so a missing key leaves it at 0.
 */
data class UserInfo(
    @SerializedName("username") val username: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("auth") val auth: Int,
    @SerializedName("status") val status: String?
)
