package movieplayer

import android.content.Context
import com.on.player.ki.api.xApi.model.serie.SeriesEpisode

/** The movie player screen, as its view model sees it. */
interface MovieView {
    fun setMovieTitle(movieTitle: String)
    fun playMedia(mediaUrl: String)
    fun getContext(): Context
    fun getMovieId(): Long

    /** The episode to play instead of a movie (null for a movie) and its series' id. */
    fun getEpisode(): SeriesEpisode?
    fun getSeriesId(): Long
    fun showMessage(messageId: Int)
}
