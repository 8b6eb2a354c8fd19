package movieplayer

import android.util.Log
import app.data.Repository
import app.data.loadMovie
import app.model.Movie
import base.BaseViewModel
import com.on.player.R
import model.WatchHistory

/** Finds the screen's movie on the server (or takes its episode), reads back how far it was watched, and plays its stream. */
class MoviePlayerViewModel(@JvmField val repository: Repository) : BaseViewModel<MovieView>() {
    var currentMovie: Movie? = null

    /** The saved volume, a percentage. */
    val savedVolume: Int?
        get() = repository.getVolume()

    /** The episode played instead of a movie, as its series' watch history; null for a movie. */
    var history: WatchHistory? = null
    private var seriesId = 0L

    override fun attachView(view: MovieView) {
        super.attachView(view)
        val episode = view.getEpisode()
        seriesId = view.getSeriesId()
        val movie = if (episode == null) repository.getVodInfo(view.getMovieId())
            .map {
                val data = it.movieData
                Movie(data.streamId, data.name, repository.streamUrl("movie", data.streamId, data.containerExtension))
                    .also { movie -> repository.database.loadMovie(movie) }
            }
        // An episode starts where its series was left if that was this episode, else at its start.
        else repository.getWatchHistory(seriesId).map { stored ->
            val url = repository.streamUrl("series", episode.id.toLong(), episode.containerExtension!!)
            val resume = stored.season == episode.season && stored.episode == episode.episodeNum
            history = WatchHistory(if (resume) stored.lastPosition else 0L, episode.season, episode.episodeNum, url)
            Movie(episode.id.toLong(), episode.title, url).apply { watchedPosition = history!!.lastPosition }
        }
        disposables.add(
            movie.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                .subscribe({ movie ->
                    currentMovie = movie
                    getView()?.setMovieTitle(movie.name)
                    getView()?.playMedia(movie.streamUrl)
                }, { error ->
                    Log.e("MoviePlayerViewModel", "movie info", error)
                    getView()?.showMessage(R.string.something_wrong)
                })
        )
    }

    /** Stores where the episode was left, at [position] of [duration] ms, as its series' watch history. */
    fun saveEpisode(position: Long, duration: Long) =
        repository.saveWatchHistory(seriesId, history!!.apply { lastPosition = position; this.duration = duration })
}
