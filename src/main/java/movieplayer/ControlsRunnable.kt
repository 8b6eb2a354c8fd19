package movieplayer

import android.view.View
import com.on.player.ui.rra.details.MoviePlayerActivity

/**
 * The movie player's delayed steps: 0 shows the controls (on resume), 1 and 2 release the volume
 * keys after a volume-down or volume-up step, 3 hides the controls.
 */
class ControlsRunnable(private val activity: MoviePlayerActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.showControlsAndScheduleHide()
            1, 2 -> activity.isKeyRepeatBlocked = false
            3 -> {
                activity.controlsVisible = false
                activity.binding.playerControls.visibility = View.GONE
            }
        }
    }
}
