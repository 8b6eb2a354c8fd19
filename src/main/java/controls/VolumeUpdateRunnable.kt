package controls

import com.on.player.ui.ra.gh.streams.vlc.VlcLiveStreamsActivity

/** Records the volume percentage VlcLiveStreamsActivity now plays at, from which the volume keys step. */
class VolumeUpdateRunnable(private val level: Int, private val activity: VlcLiveStreamsActivity) : Runnable {
    override fun run() {
        activity.volumeLevel = level
    }
}
