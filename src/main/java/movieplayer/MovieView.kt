package movieplayer

import android.content.Context

/** The movie player screen, as its view model sees it. */
interface MovieView {
    fun setMovieTitle(movieTitle: String)
    fun playMedia(medialUrl: String)
    fun getContext(): Context
    fun getMovieId(): Long
    fun showMessage(messageId: Int)
}
