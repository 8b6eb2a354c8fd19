package streamlist

import app.databinding.LiveStreamItemBindingBase
import models.LocalLiveStream

/** Told what happens to the rows of a StreamAdapter. */
interface StreamAdapterListener {
    fun onStreamSelected(localLiveStream: LocalLiveStream, holder: LiveStreamItemBindingBase)

    fun showStreamMenu(localLiveStream: LocalLiveStream, holder: LiveStreamItemBindingBase, position: Int)

    /** A row was recycled: its binding no longer shows this stream. */
    fun setPendingHolder(localLiveStream: LocalLiveStream, holder: LiveStreamItemBindingBase, position: Int)
}
