/*
 * Keeps one IjkMediaPlayer at a time, which openVideo builds from the stored URI and headers after
 * releasing the previous one. currentState tracks what the player has reached, and targetState
 * tracks what the caller last asked for. start and pause act on the player only in a prepared,
 * playing or paused state; otherwise they just record the target, and the prepared callback acts
 * on it. Every state change passes through setState, which tells the PlayerStateListener.
 */
package com.on.player.utils.ijk

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * The live player's view: opens an IjkMediaPlayer for a URI with its headers, follows its state
 * (idle, preparing, prepared, playing, paused, error) and tells the screen's listeners. start()
 * before the player is prepared is remembered and done once it is.
 */
class IjkVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Told each state change (the STATE_ constants). */
    fun interface PlayerStateListener {
        fun onPlayerStateChanged(state: Int)
    }

    /**
     * Null before the first open and after stopPlayback or release; each openVideo replaces it.
     */
    var mediaPlayer: IMediaPlayer? = null
        private set
    var backgroundPlayEnabled = false
    private var uri: Uri? = null
    private var headers: Map<String, String>? = null
    private var currentState = STATE_IDLE
    /**
     * The state last asked for; release(false) leaves it alone, so a reopened player can still
     * start by itself.
     */
    private var targetState = STATE_IDLE
    private var onError: IMediaPlayer.OnErrorListener? = null
    private var onBufferingUpdate: IMediaPlayer.OnBufferingUpdateListener? = null
    private var onPrepared: IMediaPlayer.OnPreparedListener? = null
    private var onInfo: IMediaPlayer.OnInfoListener? = null
    private var playerState: PlayerStateListener? = null

    /**
     * False while preparing, idle, in error or released, without touching the player.
     */
    val isPlaying: Boolean
        get() = inPlaybackState() && mediaPlayer!!.isPlaying

    fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {
        onError = listener
    }

    fun setOnBufferingUpdateListener(listener: IMediaPlayer.OnBufferingUpdateListener?) {
        onBufferingUpdate = listener
    }

    fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener?) {
        onPrepared = listener
    }

    fun setOnInfoListener(listener: IMediaPlayer.OnInfoListener?) {
        onInfo = listener
    }

    fun setCustomPlayerState(listener: PlayerStateListener?) {
        playerState = listener
    }

    fun setVideoUri(uri: Uri, headers: Map<String, String>?) {
        this.uri = uri
        this.headers = headers
        openVideo()
    }

    /**
     * Example: calling start right after setVideoUri finds the state at PREPARING, so it only sets
     * the target; the prepared callback then calls start again, and playback begins.
     */
    fun start() {
        if (inPlaybackState()) {
            mediaPlayer!!.start()
            setState(STATE_PLAYING)
        }
        targetState = STATE_PLAYING
    }

    fun pause() {
        if (inPlaybackState() && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
            setState(STATE_PAUSED)
        }
        targetState = STATE_PAUSED
    }

    /** Opens the last URI again after the player was released, and plays it. */
    fun resume() {
        if (mediaPlayer == null && uri != null) openVideo()
        start()
    }

    fun stopPlayback() {
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        mediaPlayer = null
        setState(STATE_IDLE)
        targetState = STATE_IDLE
    }

    /**
     * With false, a play request made earlier still applies to the next player that openVideo
     * prepares.
     */
    fun release(clearTargetState: Boolean) {
        mediaPlayer?.release()
        mediaPlayer = null
        setState(STATE_IDLE)
        if (clearTargetState) targetState = STATE_IDLE
    }

    /** Ends playing in the background: the view plays only while its screen is shown. */
    fun stopBackgroundPlay() {
        backgroundPlayEnabled = false
    }

    private fun openVideo() {
        val uri = uri ?: return
        // Frees any previous player first but keeps the target, so a pending start carries over.
        release(false)
        val player = IjkMediaPlayer()
        // PREPARED is set before the screen's listener runs, so a start made from that listener
        // plays at once.
        player.setOnPreparedListener { mp ->
            setState(STATE_PREPARED)
            onPrepared?.onPrepared(mp)
            if (targetState == STATE_PLAYING) start()
        }
        player.setOnErrorListener { mp, what, extra ->
            setState(STATE_ERROR)
            targetState = STATE_ERROR
            // Reports the error as handled when the screen set no listener.
            onError?.onError(mp, what, extra) ?: true
        }
        player.setOnInfoListener { mp, what, extra -> onInfo?.onInfo(mp, what, extra) ?: false }
        player.setOnBufferingUpdateListener { mp, percent -> onBufferingUpdate?.onBufferingUpdate(mp, percent) }
        player.setDataSource(context, uri, headers)
        mediaPlayer = player
        // PREPARING is set before prepareAsync, so a start in between is deferred rather than sent
        // to an unprepared player.
        setState(STATE_PREPARING)
        player.prepareAsync()
    }

    private fun inPlaybackState() =
        mediaPlayer != null && currentState != STATE_IDLE && currentState != STATE_ERROR && currentState != STATE_PREPARING

    private fun setState(state: Int) {
        // Repeated states are dropped: two start calls while playing notify the listener only
        // once.
        if (currentState == state) return
        currentState = state
        playerState?.onPlayerStateChanged(state)
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
    }
}
