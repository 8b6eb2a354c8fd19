/*
 * Turns a JSON array into a list of series episodes with Gson; the TypeToken subclass keeps the
 * list's element type at run time.
 */
package utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.on.player.ki.api.xApi.model.serie.SeriesEpisode

object AppUtils {

    /** A season's episodes from get_series_info's JSON array. */
    @JvmStatic
    fun parseEpisodes(episodes: JsonArray): ArrayList<SeriesEpisode> =
        Gson().fromJson(episodes, object : TypeToken<ArrayList<SeriesEpisode>>() {}.type)
}
