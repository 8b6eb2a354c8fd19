package livestreams

import android.content.Context
import models.LocalLiveStream

/** The IJK live screen, as PlayerActivityModel sees it. */
interface LiveStreamsView : LiveStreamsNavigator {
    fun setStreams(streams: List<LocalLiveStream>)

    fun getContext(): Context

    fun getStringById(resId: Int): String
}
