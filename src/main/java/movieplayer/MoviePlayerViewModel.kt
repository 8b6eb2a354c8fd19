package movieplayer

import android.util.Log
import app.data.Repository
import app.data.loadMovie
import app.model.Movie
import base.BaseViewModel
import com.on.player.R

/** Finds the screen's movie on the server, reads back how far it was watched, and plays its stream. */
class MoviePlayerViewModel(@JvmField val repository: Repository) : BaseViewModel<MovieView>() {
    var currentMovie: Movie? = null

    /** The saved volume, a percentage. */
    val maxVolumeLevel: Int?
        get() = repository.getVolume()

    override fun attachView(view: MovieView) {
        super.attachView(view)
        disposables.add(
            repository.getVodInfo(view.getMovieId())
                .map {
                    val data = it.movieData
                    Movie(data.streamId, data.name, repository.streamUrl("movie", data.streamId, data.containerExtension))
                        .also { movie -> repository.database.loadMovie(movie) }
                }
                .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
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
}
