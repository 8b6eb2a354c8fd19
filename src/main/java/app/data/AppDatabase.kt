package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's SQLite database: one CREATE statement per table in TABLES. */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        TABLES.forEach(db::execSQL)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val NAME = "on_player.db"
        const val VERSION = 1

        val TABLES = listOf(
            "CREATE TABLE favorites (kind TEXT NOT NULL, stream_id INTEGER NOT NULL, PRIMARY KEY (kind, stream_id))"
        )
    }
}
