package livestreams

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.Repository
import com.on.player.utils.Sort
import models.LocalLiveStream
import player.ILiveStreamsView
import tasks.UiTaskRunnable

/**
 * The VLC live screen's view model. The streams go to the screen's updateStreams; loadingState is
 * true while they load.
 */
class PlayerModel(@JvmField val dataManager: Repository, application: Application) :
    LiveStreamsViewModel(dataManager, application) {

    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    var sortType: Sort
        get() = order
        set(value) {
            order = value
        }

    fun getVolume(): Int = dataManager.getVolume()

    fun sortStreams() = showInOrder()

    override fun showStreams(streams: List<LocalLiveStream>) {
        (getView() as ILiveStreamsView?)?.updateStreams(streams)
    }

    override fun showLoading(loading: Boolean) {
        loadingState.value = loading
    }

    /** Plays the stream on the screen, through UiTaskRunnable's taskType 9. */
    fun onStreamSelected(stream: LocalLiveStream) {
        handler?.post(UiTaskRunnable(this, urlOf(stream)))
    }
}
