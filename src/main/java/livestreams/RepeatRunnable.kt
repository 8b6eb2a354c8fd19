package livestreams

import android.view.View
import com.on.player.ui.ra.gh.streams.ijk.LiveStreamsActivity

/**
 * LiveStreamsActivity's posted jobs: 0 and 1 release the volume keys' lock, 2 hides the player
 * controls, 3 sets the screen up (the stream list, the control buttons) and loads the streams.
 */
class RepeatRunnable(private val activity: LiveStreamsActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0, 1 -> activity.keyRepeatBlocked = false
            2 -> {
                activity.controlsShown = false
                activity.binding.playerControls.visibility = View.GONE
            }
            3 -> {
                activity.streamAdapter.listener = activity
                activity.binding.streamsRecycler.adapter = activity.streamAdapter
                activity.playButton?.setOnClickListener { activity.binding.videoView.start() }
                activity.pauseButton?.setOnClickListener { activity.binding.videoView.pause() }
                activity.backButton?.setOnClickListener { activity.onBackPressed() }
                activity.viewModel?.loadStreams()
            }
        }
    }
}
