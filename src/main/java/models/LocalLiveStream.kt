package models

import com.on.player.ki.api.xApi.model.live.LiveStream

/** A live stream as the live screens list it, with whether it is one of the favourites. */
class LocalLiveStream(stream: LiveStream, @JvmField var favorite: Boolean) {
    val streamId = stream.streamId
    val num = stream.num
    val name = stream.name
    val icon = stream.streamIcon
    val addedAt = stream.addedAt
}
