package player

import android.content.Context
import app.databinding.LiveStreamItemBindingBase
import models.LocalLiveStream
import tracks.AudioTrackSelectionListener

/** The VLC live screen, as PlayerModel sees it, and its stream rows' listener. */
interface ILiveStreamsView : AudioTrackSelectionListener {
    fun getStringResource(resId: Int): String

    fun getHostContext(): Context

    fun updateStreams(streams: List<LocalLiveStream>)

    fun onLiveStreamSelected(localLiveStream: LocalLiveStream, itemBinding: LiveStreamItemBindingBase?)

    fun showItemLongClickMenu(localLiveStream: LocalLiveStream, itemBinding: LiveStreamItemBindingBase, position: Int)

    /** A row was recycled: its binding no longer shows this stream. */
    fun onStreamItemCleared(localLiveStream: LocalLiveStream, itemBinding: LiveStreamItemBindingBase?, position: Int)
}
