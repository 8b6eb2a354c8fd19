package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's local tables (profiles, favourites, watch history). */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "player.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) = TABLES.forEach(db::execSQL)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        /** One CREATE statement per table. */
        val TABLES = listOf(
            "CREATE TABLE movies (id INTEGER PRIMARY KEY, watched_position INTEGER NOT NULL, last_watched_at INTEGER NOT NULL)",
        )
    }
}
