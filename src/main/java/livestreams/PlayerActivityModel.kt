package livestreams

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.data.Repository
import com.on.player.utils.Sort
import models.LocalLiveStream
import tasks.UiTaskRunnable

/**
 * The IJK live screen's view model. The streams arrive through streamsLiveData. The layout's second
 * configuration (PlayerBinding) binds title, info and the on...Click handlers, which are this
 * model's search, status and header buttons under that binding's names.
 */
class PlayerActivityModel(@JvmField val preferences: Repository, application: Application) :
    LiveStreamsViewModel(preferences, application) {

    @JvmField
    val streamsLiveData = MutableLiveData<List<LocalLiveStream>>()

    @JvmField
    val title = search

    @JvmField
    val info = status

    var sortOption: Sort
        get() = order
        set(value) {
            order = value
        }

    fun getSavedVolume(): Int = preferences.getVolume()

    fun applySort() = showInOrder()

    override fun showStreams(streams: List<LocalLiveStream>) {
        streamsLiveData.value = streams
    }

    /** Plays the stream on the screen, through UiTaskRunnable's taskType 6. */
    fun playStream(stream: LocalLiveStream) {
        handler?.post(UiTaskRunnable(this, urlOf(stream)))
    }

    fun onLayoutClick(view: View) = onStreams(view)

    fun onBackClick(view: View) = onBack(view)

    fun onSearchClick(view: View) = onSearch(view)

    fun onFullScreenClick(view: View) = onFullScreen(view)

    fun onSortClick(view: View) = onSort(view)
}
