package livestreams

import com.on.player.ui.ra.gh.streams.ijk.LiveStreamsActivity

/** Records the volume percentage LiveStreamsActivity now plays at, from which the volume keys step. */
class VolumeRunnable(private val progress: Int, private val activity: LiveStreamsActivity) : Runnable {
    override fun run() {
        activity.volumePercent = progress
    }
}
