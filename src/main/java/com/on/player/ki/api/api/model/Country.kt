package com.on.player.ki.api.api.model

import json.JsonKey

/** The country a League belongs to. */
data class Country(
    @JsonKey("unique_id") val uniqueId: String,
    @JsonKey("name") val name: String
)
