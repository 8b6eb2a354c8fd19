package livestreams

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data.Repository
import base.BaseViewModel
import com.on.player.R
import com.on.player.utils.Sort
import models.LocalLiveStream

/**
 * What the two live screens' view models share: a category's streams from the session's server with
 * their favourite marks, in the stored live order; the header (the channel count), the order's name
 * and the playing channel's name, which the layouts bind; the URL of a stream to play; and the
 * header buttons.
 */
abstract class LiveStreamsViewModel(private val repository: Repository, private val application: Application) :
    BaseViewModel<LiveStreamsNavigator>() {

    @JvmField
    val header = MutableLiveData<String>()

    @JvmField
    val sortLabel = ObservableField<String>()

    @JvmField
    val status = MutableLiveData<String>()

    @JvmField
    var handler: Handler? = Handler(Looper.getMainLooper())

    protected var order: Sort = repository.livesSort
    private var streams: List<LocalLiveStream> = emptyList()

    /** Hands the streams, in order, to the screen. */
    protected abstract fun showStreams(streams: List<LocalLiveStream>)

    protected open fun showLoading(loading: Boolean) {
    }

    fun loadStreams() {
        val categoryId = getView()?.getCategoryId() ?: return
        showLoading(true)
        disposables.add(repository.getLiveStreams(categoryId)
            .map { list ->
                val favorites = repository.favorites.ids(FAVORITES_KIND)
                list.map { LocalLiveStream(it, it.streamId in favorites) }
            }
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({
                streams = it
                showLoading(false)
                header.value = application.resources.getQuantityString(R.plurals.live_channels, it.size, it.size)
                showInOrder()
            }, {
                showLoading(false)
                status.value = application.getString(R.string.something_wrong)
            }))
    }

    protected fun showInOrder() {
        sortLabel.set(application.getString(ORDER_NAMES[order.ordinal]))
        showStreams(inOrder(streams, order))
    }

    /** The stream's URL on the session's server; its name becomes the status. */
    protected fun urlOf(stream: LocalLiveStream): String {
        status.value = stream.name
        return repository.streamUrl("live", stream.streamId, "ts")
    }

    fun setFavorite(stream: LocalLiveStream, favorite: Boolean) {
        stream.favorite = favorite
        repository.favorites.set(FAVORITES_KIND, stream.streamId, favorite)
    }

    fun onFullScreen(view: View) {
        getView()?.toggleFullscreen()
    }

    /** Loads the category's streams again. */
    fun onStreams(view: View) = loadStreams()

    fun onBack(view: View) {
        getView()?.closeScreen()
    }

    fun onSearch(view: View) {
        getView()?.showSearch()
    }

    fun onSort(view: View) {
        getView()?.showSortDialog()
    }

    companion object {
        const val FAVORITES_KIND = "live"
        val ORDER_NAMES = intArrayOf(R.string.sort_default, R.string.sort_recently_added, R.string.sort_name_asc, R.string.sort_name_desc, R.string.sort_rating)

        /** Live streams have no rating: that order keeps the server's. */
        fun inOrder(streams: List<LocalLiveStream>, order: Sort) = order.inOrder(streams, { it.name }, { it.addedAt }, { 0f })
    }
}
