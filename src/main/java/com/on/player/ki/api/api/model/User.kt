package com.on.player.ki.api.api.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName values fix the wire names; createdAt stays an unparsed String.
 */
data class User(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("address") val address: String,
    @SerializedName("firebase_token") val firebaseToken: String,
    @SerializedName("mac_address") val macAddress: String,
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("created_at") val createdAt: String
)
