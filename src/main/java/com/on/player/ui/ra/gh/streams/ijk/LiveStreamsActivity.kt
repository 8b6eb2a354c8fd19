/*
 * Shows a list of live streams next to a video player, plays the chosen stream and lets the player
 * grow to fill the screen. onCreate binds the view model, finds the player controls, restores the
 * saved volume and brightness, and observes the view model's stream list, which reaches the
 * adapter through setStreams. Tapping a row goes through onStreamSelected, which highlights the
 * row and asks the view model to play it; playMedia hands a URL to the video view. A second tap on
 * the same row toggles fullscreen. selectedHolder, isExpanded, controlsShown and isSearching are
 * shared state: dispatchKeyEvent and onBackPressed read them to route keys. Across the lifecycle,
 * onStart attaches the player listeners, onPause records whether playback was running, onResume
 * resumes it, and onStop releases the player unless background play is on.
 */
package com.on.player.ui.ra.gh.streams.ijk

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider

import base.BaseActivity

import app.databinding.LiveStreamItemBindingBase
import app.databinding.PlayerActivityBindingBase

import device.DeviceUtils

import listeners.SharedListeners

import media.MediaPlayerUtils

import models.LocalLiveStream

import sortparam.SortCallback
import sortparam.SortParameterDialog

import factory.ViewModelFactory

import widgets.SeekBarHelper

import com.on.player.OneApp
import com.on.player.R
import com.on.player.utils.Sort as SortOption

import java.util.ArrayList
import java.util.Locale

import livestreams.PlayerActivityModel
import livestreams.RepeatRunnable
import livestreams.VolumeRunnable
import livestreams.PlayerCallbacks
import livestreams.TouchBlocker
import livestreams.LiveStreamsView

import tracks.SortSelection
import tracks.AudioTrackSelectionListener
import tracks.AudioTrackItem as TrackItem
import tracks.AudioTrackAdapter

import streamlist.StreamAdapterListener
import streamlist.StreamAdapter

import tasks.StreamMenuClickListener
import tasks.UiTaskRunnable

import tv.danmaku.ijk.media.player.IjkMediaPlayer

class LiveStreamsActivity : BaseActivity<PlayerActivityBindingBase,PlayerActivityModel>(), LiveStreamsView, AudioTrackSelectionListener, StreamAdapterListener {
    /**
     * Row binding that is highlighted as playing. onStreamSelected compares a tapped row with it
     * using == to choose between toggling fullscreen and switching streams.
     */
    var selectedHolder: LiveStreamItemBindingBase? = null
    var pendingHolder: LiveStreamItemBindingBase? = null
    var isSearching = false
    var loadingBar: ProgressBar? = null
    var playButton: AppCompatImageButton? = null
    var pauseButton: AppCompatImageButton? = null
    var nextButton: AppCompatImageButton? = null
    var previousButton: AppCompatImageButton? = null
    var backButton: AppCompatImageButton? = null
    var settingsButton: AppCompatImageButton? = null
    var doubleClickArea: View? = null
    var volumeImage: AppCompatImageView? = null
    var volumeSeekBar: AppCompatSeekBar? = null
    var brightnessSeekBar: AppCompatSeekBar? = null
    var audioManager: AudioManager? = null
    /**
     * True while the player fills the screen. Only toggleFullscreen changes it. It gates
     * showControls, cancelAutoHide, the key routing and the back handling.
     */
    var isExpanded = false
    /**
     * Set in onPause to whether the video was playing, and read in onResume.
     */
    var shouldResume = false
    var pendingRestore = false
    /**
     * Id of the last audio track chosen in onAudioTrackSelected. It starts at INITIAL_VALUE, and
     * it is the track that gets deselected when the off entry (id -1) is picked.
     */
    var lastTrackIndex: Int = INITIAL_VALUE
    var sortSelection: SortSelection? = null
    var controlsShown = false
    /**
     * Volume in percent, 0..100, moved in steps of 10 by the volume keys in dispatchKeyEvent.
     */
    var volumePercent = 0
    /**
     * Set true when a volume key press is handled. While it is true, further volume key presses
     * leave the level unchanged.
     */
    var keyRepeatBlocked = false
    /**
     * Replaced in onCreate by 70% of the screen height. For example, 1080 px gives 1080 - 324 =
     * 756.
     */
    var playerHeight = 500
    /**
     * Snapshot of the root layout's constraints, taken just before expanding and reapplied when
     * collapsing.
     */
    var defaultConstraints = ConstraintSet()
    private var streams: List<LocalLiveStream> = ArrayList()
    val streamAdapter = StreamAdapter()
    val trackList = ArrayList<TrackItem>()
    /**
     * Lazy, so binding.drawerLayout is read only on first use and not while the activity object is
     * being built.
     */
    val tracksAdapter by lazy { AudioTrackAdapter(trackList, binding.drawerLayout, this) }
    /**
     * Each listener is kept in a field, so onStart attaches the same objects to the video view on
     * every start.
     */
    val errorListener = PlayerCallbacks(this, 0)
    val bufferingListener = SharedListeners.BUFFERING_UPDATE
    val preparedListener = PlayerCallbacks(this, 1)
    val infoListener = PlayerCallbacks(this, 2)
    val playerStateListener = PlayerCallbacks(this, 3)

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        val picAppFactory = ViewModelFactory.getInstance(OneApp.getInstance(), OneApp.getRepository())
        viewModel = ViewModelProvider(this,picAppFactory)[PlayerActivityModel::class.java]
        binding.setVariable(1, viewModel)
        // Lets the view model call the LiveStreamsView methods back on this activity. The search
        // watcher below depends on this.
        viewModel?.attachView(this)

        playButton = binding.playerControls.findViewById(R.id.player_play)
        pauseButton = binding.playerControls.findViewById(R.id.player_pause)
        loadingBar = binding.playerControls.findViewById(R.id.loading)
        previousButton = binding.playerControls.findViewById(R.id.player_previous)
        nextButton = binding.playerControls.findViewById(R.id.player_next)
        backButton = binding.playerControls.findViewById(R.id.player_back)
        settingsButton = binding.playerControls.findViewById(R.id.player_settings)
        settingsButton?.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.END) }
        brightnessSeekBar = binding.playerControls.findViewById(R.id.brightness_seek_bar)
        volumeSeekBar = binding.playerControls.findViewById(R.id.volume_seek_bar)
        val brightnessImage = binding.playerControls.findViewById<AppCompatImageView>(R.id.brightness_image)
        volumeImage = binding.playerControls.findViewById(R.id.volume_image)
        doubleClickArea = binding.playerControls.findViewById(R.id.for_double_click)

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        volumeSeekBar?.max = 100
        // Converts the system music volume to percent using integer math. For example, 9 of a max
        // of 15 gives 900 / 15 = 60.
        volumeSeekBar?.let { SeekBarHelper.setProgress(audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)?.times(100)?.div(audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), it) }
        // Throws if viewModel or the saved volume is null, because of the !!.
        if (!DeviceUtils.isTv(this)) setVolumeLevel(viewModel?.getSavedVolume()!!)
        brightnessSeekBar?.max = 100
        brightnessSeekBar?.let { SeekBarHelper.setProgress(viewModel?.preferences?.getBrightness(), it) }
        setScreenBrightness(viewModel?.preferences?.getBrightness()!!)

        val seekBar = binding.playerControls.findViewById<AppCompatSeekBar>(R.id.exo_progress_custom)
        // The progress bar is display only: it is disabled and its touches go to
        // TouchBlocker.LISTENER.
        seekBar.isEnabled = false
        seekBar.setOnTouchListener(TouchBlocker.LISTENER)

        handler.post(RepeatRunnable(this, 3))
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit re-filters from the full list through the view the view model holds, which
            // is this activity after attachView.
            override fun afterTextChanged(s: Editable?) {
                viewModel?.getView()?.filterStreams(s.toString())
            }
        })
        playerHeight = Resources.getSystem().displayMetrics.heightPixels
        // Keeps 70% of the screen height, truncated to whole pixels.
        playerHeight = (playerHeight - playerHeight * 0.3).toInt()

        viewModel?.streamsLiveData?.observe(this, PlayerCallbacks(this, 4))

    }


    /**
     * Returns -1 when the launching intent carries no category extra.
     */
    override fun getCategoryId(): Long {
        return intent.getLongExtra("com.on.player.LiveStreamsActivity.Category_Id", -1)
    }

    /**
     * Clears the old row's highlight before the list is replaced. notifyDataSetChanged then
     * redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setStreams(streams: List<LocalLiveStream>) {
        selectedHolder?.selectedIndicator?.visibility = View.INVISIBLE
        selectedHolder?.itemContainer?.setBackgroundColor(resources.getColor(R.color.live_category_item))
        // The row may now show another stream, so a tap on it selects that stream.
        selectedHolder = null
        this.streams = streams
        streamAdapter.setItems(streams)
        streamAdapter.notifyDataSetChanged()
    }

    override fun setPendingHolder(
        localLiveStream: LocalLiveStream,
        holder: LiveStreamItemBindingBase,
        position: Int
    ) {
        this.pendingHolder = holder
    }

    /**
     * Long-press menu for a row. Favorite streams get the _rm menu and the others the plain one.
     * The listener receives the stream and its adapter position.
     */
    override fun showStreamMenu(
        localLiveStream: LocalLiveStream,
        holder: LiveStreamItemBindingBase,
        position: Int
    ) {
        val popup = PopupMenu(this, holder.root)
        val menuRes = if (localLiveStream.favorite) {
            R.menu.live_stream_item_long_click_menu_rm
        } else {
            R.menu.live_stream_item_long_click_menu
        }
        popup.menuInflater.inflate(menuRes, popup.menu)
        popup.setOnMenuItemClickListener(StreamMenuClickListener(this, localLiveStream, position))
        popup.show()
    }

    /**
     * Guarded so repeated calls don't re-request focus or reopen the keyboard.
     */
    override fun showSearch() {
        if (!isSearching) {
            isSearching = true
            binding.searchInput.visibility = View.VISIBLE
            binding.searchInput.requestFocus()
            showKeyboard()
        }
    }

    /**
     * Flips the flag on the adapter's item object at position; position must be inside the
     * adapter's current list, or indexing throws. No redraw is requested here.
     */
    override fun setFavorite(position: Int, favorite: Boolean) {
        streamAdapter.items[position].favorite = favorite
    }

    /**
     * A tap on the highlighted row toggles fullscreen. Any other row takes over the highlight and
     * focus, and its stream is passed to the view model to play.
     */
    override fun onStreamSelected(localLiveStream: LocalLiveStream, holder: LiveStreamItemBindingBase) {
        if (selectedHolder == holder) toggleFullscreen()
        else {
            selectedHolder?.selectedIndicator?.visibility = View.INVISIBLE
            selectedHolder?.itemContainer?.setBackgroundColor(resources.getColor(R.color.live_category_item))
            selectedHolder = holder
            selectedHolder?.selectedIndicator?.visibility = View.VISIBLE
            selectedHolder?.itemContainer?.setBackgroundColor(resources.getColor(R.color.live_category_item_clicked))
            selectedHolder?.itemContainer?.requestFocus()
            viewModel?.playStream(localLiveStream)
        }
    }

    /**
     * Matches the query as a case-insensitive substring of each name, lowercased in the default
     * locale. An empty query keeps every stream. The filter always starts from the full list, so
     * deleting characters widens the result again. The result is handed to UiTaskRunnable on the
     * UI thread, which runs it at once when already there.
     */
    override fun filterStreams(query: String) = runOnUiThread(
        UiTaskRunnable(
            this,
            streams.filterTo(ArrayList()) { it.name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) }
        )
    )

    override fun closeScreen() {
        finish()
    }

    override fun getContext(): Context = this@LiveStreamsActivity

    override fun getStringById(resId: Int): String = resources.getString(resId)
    override fun getLayoutId(): Int = R.layout.activity_live_streams

    /**
     * For volume keys off TV, each unblocked ACTION_DOWN changes volumePercent by 10 and clamps
     * it. For example, 5 - 10 gives -5, which becomes 0, and 95 + 10 gives 105, which becomes 100.
     * The value is then saved, applied and mirrored on the seek bar. A RepeatRunnable is posted
     * 200 ms later for every event of that key, blocked or not.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        when (event?.keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (!DeviceUtils.isTv(this)) {
                    if (!keyRepeatBlocked && event?.action == KeyEvent.ACTION_DOWN) {
                        keyRepeatBlocked = true
                        volumePercent -= 10
                        if (volumePercent < 0) volumePercent = 0
                        if (volumePercent >= 0) {
                            viewModel?.preferences?.saveVolume(volumePercent)
                            setVolumeLevel(volumePercent)
                            volumeSeekBar?.progress = volumePercent
                        }
                    }
                    handler.postDelayed(RepeatRunnable(this, 0), 200)
                }
            }

            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (!DeviceUtils.isTv(this)) {
                    if (!keyRepeatBlocked && event?.action == KeyEvent.ACTION_DOWN) {
                        keyRepeatBlocked = true
                        volumePercent += 10
                        if (volumePercent > 100) volumePercent = 100
                        if (volumePercent in 0..100) {
                            viewModel?.preferences?.saveVolume(volumePercent)
                            setVolumeLevel(volumePercent)
                            volumeSeekBar?.progress = volumePercent
                        }
                    }
                    handler.postDelayed(RepeatRunnable(this, 1), 200)
                }
            }

        }
        // Off TV the volume keys were handled above, so they are consumed: the system mustn't change the volume again.
        val handledVolumeKey = !DeviceUtils.isTv(this) && (event?.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || event?.keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        // Back is never consumed here, so onBackPressed still runs.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event)
        // With the drawer open in fullscreen, keys get normal dispatch so the drawer can be
        // navigated.
        if (isExpanded && binding.drawerLayout.isDrawerOpen(GravityCompat.END)) return handledVolumeKey || super.dispatchKeyEvent(
            event
        )
        // In fullscreen with hidden controls, the first key of any kind only reveals the controls
        // and is consumed.
        if (isExpanded && !controlsShown) {
            showControls()
            doubleClickArea?.requestFocus()
            return true
        }
        if (isExpanded && controlsShown) {
            // Move focus onto the controls when none of them holds it yet
            if (!backButton?.hasFocus()!! && !pauseButton?.hasFocus()!! && !playButton?.hasFocus()!! && !pauseButton?.hasFocus()!! &&
                !nextButton?.hasFocus()!! && !previousButton?.hasFocus()!! && doubleClickArea != null && !doubleClickArea?.hasFocus()!! &&
                !settingsButton?.hasFocus()!! && !binding.drawerLayout.isDrawerOpen(GravityCompat.END)
            ) {
                // Preference order is play, then pause, then back, because only one of play and
                // pause is visible at a time.
                if (playButton?.visibility == View.VISIBLE) {
                    playButton?.requestFocus()
                } else if (pauseButton?.visibility == View.VISIBLE) {
                    pauseButton?.requestFocus()
                } else {
                    backButton?.requestFocus()
                }
                return true
            }
        }
        return handledVolumeKey || super.dispatchKeyEvent(event)
    }

    /**
     * Layers close in a fixed order: drawer first, then search, then fullscreen. The activity
     * closes only when none is active.
     */
    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.END) -> {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            }

            isSearching -> {
                selectedHolder?.selectedIndicator?.visibility = View.INVISIBLE
                selectedHolder?.itemContainer?.setBackgroundColor(resources.getColor(R.color.live_category_item))
                isSearching = false
                streamAdapter.setItems(streams)
                streamAdapter.searchMode = isSearching
                // Clearing the text fires afterTextChanged, and filterStreams("") then matches
                // every stream.
                binding.searchInput.text?.clear()
                binding.searchInput.visibility = View.GONE
            }

            isExpanded -> {
                // Focus returns to the playing row before the player shrinks, so D-pad navigation
                // resumes in the list.
                selectedHolder?.itemContainer?.requestFocus()
                binding.playerControls.visibility = View.GONE
                controlsShown = false
                toggleFullscreen()
            }

            else -> super.onBackPressed()
        }
    }

    /**
     * Maps percent to a stream index with integer division. For example, 60% of max 15 gives 900 /
     * 100 = 9, and 5% of 15 gives 75 / 100 = 0. Flags of 0 mean the system volume panel is not
     * shown.
     */
    fun setVolumeLevel(progress: Int) {
        handler.post(VolumeRunnable(progress,this))
        val max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val volume = max!! * progress / 100
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    /**
     * Maps 0..100 to a window brightness of 0..1; for example, 50 gives 0.5. A value of 0 becomes
     * 0.02 instead of a fully dark screen. TVs are left unchanged.
     */
    fun setScreenBrightness(brightnessValue: Int) {
        val layoutParams = window.attributes
        if (!DeviceUtils.isTv(this)) {
            layoutParams.screenBrightness =
                if (brightnessValue == 0) 0.02f else brightnessValue / 100.0f
            window.attributes = layoutParams
        }
    }

    fun showControls() {
        if (isExpanded) {
            // Removes every pending post on the handler, including earlier hide timers and
            // key-repeat posts, before scheduling a new one.
            handler.removeCallbacksAndMessages(null)
            controlsShown = true
            binding.playerControls.visibility = View.VISIBLE
            scheduleHideControls()
        }
    }

    /**
     * Posts a RepeatRunnable built with 2 to run after 5000 ms. showControls clears the handler
     * first, so one such post is pending from there.
     */
    fun scheduleHideControls() {
        handler.postDelayed(RepeatRunnable(this, 2), 5000)
    }

    /**
     * Same as showControls but without scheduling, so the controls stay visible. onPause and
     * onResume use it.
     */
    fun cancelAutoHide() {
        if (isExpanded) {
            handler.removeCallbacksAndMessages(null)
            controlsShown = true
            binding.playerControls.visibility = View.VISIBLE
        }
    }

    /**
     * Expanding clears the player's start, end and top constraints and sets the container to
     * MATCH_PARENT. Collapsing reapplies the snapshot and restores the dimen height and width 0,
     * which in ConstraintLayout means the width follows the restored constraints. The invalidate
     * and layout calls make the video view relayout at the new size.
     */
    override fun toggleFullscreen() {
        if (!isExpanded) {
            val tempConstraintSet = ConstraintSet()
            tempConstraintSet.clone(binding.rootLayout)
            // The snapshot must be taken before tempConstraintSet is applied, or collapsing would
            // restore the expanded layout.
            defaultConstraints.clone(binding.rootLayout)
            tempConstraintSet.clear(
                R.id.player,
                ConstraintSet.START
            )
            tempConstraintSet.clear(
                R.id.player,
                ConstraintSet.END
            )
            tempConstraintSet.clear(
                R.id.player,
                ConstraintSet.TOP
            )
            tempConstraintSet.applyTo(binding.rootLayout)
            val params = binding.playerContainer.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.playerContainer.layoutParams = params
            binding.playerContainer.invalidate()
            binding.videoView.invalidate()
            binding.videoView.forceLayout()
            binding.videoView.requestLayout()
            binding.videoView.invalidateOutline()
            isExpanded = true
            if (DeviceUtils.isTv(this)) binding.playerContainer.clearFocus()
        } else {
            isExpanded = false
            defaultConstraints.applyTo(binding.rootLayout)
            binding.searchInput.visibility = if (isSearching) View.VISIBLE else View.GONE
            val params = binding.playerContainer.layoutParams
            params.height =
                resources.getDimension(R.dimen.live_player_small_height).toInt()
            params.width = 0
            binding.playerContainer.layoutParams = params
            binding.playerContainer.invalidate()
            binding.videoView.invalidate()
            binding.videoView.forceLayout()
            binding.videoView.requestLayout()
            binding.videoView.invalidateOutline()
        }
    }

    /**
     * Id -1 is the off entry. It deselects the previous track unless the previous track was also
     * -1. For example, with last 2, choosing -1 deselects 2, and choosing -1 again does nothing.
     * Other ids are selected only while playing. lastTrackIndex is updated in every case.
     */
    override fun onAudioTrackSelected(trackItem: TrackItem) {
        if (trackItem.id == -1 && trackItem.id != lastTrackIndex) MediaPlayerUtils.toIjkPlayer(binding.videoView.mediaPlayer)?.deselectTrack(lastTrackIndex)
        else if (binding.videoView.isPlaying) MediaPlayerUtils.toIjkPlayer(binding.videoView.mediaPlayer)?.selectTrack(trackItem.id)
        lastTrackIndex = trackItem.id
    }

    override fun showSortDialog() {
        val sortBottomSheet = SortParameterDialog.newInstance(false, true, false)
        sortBottomSheet.sortCallback = object : SortCallback {
            // Stores the chosen option on the view model and asks it to re-sort.
            override fun onSortSelected(sortOption: SortOption) {
                viewModel?.let {
                    it.sortOption = sortOption
                    it.applySort()
                }
            }
        }
        sortBottomSheet.show(
            supportFragmentManager,
            "SeriesSortDialog"
        )
    }

    override fun onResume() {
        super.onResume()
        // Resumes only what onPause had found playing, and keeps the controls visible without a
        // hide timer.
        if (shouldResume) {
            cancelAutoHide()
            binding.videoView.resume()
        }
    }

    /**
     * Listeners are attached on every start because onStop may have released the player.
     */
    override fun onStart() {
        super.onStart()
        IjkMediaPlayer.loadLibrariesOnce(null)
        IjkMediaPlayer.native_profileBegin("libijkplayer.so")

        binding.videoView.setOnErrorListener(errorListener)
        binding.videoView.setOnBufferingUpdateListener(bufferingListener)
        binding.videoView.setOnPreparedListener(preparedListener)
        binding.videoView.setOnInfoListener(infoListener)
        binding.videoView.setCustomPlayerState(playerStateListener)
    }

    override fun onStop() {
        super.onStop()
        // Unless background play is enabled, playback is stopped and the player released when the
        // screen is no longer visible.
        if (!binding.videoView.backgroundPlayEnabled) {
            binding.videoView.stopPlayback()
            binding.videoView.release(true)
            binding.videoView.stopBackgroundPlay()
        }
        // Pairs with native_profileBegin in onStart.
        IjkMediaPlayer.native_profileEnd()
    }

    override fun onPause() {
        super.onPause()
        // Coming back (onResume) plays again what was playing when the screen was left.
        shouldResume = binding.videoView.isPlaying
        // While paused, the loading bar is shown in place of both play and pause.
        if (binding.videoView.isPlaying){
            binding.videoView.pause()
            cancelAutoHide()
            loadingBar?.visibility = View.VISIBLE
            pauseButton?.visibility = View.GONE
            playButton?.visibility = View.GONE
        }
    }
    /**
     * Any current playback is stopped before the new URI is set. The request carries a user-agent
     * header built from the app name string and a fixed suffix.
     */
    override fun playMedia(mediaUrl: String) {
        if (binding.videoView.isPlaying) binding.videoView.stopPlayback()
        binding.videoView.setVideoUri(Uri.parse(mediaUrl), hashMapOf("user-agent" to getString(R.string.player_app_name) +" v1.1.0"))
        binding.videoView.start()
    }
    companion object {
        /**
         * Starting value of lastTrackIndex.
         */
        const val INITIAL_VALUE = 0
    }

}
