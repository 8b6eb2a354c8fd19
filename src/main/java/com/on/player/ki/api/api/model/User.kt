package com.on.player.ki.api.api.model

import json.JsonKey

/**
 * JsonKey values fix the wire names; createdAt stays an unparsed String.
 */
data class User(
    @JsonKey("name") val name: String,
    @JsonKey("email") val email: String,
    @JsonKey("phone") val phone: String,
    @JsonKey("address") val address: String,
    @JsonKey("firebase_token") val firebaseToken: String,
    @JsonKey("mac_address") val macAddress: String,
    @JsonKey("unique_id") val uniqueId: String,
    @JsonKey("created_at") val createdAt: String
)
