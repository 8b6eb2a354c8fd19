package com.on.player.ki.api.api.model

import json.JsonKey

/**
 * Only apiId, name and city are nullable; uniqueId and timestamps aren't.
 */
data class Venue(
    @JsonKey("unique_id") val uniqueId: String,
    @JsonKey("api_id") val apiId: Int?,
    @JsonKey("name") val name: String?,
    @JsonKey("city") val city: String?,
    @JsonKey("created_at") val createdAt: String,
    @JsonKey("updated_at") val updatedAt: String
)
