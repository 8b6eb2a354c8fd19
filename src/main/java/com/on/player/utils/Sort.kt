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
    RATING
}
