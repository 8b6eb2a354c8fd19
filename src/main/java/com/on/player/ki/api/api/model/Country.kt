package com.on.player.ki.api.api.model

import com.google.gson.annotations.SerializedName

/** The country a League belongs to. */
data class Country(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("name") val name: String
)
