package app.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.model.Movie

/** The movies' watch history (table movies): the position reached and when. */
fun AppDatabase.saveMovie(movie: Movie) {
    val values = ContentValues()
    values.put("id", movie.id)
    values.put("watched_position", movie.watchedPosition)
    values.put("last_watched_at", movie.lastWatchedAt)
    writableDatabase.insertWithOnConflict("movies", null, values, SQLiteDatabase.CONFLICT_REPLACE)
}

/** Reads back the movie's saved position and time, if any. */
fun AppDatabase.loadMovie(movie: Movie) {
    readableDatabase.rawQuery("SELECT watched_position, last_watched_at FROM movies WHERE id = ?", arrayOf(movie.id.toString()))
        .use {
            if (it.moveToFirst()) {
                movie.watchedPosition = it.getLong(0)
                movie.lastWatchedAt = it.getLong(1)
            }
        }
}
