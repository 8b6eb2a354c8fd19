/*
 * Drives LiveStreamsActivity's loading bar and its play and pause buttons from the IJK player's
 * events, fills its track list once the player is prepared, and passes each stream list it
 * observes to the activity.
 */
package livestreams

import android.view.View
import androidx.lifecycle.Observer
import com.on.player.R
import com.on.player.ui.ra.gh.streams.ijk.LiveStreamsActivity
import com.on.player.utils.ijk.IjkVideoView
import media.MediaPlayerUtils
import models.LocalLiveStream
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * LiveStreamsActivity's player and list callbacks, one role per kind: 0 player error, 1 prepared,
 * 2 player info (buffering), 3 player state, 4 the streams from the view model.
 */
class PlayerCallbacks(private val activity: LiveStreamsActivity, private val kind: Int) :
    IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
    IjkVideoView.PlayerStateListener, Observer<List<LocalLiveStream>> {

    override fun onError(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        activity.loadingBar?.visibility = View.GONE
        // Returning true tells the player the error was handled here.
        activity.showMessage(R.string.something_wrong)
        return true
    }

    override fun onPrepared(mp: IMediaPlayer) {
        activity.loadingBar?.visibility = View.GONE
        // toIjkPlayer gives null for any other player, so tracks are listed only for an
        // IjkMediaPlayer.
        MediaPlayerUtils.toIjkPlayer(mp)?.let { activity.tracksAdapter.fill(it) }
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        when (what) {
            IMediaPlayer.MEDIA_INFO_BUFFERING_START -> activity.loadingBar?.visibility = View.VISIBLE
            // Buffering end and the first rendered frame both hide the bar; any other info code
            // leaves it as it was.
            IMediaPlayer.MEDIA_INFO_BUFFERING_END, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> activity.loadingBar?.visibility = View.GONE
        }
        return true
    }

    /** Preparing shows the loading bar; playing offers pause, anything else offers play. */
    override fun onPlayerStateChanged(state: Int) {
        val playing = state == IjkVideoView.STATE_PLAYING
        // Every state except preparing hides the bar, so any later state clears it.
        activity.loadingBar?.visibility = if (state == IjkVideoView.STATE_PREPARING) View.VISIBLE else View.GONE
        activity.pauseButton?.visibility = if (playing) View.VISIBLE else View.GONE
        // The two buttons are always opposite, so exactly one of play and pause is visible.
        activity.playButton?.visibility = if (playing) View.GONE else View.VISIBLE
    }

    override fun onChanged(value: List<LocalLiveStream>) {
        activity.setStreams(value)
    }
}
