package app.model

/** A movie being watched: its stream and how far it was watched (kept by AppDatabase). */
class Movie(val id: Long, val name: String, val streamUrl: String) {
    var watchedPosition = 0L
    var lastWatchedAt = 0L
}
