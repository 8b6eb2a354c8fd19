package com.on.player.utils

/**
 * A list order, in the sort dialog's button order: live lists offer the first four, movies and
 * series all five.
 */
enum class Sort {
    DEFAULT,
    RECENTLY_ADDED,
    NAME_ASC,
    NAME_DESC,
    RATING;

    /** The items in this order: DEFAULT keeps the server's, names compare without case, the newest and the best rated come first. */
    fun <T> inOrder(items: List<T>, name: (T) -> String, added: (T) -> Long, rating: (T) -> Float): List<T> = when (this) {
        DEFAULT -> items
        RECENTLY_ADDED -> items.sortedByDescending(added)
        NAME_ASC -> items.sortedBy { name(it).lowercase() }
        NAME_DESC -> items.sortedByDescending { name(it).lowercase() }
        RATING -> items.sortedByDescending(rating)
    }
}
