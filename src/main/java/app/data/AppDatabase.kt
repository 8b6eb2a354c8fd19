/*
 * Creates the app's SQLite tables from the statements in TABLES, on first open and again on each
 * upgrade.
 */
package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's SQLite database. Each table is one statement of TABLES; a new table is one more line. */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) = TABLES.forEach(db::execSQL)

    /**
     * An upgrade only reruns the creates; IF NOT EXISTS keeps existing tables and rows as they
     * are, so a version bump adds new tables but changes no columns of old ones.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = onCreate(db)

    companion object {
        const val NAME = "player.db"
        // Raising it makes existing installs run onUpgrade on their next open.
        const val VERSION = 1
        const val PROFILES = "profiles"
        const val HISTORY = "series_history"

        // The profiles column order is what Repository reads by cursor index, id at 0 through type
        // at 9.
        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS $PROFILES (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, " +
                "username TEXT NOT NULL, password TEXT NOT NULL, url TEXT NOT NULL, created_at INTEGER NOT NULL, " +
                "updated_at INTEGER NOT NULL, avatar TEXT NOT NULL, locked INTEGER NOT NULL, type INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS movies (id INTEGER PRIMARY KEY, watched_position INTEGER NOT NULL, last_watched_at INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS favorites (kind TEXT NOT NULL, stream_id INTEGER NOT NULL, PRIMARY KEY (kind, stream_id))",
            "CREATE TABLE IF NOT EXISTS $HISTORY (series_id INTEGER PRIMARY KEY, season INTEGER NOT NULL, episode INTEGER NOT NULL, " +
                "position INTEGER NOT NULL, duration INTEGER NOT NULL, stream_url TEXT NOT NULL)",
        )
    }
}
