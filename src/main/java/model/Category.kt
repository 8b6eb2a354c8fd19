package model

import json.JsonKey

/** A category of live streams, movies or series; count is how many items it holds, where counted. */
class Category(
    @JsonKey("category_id") val id: Long,
    @JsonKey("category_name") val name: String
) {
    var count: Int? = null
}
