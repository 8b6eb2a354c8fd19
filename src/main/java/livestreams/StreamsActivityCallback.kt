/*
 * Turns libVLC player events into VlcLiveStreamsActivity's loading bar, play and pause buttons and
 * track list, and shows or hides the bar as the observed loading flag changes.
 */
package livestreams

import android.view.View
import androidx.lifecycle.Observer
import com.on.player.ui.ra.gh.streams.vlc.VlcLiveStreamsActivity
import org.videolan.libvlc.MediaPlayer

/** VlcLiveStreamsActivity's callbacks: kind 0 the player's events, kind 1 the streams' loading state. */
class StreamsActivityCallback(private val activity: VlcLiveStreamsActivity, private val kind: Int) :
    MediaPlayer.EventListener, Observer<Boolean> {

    /** Opening and buffering show the loading bar; playing offers pause; paused, stopped or ended offer play. */
    override fun onEvent(event: MediaPlayer.Event) {
        when (event.type) {
            MediaPlayer.Event.Opening, MediaPlayer.Event.Buffering -> activity.loadingBar?.visibility = View.VISIBLE
            MediaPlayer.Event.Playing -> {
                // Marks the media as ready on a Playing event; nothing here sets the flag back.
                activity.mediaReady = true
                showPlaying(true)
            }
            MediaPlayer.Event.Paused, MediaPlayer.Event.Stopped, MediaPlayer.Event.EndReached -> showPlaying(false)
            // ESAdded comes each time an elementary stream (an audio, video or subtitle track)
            // appears, so the track list is refilled on each one.
            MediaPlayer.Event.ESAdded -> activity.mediaPlayer?.let { activity.tracksAdapter.fill(it) }
        }
    }

    private fun showPlaying(playing: Boolean) {
        // Each of these events ends any buffering, so the bar is hidden whichever button shows.
        activity.loadingBar?.visibility = View.GONE
        activity.pauseButton?.visibility = if (playing) View.VISIBLE else View.GONE
        activity.playButton?.visibility = if (playing) View.GONE else View.VISIBLE
    }

    override fun onChanged(value: Boolean) {
        activity.loadingBar?.visibility = if (value) View.VISIBLE else View.GONE
    }
}
