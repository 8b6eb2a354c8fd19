/*
 * Loads one movie's details from the server into observable fields for the details layout, and
 * handles the layout's clicks: a toast for each rating and opening the player. loadMovie must run
 * first, since the play button sends the movieId it stored, which is 0 until then.
 */
package movies

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import app.data.Repository
import base.BaseActivity
import base.BaseViewModel
import com.on.player.R
import com.on.player.ki.api.xApi.model.vod.MovieInfo
import com.on.player.ui.rra.details.MovieDetailsActivity
import com.on.player.ui.rra.details.MoviePlayerActivity

/** The movie details screen: the server's movie info, shown through MovieDetailsBinding, and its buttons. */
class MovieViewModel(@JvmField val repository: Repository) : BaseViewModel<BaseActivity<*, *>>() {
    /**
     * Each field stays empty until the server's info arrives and is then set on the UI thread.
     */
    @JvmField val movieName = ObservableField<String>()
    @JvmField val ratingText = ObservableField<String>()
    @JvmField val rating = ObservableField<Float>()
    @JvmField val duration = ObservableField<String>()
    @JvmField val genre = ObservableField<String>()
    @JvmField val year = ObservableField<String>()
    @JvmField val cast = ObservableField<String>()
    var movieId = 0L

    fun loadMovie(id: Long) {
        movieId = id
        // The request runs on the io scheduler and delivers on the UI one; its subscription is
        // added to disposables.
        disposables.add(
            repository.getVodInfo(id).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                .subscribe({ show(it.info) }, { error ->
                    Log.e("MovieViewModel", "movie info", error)
                    getView()?.showMessage(R.string.something_wrong)
                })
        )
    }

    private fun show(info: MovieInfo) {
        movieName.set(info.name)
        ratingText.set(info.rating)
        rating.set(info.rating5Based)
        duration.set(info.duration)
        genre.set(info.genre)
        // Keeps only the first four characters, which are the year when the date starts with it; a
        // shorter string is kept whole, and a null date leaves the field null.
        year.set(info.releaseDate?.take(4))
        cast.set(info.cast)
    }

    /** The rating's text: says the rating out of 10. */
    fun onRatingTextClick(view: View) = toast(view, view.context.getString(R.string.movie_rating_of_10, ratingText.get()))

    /** The rating's stars: say the rating out of 5. */
    fun onRatingClick(view: View) = toast(view, view.context.getString(R.string.movie_rating_of_5, rating.get()))

    /** Play: opens the player on this movie. */
    fun onFirstButtonClick(view: View) {
        // Only the id is passed; MoviePlayerViewModel fetches the movie's info again by the id its
        // view reports.
        view.context.startActivity(
            Intent(view.context, MoviePlayerActivity::class.java).putExtra(MovieDetailsActivity.MOVIE_ID, movieId)
        )
    }

    private fun toast(view: View, text: String) = Toast.makeText(view.context, text, Toast.LENGTH_SHORT).show()
}
