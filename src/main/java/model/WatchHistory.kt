package model

/**
 * Where a series was left: the season and episode, the position in it, its URL and the favourite mark.
 * A series never watched starts at season 1, episode 1.
 */
class WatchHistory(
    @JvmField var lastPosition: Long = 0L,
    @JvmField var season: Int = 1,
    @JvmField var episode: Int = 1,
    @JvmField var streamUrl: String = "",
    @JvmField var favorite: Boolean? = null,
    @JvmField var duration: Long = 0L
)
