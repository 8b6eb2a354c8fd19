/*
 * Reads and toggles favourite stream ids, one row per kind and stream id.
 */
package app.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/** The favourite streams of each kind ("live", ...), kept in the favorites table. */
class FavoritesDao(private val database: AppDatabase) {

    /**
     * Gives an empty set when the kind has no favourites.
     */
    fun ids(kind: String): Set<Long> =
        database.readableDatabase.rawQuery("SELECT stream_id FROM favorites WHERE kind = ?", arrayOf(kind)).use {
            val ids = HashSet<Long>()
            while (it.moveToNext()) ids.add(it.getLong(0))
            ids
        }

    fun set(kind: String, streamId: Long, favorite: Boolean) {
        val db = database.writableDatabase
        // With (kind, stream_id) as primary key, CONFLICT_IGNORE makes adding an existing
        // favourite a no-op; deleting an absent one removes nothing.
        if (favorite) db.insertWithOnConflict("favorites", null, ContentValues().apply {
            put("kind", kind)
            put("stream_id", streamId)
        }, SQLiteDatabase.CONFLICT_IGNORE)
        else db.delete("favorites", "kind = ? AND stream_id = ?", arrayOf(kind, streamId.toString()))
    }
}
