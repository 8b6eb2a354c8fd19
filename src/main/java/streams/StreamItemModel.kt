package streams

import androidx.databinding.ObservableField
import models.LocalLiveStream

/** One live-stream row: the channel's icon URL, its name and its number, shown by LiveStreamItemBinding. */
class StreamItemModel(stream: LocalLiveStream) {
    @JvmField
    val icon = ObservableField(stream.icon)

    @JvmField
    val subtitle = ObservableField(stream.name)

    @JvmField
    val title = ObservableField(stream.num.toLong())
}
