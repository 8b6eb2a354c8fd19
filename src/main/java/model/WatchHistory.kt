package model

/** Where a series was left: the season and episode, the position in it, its URL and the favourite mark. */
class WatchHistory(
    var lastPosition: Long = 0L,
    var season: Int = 0,
    var episode: Int = 0,
    var streamUrl: String = "",
    var favorite: Boolean? = null
)
