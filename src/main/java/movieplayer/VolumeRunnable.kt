package movieplayer

import com.on.player.ui.rra.details.MoviePlayerActivity

/** Shows a volume percentage on the player: the level the volume keys step from, and its bar. */
class VolumeRunnable(private val value: Int, private val activity: MoviePlayerActivity) : Runnable {
    override fun run() {
        activity.volumeLevel = value
        activity.volumeSeekBar?.progress = value
    }
}
