package seriesdetails

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data.Repository
import app.series.SeriesDetailsView
import app.series.SeriesInfoCallback
import base.BaseViewModel
import com.on.player.ki.api.xApi.model.serie.SeriesEpisode
import com.on.player.ki.api.xApi.model.serie.SeriesInfo
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import model.WatchHistory

/**
 * The series details screen's view model: the series' info, its episodes by season, the season and
 * episode to play (resumed from the watch history) and the season shown.
 */
class SeriesDetailsViewModel(@JvmField val repository: Repository) : BaseViewModel<SeriesDetailsView>() {
    @JvmField
    val episodesData = MutableLiveData<List<SeriesEpisode>>()

    @JvmField
    var episodesMap: Map<String, List<SeriesEpisode>>? = null

    @JvmField
    var seriesInfo: SeriesInfo? = null

    @JvmField
    var history: WatchHistory? = null

    @JvmField
    var season = 0

    @JvmField
    var episode = 0

    @JvmField
    var selectedSeason = 0

    @JvmField
    var position = 0L

    @JvmField
    var lastDuration = 0L

    @JvmField val name = ObservableField<String>()
    @JvmField val rating = ObservableField<Float>()
    @JvmField val director = ObservableField<String>()
    @JvmField val releaseDate = ObservableField<String>()
    @JvmField val genre = ObservableField<String>()
    @JvmField val plot = ObservableField<String>()
    @JvmField val cast = MutableLiveData<String>()

    /** The "see more" dialog's text. */
    @JvmField val details = ObservableField<String>()

    private var seriesId = 0L

    /** The server's info on the series with its stored watch history, handed to SeriesInfoCallback. */
    fun loadSeries(id: Long) {
        seriesId = id
        disposables.add(
            repository.getSeriesInfo(id).zipWith(repository.getWatchHistory(id), BiFunction { info: SeriesInfo, history: WatchHistory -> Pair(info, history) })
                .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                .subscribe(SeriesInfoCallback(this, 0), SeriesInfoCallback(this, 1))
        )
    }

    /** Marks or unmarks the series as a favourite; once stored, the screen shows the mark. */
    fun toggleFavorite() {
        val history = history ?: return
        val favorite = history.favorite != true
        history.favorite = favorite
        disposables.add(
            Single.fromCallable { repository.favorites.set(Repository.SERIES, seriesId, favorite); 1 }
                .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                .subscribe(SeriesInfoCallback(this, 2), SeriesInfoCallback(this, 1))
        )
    }
}
