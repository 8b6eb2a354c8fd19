package model

import com.google.gson.annotations.SerializedName

/** A category of live streams, movies or series; count is how many items it holds, where counted. */
class Category(
    @SerializedName("category_id") val id: Long,
    @SerializedName("category_name") val name: String
) {
    var count: Int? = null
}
