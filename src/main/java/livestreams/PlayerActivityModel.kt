package livestreams

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.Repository
import com.on.player.utils.Sort
import models.LocalLiveStream
import tasks.UiTaskRunnable

/** The IJK live screen's view model. The streams arrive through streamsLiveData. */
class PlayerActivityModel(@JvmField val preferences: Repository, application: Application) :
    LiveStreamsViewModel(preferences, application) {

    @JvmField
    val streamsLiveData = MutableLiveData<List<LocalLiveStream>>()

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
}
