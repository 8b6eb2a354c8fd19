/*
 * Runs VlcLiveStreamsActivity's posted jobs, chosen by kind; a kind other than 0, 1, 3 and 5 does
 * nothing. Kind 3 wires the stream list and the controls to the activity before it asks the view
 * model for streams, so the list is ready when they arrive.
 */
package livestreams

import android.view.View
import app.databinding.LiveStreamItemBindingBase
import com.on.player.ui.ra.gh.streams.vlc.VlcLiveStreamsActivity
import models.LocalLiveStream
import streamlist.StreamAdapterListener

/**
 * VlcLiveStreamsActivity's posted jobs: 0 and 1 release the volume keys' lock, 3 sets the screen up
 * (the stream list, whose rows it hands to the screen's own handlers, and the control buttons) and
 * loads the streams, 5 hides the player controls.
 */
class StreamsActivityRunnable(private val activity: VlcLiveStreamsActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0, 1 -> activity.keyInputLocked = false
            3 -> {
                activity.streamAdapter.listener = object : StreamAdapterListener {
                    override fun onStreamSelected(localLiveStream: LocalLiveStream, holder: LiveStreamItemBindingBase) =
                        activity.onLiveStreamSelected(localLiveStream, holder)

                    override fun showStreamMenu(localLiveStream: LocalLiveStream, holder: LiveStreamItemBindingBase, position: Int) =
                        activity.showItemLongClickMenu(localLiveStream, holder, position)

                    // The adapter calls setPendingHolder when a row is recycled, and here it
                    // reaches the activity as onStreamItemCleared.
                    override fun setPendingHolder(localLiveStream: LocalLiveStream, holder: LiveStreamItemBindingBase, position: Int) =
                        activity.onStreamItemCleared(localLiveStream, holder, position)
                }
                activity.getBinding().streamsRecycler.adapter = activity.streamAdapter
                // The player may not exist yet, and a click then does nothing.
                activity.playButton?.setOnClickListener { activity.mediaPlayer?.play() }
                activity.pauseButton?.setOnClickListener { activity.mediaPlayer?.pause() }
                activity.backButton?.setOnClickListener { activity.onBackPressed() }
                // Loading comes last, after the adapter is attached, so the first list delivered
                // lands in a wired-up adapter.
                activity.viewModel?.loadStreams()
            }
            5 -> {
                activity.controlsVisible = false
                activity.getBinding().playerControls.visibility = View.GONE
            }
        }
    }
}
