package seriesdetails

import androidx.lifecycle.MutableLiveData
import app.data.Repository
import app.series.SeriesDetailsPresenter
import base.BaseViewModel
import com.on.player.ki.api.xApi.model.serie.SeriesEpisode
import com.on.player.ki.api.xApi.model.serie.SeriesInfo
import model.WatchHistory

/**
 * The series details screen's view model: the series' info, its episodes by season, the season and
 * episode to play (resumed from the watch history) and the season shown.
 */
class SeriesDetailsViewModel(@JvmField val repository: Repository) : BaseViewModel<SeriesDetailsPresenter>() {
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
}
