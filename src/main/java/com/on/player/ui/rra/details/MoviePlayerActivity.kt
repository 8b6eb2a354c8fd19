/*
 * Plays a movie or series episode full screen with LibVLC, and drives its on-screen controls,
 * volume, brightness and audio-track drawer. onCreate builds the LibVLC instance, the MediaPlayer
 * and the view model, and registers playerEventListener. From then on, player events flow back
 * into the control views, the progress bar and the track adapter. onResume attaches the video
 * surface, looks up the control views and wires their listeners, so the view fields stay null
 * before it runs. The activity saves the position in onPause, pauses and detaches in onStop, and
 * releases the player in onDestroy, while dispatchKeyEvent turns remote and volume keys into
 * control and volume actions.
 */
package com.on.player.ui.rra.details

import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.on.player.OneApp
import com.on.player.R
import com.on.player.ki.api.xApi.model.serie.SeriesEpisode
import com.on.player.ui.series.details.SeriesDetailsActivity
import databinding.ActivityMoviePlayerBinding
import factory.ViewModelFactory
import java.util.ArrayList
import movieplayer.ControlsRunnable
import movieplayer.MovieView
import movieplayer.MoviePlayerViewModel
import movieplayer.VolumeRunnable
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import device.DeviceUtils
import tracks.AudioTrackItem
import tracks.AudioTrackAdapter
import tracks.AudioTrackSelectionListener
import tracks.TrackListener

/**
 * Acts as the MovieView for MoviePlayerViewModel, which calls playMedia and setMovieTitle, and as
 * the listener for the audio-track drawer's selections.
 */
class MoviePlayerActivity :
    BaseActivity<ActivityMoviePlayerBinding, MoviePlayerViewModel>(), MovieView, AudioTrackSelectionListener {
    /**
     * This field and the other control-view fields are filled from binding.playerControls in
     * onResume, so they stay null until the first resume.
     */
    @JvmField
    var loadingIndicator: ProgressBar? = null

    @JvmField
    var playButton: AppCompatImageButton? = null

    @JvmField
    var pauseButton: AppCompatImageButton? = null

    @JvmField
    var fastForwardButton: AppCompatImageButton? = null

    @JvmField
    var rewindButton: AppCompatImageButton? = null

    @JvmField
    var settingsButton: AppCompatImageButton? = null

    @JvmField
    var backButton: AppCompatImageButton? = null

    var progressBar: AppCompatSeekBar? = null
    var positionText: TextView? = null
    var durationText: TextView? = null
    var volumeIcon: AppCompatImageView? = null

    @JvmField
    var volumeSeekBar: AppCompatSeekBar? = null

    @JvmField
    var brightnessSeekBar: AppCompatSeekBar? = null
    var audioManager: AudioManager? = null
    var movieTitleText: AppCompatTextView? = null
    /**
     * True while the user drags the progress bar, so TimeChanged events don't move the thumb under
     * their finger; both the release of the bar and a Playing event clear it.
     */
    var isSeekActive = false
    /**
     * Set false by playMedia and true on the first Vout event, so the buffering spinner only
     * appears once video output exists, not during the first open.
     */
    var mediaReady = false

    var trackListener: TrackListener? = null
    var libVlc: LibVLC? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * dispatchKeyEvent reads this to decide whether a key press should only reveal the controls.
     */
    var controlsVisible = false
    var isPlaying = false
    var isPaused = false
    /**
     * Percent from 0 to 100 that dispatchKeyEvent steps by 10; it starts at 0, so the first
     * volume-up gives 10, whatever the system volume is.
     */
    var volumeLevel = 0
    var currentMedia: Media? = null
    /**
     * Set true when a volume key press is taken; while it is true, further volume presses skip the
     * 10-step change.
     */
    var isKeyRepeatBlocked = false
    val audioTracks = ArrayList<AudioTrackItem>()
    /**
     * Built lazily on first use, because binding.drawerLayout must exist by then; it is filled
     * from the player on each ESAdded event.
     */
    val tracksAdapter by lazy { AudioTrackAdapter(audioTracks, binding.drawerLayout, this) }

    /**
     * Replaced in onCreate by 70% of the screen height.
     */
    var sheetHeight: Int = 500

    val playerEventListener: MediaPlayer.EventListener = MediaPlayer.EventListener { event ->

        when (event.type) {
            MediaPlayer.Event.Playing -> {
                // A Playing event also ends any seek state left by a drag.
                isSeekActive = false
                loadingIndicator?.setVisibility(View.GONE)
                playButton?.setVisibility(View.GONE)
                pauseButton?.setVisibility(View.VISIBLE)
                pauseButton?.requestFocus()

                // Playback has started, so the controls are scheduled to hide after the delay.
                hideControlsDelayed()
            }

            MediaPlayer.Event.Paused -> {
                pauseButton?.setVisibility(View.GONE)
                playButton?.setVisibility(View.VISIBLE)
                playButton?.requestFocus()
            }

            MediaPlayer.Event.EndReached -> {
                // At the end of the media the controls are shown, and no hide is scheduled, so
                // they stay up.
                controlsVisible = true
                binding.playerControls.setVisibility(View.VISIBLE)
            }

            MediaPlayer.Event.LengthChanged -> {
                // The length arrives in ms while formatElapsedTime takes seconds: 5400000 ms
                // becomes 5400 s, which shows as "1:30:00". The bar's max stays in ms, so its
                // progress can go straight to setTime.
                durationText?.setText(DateUtils.formatElapsedTime(event.lengthChanged / 1000))
                progressBar?.setMax(event.lengthChanged.toInt())
            }

            MediaPlayer.Event.TimeChanged -> {
                // While the user drags the bar, time updates are dropped, so neither the thumb nor
                // the position text jumps back.
                if (!isSeekActive) {
                    progressBar?.setProgress(event.timeChanged.toInt())
                    positionText?.setText(DateUtils.formatElapsedTime(event.timeChanged / 1000))
                }
            }

            MediaPlayer.Event.Opening -> hideControlsDelayed()
            MediaPlayer.Event.Buffering -> {
                if (mediaReady) loadingIndicator?.setVisibility(View.VISIBLE)
            }

            MediaPlayer.Event.Vout -> {
                mediaReady = true
            }

            // Each new elementary stream refills the track list from the player.
            MediaPlayer.Event.ESAdded -> mediaPlayer?.let { tracksAdapter.fill(it) }

            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_movie_player
    }

    override fun onAudioTrackSelected(track: AudioTrackItem) {
        // Changing tracks needs loaded media; without media the selection is ignored.
        if (mediaPlayer != null && mediaPlayer!!.hasMedia()) {
            mediaPlayer?.setAudioTrack(track.id)
            // Step back a little so the switch to the new track is audible from a known point
            val position = (mediaPlayer?.time?.minus(2500))!!
            // The seek happens only when at least 2.5 s have played: at 1000 ms the target is
            // -1500, so nothing seeks.
            if (position >= 0L) {
                mediaPlayer?.setTime(position)
            }
        }
    }

    fun setScreenBrightness(value: Int) {
        if (!DeviceUtils.isTv(this)) {
            val layoutParams: WindowManager.LayoutParams = this.window.attributes
            // Maps 0..100 onto the 0..1 window brightness, for example 50 to 0.5. A value of 0
            // becomes 0.02 rather than 0. TVs are left alone.
            val brightness = if (value == 0) 0.02f else (value / 100f)
            layoutParams.screenBrightness = brightness
            window.setAttributes(layoutParams)
        }
    }

    fun changePhoneVolume(value: Int) {
        VolumeRunnable(value, this).run()

        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Converts a percent into a stream index with integer division: a max of 15 at 50% gives
        // 750 / 100 = 7. audioManager must have been set in onResume first, since the !! throws on
        // null.
        val volumeValueToSet = maxVolume!! * value / 100

        Log.i(
            "MoviePlayerActivity",
            "changePhoneVolume: the value of to set is: $volumeValueToSet",
        )
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volumeValueToSet, 0)
    }

    override fun setMovieTitle(movieTitle: String) {
        if (movieTitleText != null) {
            movieTitleText?.setText(movieTitle)
        }
    }

    override fun playMedia(mediaUrl: String) {
        try {
            // Resets mediaReady so the spinner stays hidden until the new media produces video.
            mediaReady = false
            val media = Media(libVlc, Uri.parse(mediaUrl))

            val userAgent =
                this.getString(R.string.player_app_name) + " v1.1.0"

            // The user agent is passed as a LibVLC media option and used for HTTP requests for
            // this media.
            media.addOption(":http-user-agent=$userAgent")

            mediaPlayer?.setMedia(media)

            this.currentMedia = media

            mediaPlayer?.play()
            // Resumes at the stored watched position once playback is started, or at 0 when there
            // is none.
            mediaPlayer?.setTime(viewModel?.currentMovie?.watchedPosition ?: 0L)
        } catch (e: Exception) {
            // Any failure while building or starting the media is logged and reported to the user
            // as a generic message.
            Log.d(
                "MoviePlayerActivity",
                "initializePlayer: Error in the media setup => " + e.message,
            )
            showMessage(R.string.something_wrong)
        }
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.let { safePlayer ->
            val position = safePlayer.getTime()
            val model = viewModel
            // Only remember the position once the movie has played for more than ten seconds
            if (model != null && position > 10000L) {
                // With a history entry, the position is saved as an episode and the return leaves
                // onPause, so the movie record is not touched.
                model.history?.let { model.saveEpisode(position, safePlayer.length); return }
                val movie = model.currentMovie
                movie?.watchedPosition = position
                movie?.lastWatchedAt = System.currentTimeMillis()
                model.currentMovie?.let { OneApp.saveMovie(it) }
            }
        }
    }

    fun showControls() {
        // Clears every pending callback on the shared handler, including scheduled hides and the
        // runnables posted by dispatchKeyEvent, so the controls stay up until something hides
        // them.
        handler.removeCallbacksAndMessages(null)
        controlsVisible = true
        binding.playerControls.visibility = View.VISIBLE
    }

    fun showControlsAndScheduleHide() {
        handler.removeCallbacksAndMessages(null)
        controlsVisible = true
        binding.playerControls.visibility = View.VISIBLE
        hideControlsDelayed()
    }

    fun hideControlsDelayed() {
        handler.removeCallbacksAndMessages(null)
        // The hide runs after 5000 ms unless another call clears the handler first.
        handler.postDelayed(ControlsRunnable(this, 3), 5000)
    }

    override fun onBackPressed() {
        // Back first closes the track drawer and only finishes the activity when the drawer is
        // already closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            return
        }

        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches the video surface that onStop detached, and resumes playback on every
        // resume.
        mediaPlayer?.attachViews(binding.videoLayout, null, false, false)
        mediaPlayer?.play()
        loadingIndicator = binding.playerControls.findViewById(R.id.loading)
        playButton = binding.playerControls.findViewById(R.id.player_play)
        settingsButton = binding.playerControls.findViewById(R.id.player_settings)
        pauseButton = binding.playerControls.findViewById(R.id.player_pause)
        rewindButton = binding.playerControls.findViewById(R.id.fast_backward)
        fastForwardButton = binding.playerControls.findViewById(R.id.fast_forward)
        progressBar = binding.playerControls.findViewById(R.id.exo_progress)
        durationText = binding.playerControls.findViewById(R.id.exo_duration)
        positionText = binding.playerControls.findViewById(R.id.exo_position)
        val brightnessIcon = binding.playerControls.findViewById<AppCompatImageView?>(R.id.brightness_image)
        volumeIcon = binding.playerControls.findViewById(R.id.volume_image)
        volumeSeekBar = binding.playerControls.findViewById(R.id.volume_seek_bar)
        brightnessSeekBar = binding.playerControls.findViewById(R.id.brightness_seek_bar)
        movieTitleText = binding.playerControls.findViewById(R.id.movie_title)

        audioManager =
            getSystemService(AUDIO_SERVICE) as AudioManager
        volumeSeekBar?.setMax(100)
        // System volume as a percent: a current level of 7 with a max of 15 gives 700 / 15 = 46.
        volumeSeekBar?.progress = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!
            .times(100) / audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
        if (!DeviceUtils.isTv(this)) {
            // On phones the volume saved in the view model replaces the system volume, after the
            // bar was set from the system value.
            changePhoneVolume(viewModel?.savedVolume!!)
        }

        brightnessSeekBar?.setMax(100)
        // The stored brightness is a 0..100 value, used both for the bar and for the window.
        brightnessSeekBar?.progress = viewModel?.repository?.getBrightness()!!
        setScreenBrightness(viewModel?.repository?.getBrightness()!!)

        backButton = binding.playerControls.findViewById(R.id.player_back)
        playButton?.setOnClickListener { mediaPlayer?.play() }
        pauseButton?.setOnClickListener { mediaPlayer?.pause() }
        rewindButton?.setOnClickListener { seekBy(-SEEK_STEP) }
        fastForwardButton?.setOnClickListener { seekBy(SEEK_STEP) }
        backButton?.setOnClickListener { finish() }
        settingsButton?.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.END) }
        // Seeking happens only when the drag ends; the bar's progress is already in ms, matching
        // its max from LengthChanged.
        progressBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeekActive = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeekActive = false
                mediaPlayer?.setTime(seekBar.progress.toLong())
            }
        })
        // Posted after all views and listeners are set up.
        handler.post(ControlsRunnable(this, 0))
    }

    /** Moves the movie by [step] ms, within its start and its length. */
    fun seekBy(step: Long) {
        // Example: at 5000 ms a step of -10000 gives -5000, which clamps to 0; near the end the
        // target clamps to the length.
        mediaPlayer?.let { it.setTime(maxOf(minOf(it.time + step, it.length), 0L)) }
    }

    override fun getContext(): Context {
        return this
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val options = ArrayList<String>()
        options.add("-vvv") // enable logging
        libVlc = LibVLC(this, options)
        mediaPlayer = MediaPlayer(libVlc)

        // Enable video scaling mode
        mediaPlayer?.setVideoScale(MediaPlayer.ScaleType.SURFACE_FILL)

        // The listener must be set before any media is played so that LengthChanged and Vout are
        // not missed.
        mediaPlayer?.setEventListener(playerEventListener)

        val factory: ViewModelProvider.Factory =
            ViewModelFactory.getInstance(OneApp.getInstance(), OneApp.getRepository())
        viewModel = ViewModelProvider(this, factory).get(MoviePlayerViewModel::class.java)
        // Bind the view model to the layout's variable
        binding.setVariable(1, viewModel)
        // Registers this activity as the view the model calls back.
        viewModel?.attachView(this)

        val displayMetrics = Resources.getSystem().displayMetrics

        sheetHeight = displayMetrics.heightPixels
        // Example: a height of 1080 px gives 1080 - 324 = 756.
        sheetHeight = (sheetHeight - sheetHeight * 0.30).toInt() // Take up 70%
    }

    override fun onDestroy() {
        super.onDestroy()

        // The player is released before the LibVLC instance it was created from.
        mediaPlayer?.release()
        libVlc?.release()
    }

    override fun onStop() {
        super.onStop()

        // Pauses and detaches the surface; onResume re-attaches it and plays again.
        mediaPlayer?.pause()
        mediaPlayer?.detachViews()
    }

    override fun getMovieId(): Long {
        // Gives 0 when the intent carries no movie id.
        return intent.getLongExtra(MovieDetailsActivity.MOVIE_ID, 0L)
    }

    /**
     * Null when no episode extra was passed.
     */
    override fun getEpisode() = intent.getSerializableExtra(EPISODE) as SeriesEpisode?

    override fun getSeriesId() = intent.getLongExtra(SeriesDetailsActivity.SERIES_ID, 0L)

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val keyCode: Int? = event?.keyCode

        // Volume down
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Only the first ACTION_DOWN counts; repeats and key-up events don't change the
            // volume.
            if (!isKeyRepeatBlocked && event?.action == KeyEvent.ACTION_DOWN) {
                isKeyRepeatBlocked = true
                // Example: at 0 a press gives -10, which clamps to 0, so the volume is saved and
                // applied as 0.
                volumeLevel -= 10
                if (volumeLevel < 0) volumeLevel = 0

                if (volumeLevel >= 0) {
                    viewModel?.repository?.saveVolume(volumeLevel)
                    changePhoneVolume(volumeLevel)
                    volumeSeekBar?.progress = (volumeLevel)
                }
            }
            // Posted for every down-key event, including key-up and blocked presses, 200 ms later.
            handler.postDelayed(ControlsRunnable(this, 1), 200)
        }

        // Volume up
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (!isKeyRepeatBlocked && event?.action == KeyEvent.ACTION_DOWN) {
                isKeyRepeatBlocked = true
                volumeLevel += 10
                if (volumeLevel > 100) volumeLevel = 100
                if (volumeLevel in 0..100) {
                    viewModel?.repository?.saveVolume(volumeLevel)
                    changePhoneVolume(volumeLevel)
                    volumeSeekBar?.progress = (volumeLevel)
                }
            }
            handler.postDelayed(ControlsRunnable(this, 2), 200)
        }

        // The volume keys were handled above, so they are consumed: the system mustn't change the volume again.
        val handledVolumeKey = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP
        // Back goes straight to the default dispatch, so onBackPressed can close the drawer or
        // finish.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event)
        }

        // While the drawer is open, other keys go to it, but volume keys are still consumed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            return handledVolumeKey || super.dispatchKeyEvent(event)
        }
        // When the controls are hidden, the first key only reveals them and is consumed. Focus
        // goes to play and then to pause, so whichever of the two is visible ends up focused.
        if (!controlsVisible && !binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            showControlsAndScheduleHide()
            playButton?.requestFocus()
            pauseButton?.requestFocus()
            return true
        }

        // The !! calls need the views looked up in onResume. When the controls are visible but
        // none of them has focus, the key is consumed and only moves focus: to play, to pause, or
        // else to back.
        if (!backButton?.hasFocus()!! && !pauseButton?.hasFocus()!! && !playButton?.hasFocus()!! &&
            !pauseButton?.hasFocus()!! && !progressBar?.hasFocus()!! && !settingsButton?.hasFocus()!! &&
            controlsVisible && !binding.drawerLayout.isDrawerOpen(GravityCompat.END)
        ) {
            if (playButton?.visibility == View.VISIBLE) {
                playButton?.requestFocus()
            } else if (pauseButton?.visibility == View.VISIBLE) {
                pauseButton?.requestFocus()
            } else {
                backButton?.requestFocus()
            }

            return true
        }

        // Volume keys are consumed; all other keys get the default handling.
        return handledVolumeKey || super.dispatchKeyEvent(event)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        /**
         * Seek step for the rewind and fast-forward buttons, in ms (10 s).
         */
        const val SEEK_STEP = 10_000L

        /** An episode (SeriesEpisode) to play instead of a movie, with its series' id as SeriesDetailsActivity.SERIES_ID. */
        const val EPISODE = "com.on.player.ui.rra.details.Episode"
    }
}
