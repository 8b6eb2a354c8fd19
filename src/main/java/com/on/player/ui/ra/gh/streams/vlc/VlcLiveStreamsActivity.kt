/*
 * Lists live streams, plays the chosen one through LibVLC in a small player that can be switched
 * to fill the screen, and handles search, sorting, favorites, volume and brightness around it.
 * onCreate attaches a PlayerModel, which pushes lists in through updateStreams; tapping a row
 * highlights it and hands the stream to the model, and playMedia builds a new MediaPlayer on the
 * LibVLC instance that onStart creates. The flags isExpanded, controlsVisible, searchVisible and
 * selectedHolder are shared by the key, back and fullscreen handlers and decide which branch each
 * takes. LibVLC must exist before playMedia runs, and onDestroy releases media, player and LibVLC
 * in that order.
 */
package com.on.player.ui.ra.gh.streams.vlc

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider

import com.on.player.OneApp
import com.on.player.R
import com.on.player.utils.Sort as SortType

import app.databinding.LiveStreamItemBindingBase
import app.databinding.PlayerVlcBindingBase

import base.BaseActivity

import controls.ProgressTouchListener
import controls.VolumeUpdateRunnable

import device.DeviceUtils

import models.LocalLiveStream

import factory.ViewModelFactory

import java.util.Locale

import tasks.StreamMenuItemClickListener
import tasks.UiTaskRunnable

import sortparam.SortCallback
import sortparam.SortParameterDialog

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

import tracks.AudioTrackItem
import tracks.AudioTrackAdapter
import player.ILiveStreamsView
import player.PlayerPresenter

import livestreams.LiveStreamsNavigator
import livestreams.PlayerModel
import livestreams.SearchNavigator
import livestreams.StreamsActivityCallback
import livestreams.StreamsActivityRunnable
import streamlist.StreamAdapter as StreamsAdapter

class VlcLiveStreamsActivity : BaseActivity<PlayerVlcBindingBase, PlayerModel>(), ILiveStreamsView,
    SearchNavigator,
    LiveStreamsNavigator {
    /**
     * Binding of the highlighted row. A second tap on the same binding toggles fullscreen instead
     * of reselecting, and updateStreams resets it to null when the list is replaced.
     */
    var selectedHolder: LiveStreamItemBindingBase? = null

    /**
     * True while the search field is shown; onBackPressed checks it before fullscreen, and
     * toggleFullscreen uses it to restore the field's visibility.
     */
    var searchVisible = false
    var loadingBar: ProgressBar? = null


    var playButton: AppCompatImageButton? = null
    var pauseButton: AppCompatImageButton? = null
    var nextButton: AppCompatImageButton? = null
    var previousButton: AppCompatImageButton? = null

    var backButton: AppCompatImageButton? = null
    var settingsButton: AppCompatImageButton? = null
    var doubleClickView: View? = null
    var volumeImage: AppCompatImageView? = null

    var volumeSeekBar: AppCompatSeekBar? = null
    var brightnessSeekBar: AppCompatSeekBar? = null
    var audioManager: AudioManager? = null

    /**
     * True while the player fills the screen. Only toggleFullscreen changes it, and the controls
     * and most key handling act only while it is true.
     */
    var isExpanded = false
    var mediaReady = false
    /**
     * Created in onStart and released there again on the next start and in onDestroy; playMedia
     * builds its players and media on it.
     */
    var libVlc: LibVLC? = null
    var mediaPlayer: MediaPlayer? = null
    var unusedFlag = false
    var unusedPresenter: PlayerPresenter? = null
    var controlsVisible = false
    /**
     * Percentage from 0 to 100 that the volume keys change in steps of 10 and clamp to that range.
     */
    @JvmField var volumeLevel = 0

    var currentMedia: Media? = null
    /**
     * Set on each accepted volume key press; while it is true further volume presses are not
     * applied.
     */
    var keyInputLocked = false

    /**
     * Full, unfiltered list from the model. filterStreams always searches this list, and leaving
     * search puts it back into the adapter.
     */
    var streams: List<LocalLiveStream> = ArrayList()
    val streamAdapter = StreamsAdapter()
    val audioTracks = ArrayList<AudioTrackItem>()
    /**
     * lazy delays the getBinding() call until the adapter is first used.
     */
    val tracksAdapter by lazy { AudioTrackAdapter(audioTracks, getBinding().drawerLayout, this) }
    /**
     * Replaced in onCreate by 70 percent of the screen height.
     */
    var controlsHeight = 500
    /**
     * One listener shared by every MediaPlayer this activity creates, in onStart and in playMedia.
     */
    var eventListener: MediaPlayer.EventListener = StreamsActivityCallback(this, 0)
    /**
     * Filled each time fullscreen is entered and applied again when it is left.
     */
    var defaultConstraints = ConstraintSet()

    override fun getStringResource(resId: Int): String {
        return this.getResources().getString(resId)
    }

    override fun getCategoryId(): Long {
        // Returns -1 when the intent carries no category id.
        return getIntent().getLongExtra("com.one.store.VlcLiveStreamsActivity.Category_Id", -1)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateStreams(streams: List<LocalLiveStream>) {
        selectedHolder?.selectedIndicator?.visibility = ImageView.INVISIBLE
        selectedHolder?.itemContainer?.setBackgroundColor(resources.getColor(R.color.live_category_item))
        selectedHolder = null
        this.streams = streams
        streamAdapter.setItems(this.streams)
        streamAdapter.notifyDataSetChanged()
    }

    override fun showItemLongClickMenu(
        localLiveStream: LocalLiveStream,
        itemBinding: LiveStreamItemBindingBase, position: Int
    ) {
        val popupMenu = PopupMenu(this, itemBinding.root)
        // Favorite streams get a different menu resource from the others; the listener gets the
        // stream and its adapter position.
        if (localLiveStream.favorite) {
            popupMenu.menuInflater.inflate(
                R.menu.live_stream_item_long_click_menu_rm,
                popupMenu.menu
            )
        } else {
            popupMenu.menuInflater.inflate(
                R.menu.live_stream_item_long_click_menu,
                popupMenu.menu
            )
        }
        popupMenu.setOnMenuItemClickListener(StreamMenuItemClickListener(this, localLiveStream, position))
        popupMenu.show()
    }

    override fun onLiveStreamSelected(
        localLiveStream: LocalLiveStream,
        itemBinding: LiveStreamItemBindingBase?
    ) {
        // If both are null this comparison is true as well, so a tap without a binding toggles
        // fullscreen.
        if (selectedHolder == itemBinding) {
            toggleFullscreen()
        } else {
            // The previous row loses its indicator and colour, the new one gains them and focus,
            // and only then is the stream passed to the model.
            selectedHolder?.selectedIndicator?.setVisibility(ImageView.INVISIBLE)
            selectedHolder?.itemContainer?.setBackgroundColor(resources.getColor(R.color.live_category_item))
            selectedHolder = itemBinding
            selectedHolder?.selectedIndicator?.setVisibility(ImageView.VISIBLE)
            selectedHolder?.itemContainer?.setBackgroundColor(resources.getColor(R.color.live_category_item_clicked))
            selectedHolder?.itemContainer?.requestFocus()
            viewModel?.onStreamSelected(localLiveStream)
        }
    }

    override fun onStreamItemCleared(
        localLiveStream: LocalLiveStream,
        itemBinding: LiveStreamItemBindingBase?, position: Int
    ) {
    }

    override fun playMedia(mediaUrl: String) {
        // The old media and player are released and a new player is created for every URL, so
        // nothing from the previous stream stays attached. Any exception in these steps is logged
        // and reported with a generic message.
        try {
            mediaReady = false
            currentMedia?.release()
            currentMedia = null

            // Drop the previous player together with its media before creating a new one
            if (mediaPlayer != null) {
                mediaPlayer?.media?.release()
                mediaPlayer?.release()
                mediaPlayer = null
            }

            mediaPlayer = MediaPlayer(libVlc)
            mediaPlayer?.detachViews()
            mediaPlayer?.attachViews(getBinding().videoLayout, null, false, false)
            mediaPlayer?.videoScale = MediaPlayer.ScaleType.SURFACE_FILL
            mediaPlayer?.setEventListener(eventListener)

            // The three options apply only to this media; the user agent is the app name followed
            // by a fixed version suffix.
            @SuppressLint("WrongConstant") val media =
                Media(libVlc, Uri.parse(mediaUrl))
            media.addOption(":clock-jitter=0")
            media.addOption(":clock-synchro=0")
            media.addOption(":http-user-agent=" + getString(R.string.player_app_name) + " v1.1.0")
            mediaPlayer?.setMedia(media)
            // Kept so onStart can replay its URI and onDestroy can release it.
            currentMedia = media
            mediaPlayer?.play()

        } catch (e: Exception) {
            Log.d("VlcLiveStreamsActivity", "setupMedia: Error in the media setup => " + e.message)
            showMessage(R.string.something_wrong)
        }
    }

    fun setVolumeLevel(percent: Int) {
        handler.post(VolumeUpdateRunnable(percent, this))
        // The multiplication comes before the division so small percentages survive integer math.
        // With a max of 15 and percent = 50, 15 * 50 / 100 = 7, whereas 15 * (50 / 100) would give 0.
        val streamMaxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // percent is a percentage of the maximum stream volume
        val volumeIndex = streamMaxVolume!! * percent / 100
        // Flags of 0 set the index without showing the system volume panel.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volumeIndex, 0)
    }

    override fun getHostContext(): Context {
        return this
    }

    fun scheduleHideControls() {
        // The hide runnable fires 5000 ms after being posted.
        handler.postDelayed(StreamsActivityRunnable(this, 5), 5000)
    }

    fun showControlsAutoHide() {
        if (isExpanded) {
            // Clearing every pending callback on the handler cancels an earlier hide timer, so the
            // 5 second count starts over on each call.
            handler.removeCallbacksAndMessages(null)
            controlsVisible = true
            getBinding().playerControls.visibility = View.VISIBLE
            scheduleHideControls()
        }
    }

    fun showControlsNoTimeout() {
        if (isExpanded) {
            // Same as showControlsAutoHide but without scheduling a hide, so the controls stay
            // until something else hides them.
            handler.removeCallbacksAndMessages(null)
            controlsVisible = true
            getBinding().playerControls.visibility = View.VISIBLE
        }
    }

    override fun onAudioTrackSelected(audioTrack: AudioTrackItem) {
        // A track chosen while there is no player or no media is ignored.
        if (mediaPlayer != null && mediaPlayer!!.hasMedia()) {
            mediaPlayer?.setAudioTrack(audioTrack.id)
        }
    }

    override fun filterStreams(query: String) {
        // Case-insensitive substring match in the default locale. An empty query matches every
        // stream, because every string contains the empty string. The result list goes to the UI
        // thread through UiTaskRunnable.
        val list: MutableList<LocalLiveStream> = ArrayList()
        for (stream in streams) {
            var streamName = stream.name
            streamName = streamName.lowercase(Locale.getDefault())
            val lowerQuery = query.lowercase(Locale.getDefault())
            if (streamName.contains(lowerQuery)) {
                list.add(stream)
            }
        }
        runOnUiThread(
            UiTaskRunnable(
                this,
                list
            )
        )
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Volume keys change the level in steps of 10 and are locked for 200 ms after each step
        when (event?.keyCode) {
            // Off TV a press from 5 gives -5, which is clamped to 0, then saved, applied to the
            // system and shown on the seek bar. On TV the key is left to the system.
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (!DeviceUtils.isTv(this)) {
                    if (!keyInputLocked && event?.action == KeyEvent.ACTION_DOWN) {
                        keyInputLocked = true
                        volumeLevel -= 10
                        if (volumeLevel < 0) volumeLevel = 0
                        if (volumeLevel >= 0) {
                            viewModel?.dataManager?.saveVolume(volumeLevel)
                            setVolumeLevel(volumeLevel)
                            volumeSeekBar?.progress = volumeLevel
                        }
                    }
                    // Posted for every volume-down event off TV, for both the down and the up
                    // action.
                    handler.postDelayed(StreamsActivityRunnable(this, 0), 200)
                }
            }

            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (!DeviceUtils.isTv(this)) {
                    if (!keyInputLocked && event?.action == KeyEvent.ACTION_DOWN) {
                        keyInputLocked = true
                        // From 95 a press gives 105, clamped to 100, so repeated presses stop at
                        // the maximum.
                        volumeLevel += 10
                        if (volumeLevel > 100) volumeLevel = 100
                        if (volumeLevel in 0..100) {
                            viewModel?.dataManager?.saveVolume(volumeLevel)
                            setVolumeLevel(volumeLevel)
                            volumeSeekBar?.progress = volumeLevel
                        }
                    }
                    handler.postDelayed(StreamsActivityRunnable(this, 1), 200)
                }
            }
        }
        // Off TV the volume keys were handled above, so they are consumed: the system mustn't change the volume again.
        val handledVolumeKey = !DeviceUtils.isTv(this) && (event?.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || event?.keyCode == KeyEvent.KEYCODE_VOLUME_UP)

        // The back key is left to onBackPressed
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event)
        }
        // With the drawer open in fullscreen, keys go to the normal dispatch so the drawer can be
        // navigated.
        if (isExpanded && getBinding().drawerLayout.isDrawerOpen(GravityCompat.END)) {
            return handledVolumeKey || super.dispatchKeyEvent(event)
        } else if (isExpanded && !controlsVisible) {
            showControlsAutoHide()
            doubleClickView?.requestFocus()
            return true
        } else if (isExpanded && controlsVisible) {
            // When the controls are visible but none of them holds focus, focus goes to play if it
            // is visible, otherwise pause, otherwise back, and the key is consumed so it doesn't
            // act on the list behind.
            if (!backButton?.hasFocus()!! && !pauseButton?.hasFocus()!! && !playButton?.hasFocus()!! && !pauseButton?.hasFocus()!! && !nextButton?.hasFocus()!! && !previousButton?.hasFocus()!! && doubleClickView != null && !doubleClickView?.hasFocus()!! && !settingsButton?.hasFocus()!! && !getBinding().drawerLayout.isDrawerOpen(
                    GravityCompat.END
                )
            ) {
                if (playButton?.visibility == View.VISIBLE) {
                    // The elvis branch runs only when the button is null; requestFocus itself
                    // returns a non-null Boolean.
                    playButton?.requestFocus() ?: return true
                } else if (pauseButton?.visibility == View.VISIBLE) {
                    pauseButton?.requestFocus() ?: return true
                } else {
                    backButton?.requestFocus() ?: return true
                }
                return true
            }
        }
        // In the small layout, keys other than the handled volume keys take the normal path.
        return handledVolumeKey || super.dispatchKeyEvent(event)
    }

    override fun showSortDialog() {
        val dialog = SortParameterDialog.newInstance(false, true, false)
        // The chosen sort is stored on the model before sortStreams runs, so the sort uses the new
        // type.
        dialog.sortCallback = object : SortCallback {
            override fun onSortSelected(sortType: SortType) {
                viewModel?.sortType = sortType
                viewModel?.sortStreams()
            }
        }
        dialog.show(supportFragmentManager, "SeriesSortDialog")
    }

    override fun onBackPressed() {
        // Back closes one layer at a time: the drawer, then search, then fullscreen, and only then
        // the default handling.
        if (getBinding().drawerLayout.isDrawerOpen(GravityCompat.END)) {
            getBinding().drawerLayout.closeDrawer(GravityCompat.END)
        } else if (searchVisible) {
            selectedHolder?.selectedIndicator?.visibility = ImageView.INVISIBLE
            selectedHolder?.itemContainer?.setBackgroundColor(resources.getColor(R.color.live_category_item))
            searchVisible = false
            streamAdapter.setItems(streams)
            streamAdapter.searchMode = searchVisible
            // Clearing the text also fires the watcher, which filters with an empty query that
            // matches every stream.
            getBinding().searchInput.text?.clear()
            getBinding().searchInput.setVisibility(View.GONE)

        } else if (isExpanded) {
            // Focus goes back to the selected row and the controls are hidden before the player
            // shrinks.
            if (selectedHolder != null) {
                selectedHolder?.itemContainer?.requestFocus()
            }
            getBinding().playerControls.setVisibility(View.GONE)
            controlsVisible = false
            toggleFullscreen()
        } else onBackPressedDispatcher.onBackPressed()
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * position indexes the adapter's current items. During search these are the filtered list, not
     * streams.
     */
    override fun setFavorite(position: Int, favorite: Boolean) {
        streamAdapter.items[position].favorite = favorite
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(bundle: Bundle?) {
        // The screen is kept on while this window is visible.
        super.onCreate(bundle)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val factory = ViewModelFactory.getInstance(OneApp.getInstance(), OneApp.getRepository())
        val model = ViewModelProvider(this, factory)[PlayerModel::class.java]
        viewModel = model
        getBinding().setVariable(1, model)
        // After attachView the model's view is this activity, which the search watcher below
        // relies on.
        viewModel?.attachView(this)

        playButton = getBinding().playerControls.findViewById(R.id.player_play)
        pauseButton = getBinding().playerControls.findViewById(R.id.player_pause)
        loadingBar = getBinding().playerControls.findViewById(R.id.loading)
        previousButton = getBinding().playerControls.findViewById(R.id.player_previous)
        nextButton = getBinding().playerControls.findViewById(R.id.player_next)
        backButton = getBinding().playerControls.findViewById(R.id.player_back)
        settingsButton = getBinding().playerControls.findViewById(R.id.player_settings)
        settingsButton?.setOnClickListener { getBinding().drawerLayout.openDrawer(GravityCompat.END) }
        brightnessSeekBar = getBinding().playerControls.findViewById(R.id.brightness_seek_bar)
        volumeSeekBar = getBinding().playerControls.findViewById<AppCompatSeekBar>(R.id.volume_seek_bar)
        val brightnessImage = getBinding().playerControls.findViewById<AppCompatImageView>(R.id.brightness_image)
        volumeImage = getBinding().playerControls.findViewById(R.id.volume_image)
        doubleClickView = getBinding().playerControls.findViewById(R.id.for_double_click)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The seek bar's range is 0..100, the percentage the volume keys set, and it starts at the
        // current index as a percentage of the stream's maximum.
        volumeSeekBar?.max = 100
        // With index 7 of a maximum of 15 this gives 7 * 100 / 15 = 46.
        volumeSeekBar?.progress =
            audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!
                .times(100) / audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (!DeviceUtils.isTv(this)) {
            // Off TV the saved volume percentage is applied to the system stream on start.
            setVolumeLevel(viewModel?.getVolume()!!)
        }
        brightnessSeekBar?.max = 100
        brightnessSeekBar?.progress = viewModel?.dataManager?.getBrightness()!!
        // The saved brightness sets both the seek bar and the window.
        setScreenBrightness(viewModel?.dataManager?.getBrightness()!!)
        val progressBar =
            getBinding().playerControls.findViewById<AppCompatSeekBar>(R.id.exo_progress_custom)
        // The bar is disabled and its touches go to ProgressTouchListener.INSTANCE.
        progressBar.isEnabled = false
        progressBar.setOnTouchListener(ProgressTouchListener.INSTANCE)

        handler.post(StreamsActivityRunnable(this, 3))

        getBinding().searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (viewModel != null) {
                    // Every change to the search text, including clearing it, runs filterStreams
                    // with the whole current text.
                    viewModel!!.getView()?.filterStreams(s.toString())
                }
            }
        })

        // Display height from the system resources; on a 1920 pixel high display controlsHeight
        // becomes 1920 - 576 = 1344.
        val screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels.toDouble()
        controlsHeight = screenHeight.toInt()
        controlsHeight = (screenHeight - 0.30 * screenHeight).toInt()
        // The observer follows this activity's lifecycle.
        viewModel?.loadingState?.observe(this, StreamsActivityCallback(this, 1))
    }

    override fun onStart() {
        super.onStart()
        val VLC_OPTIONS = ArrayList<String>()
        // LibVLC reads these caching values in milliseconds.
        VLC_OPTIONS.add("--network-caching=1000")
        VLC_OPTIONS.add("--live-caching=1000")
        VLC_OPTIONS.add("--sout-mux-caching=1000")

        // The player and LibVLC of an earlier start are released first.
        mediaPlayer?.release()
        libVlc?.release()
        // A new LibVLC and player are made on every start, because onStop stops and detaches the
        // player.
        libVlc = LibVLC(this, VLC_OPTIONS)
        mediaPlayer = MediaPlayer(libVlc)
        mediaPlayer!!.attachViews(getBinding().videoLayout, null, false, false)
        mediaPlayer?.videoScale = MediaPlayer.ScaleType.SURFACE_FILL
        mediaPlayer?.setEventListener(eventListener)
        // Coming back plays the stream that was playing on the earlier player again.
        currentMedia?.let { playMedia(it.uri.toString()) }
    }

    /**
     * The player is stopped and detached but not released, so onStart can replace it and replay
     * currentMedia.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer?.stop()
        mediaPlayer?.detachViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending callbacks on the view model's handler are removed so none runs after the
        // activity is gone.
        viewModel?.handler?.removeCallbacksAndMessages(null)
        mediaPlayer?.stop()
        // The isReleased check keeps media that was already released from being released a second
        // time.
        if (currentMedia != null && !currentMedia!!.isReleased) {
            currentMedia?.release()
        }
        mediaPlayer?.release()
        libVlc?.release()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vlc_live_streams
    }

    fun setScreenBrightness(brightness: Int) {
        // On TV the window brightness is left alone. Elsewhere 50 becomes 0.5, and 0 is raised to
        // 0.02 instead of being passed as 0f.
        if (!DeviceUtils.isTv(this)) {
            val attributes = window.attributes
            attributes.screenBrightness = (if (brightness == 0) 0.02f else brightness / 100.0f)
            window.attributes = attributes
        }
    }

    /**
     * Entering fullscreen first saves the current constraints into defaultConstraints. The else
     * branch restores exactly that layout.
     */
    override fun toggleFullscreen() {
        if (!isExpanded) {
            // Clearing the player's start, end and top constraints and setting its container to
            // MATCH_PARENT makes it cover the layout; the invalidate and layout requests redraw
            // the video at the new size.
            val constraintSet = ConstraintSet()
            constraintSet.clone(getBinding().constraintLayout)
            // Remember the small layout so it can be restored later
            defaultConstraints.clone(getBinding().constraintLayout)
            constraintSet.clear(R.id.player, ConstraintSet.START)
            constraintSet.clear(R.id.player, ConstraintSet.END)
            constraintSet.clear(R.id.player, ConstraintSet.TOP)
            constraintSet.applyTo(getBinding().constraintLayout)
            val params = getBinding().playerContainer.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT

            getBinding().playerContainer.layoutParams = params
            getBinding().playerContainer.invalidate()
            getBinding().videoLayout.invalidate()
            getBinding().videoLayout.forceLayout()
            getBinding().videoLayout.requestLayout()
            getBinding().videoLayout.invalidateOutline()
            isExpanded = true
            // On TV the container gives up focus after expanding.
            if (DeviceUtils.isTv(this)) {
                getBinding().playerContainer.clearFocus()
            }
        } else {
            isExpanded = false
            defaultConstraints.applyTo(getBinding().constraintLayout)
            // The search field comes back only if search was open before fullscreen.
            getBinding().searchInput.visibility = if (searchVisible) View.VISIBLE else View.GONE
            val params = getBinding().playerContainer.layoutParams
            params.height =
                resources.getDimension(R.dimen.live_player_small_height).toInt()
            // A width of 0 is match-constraint in ConstraintLayout, so the restored constraints
            // decide the width while the height comes from a fixed dimension.
            params.width = 0
            getBinding().playerContainer.layoutParams = params
            getBinding().playerContainer.invalidate()
            getBinding().videoLayout.invalidate()
            getBinding().videoLayout.forceLayout()
            getBinding().videoLayout.requestLayout()
            getBinding().videoLayout.invalidateOutline()
        }
    }

    override fun showSearch() {
        // Calls while search is already open do nothing; only onBackPressed closes it again.
        if (!searchVisible) {
            searchVisible = !searchVisible
            getBinding().searchInput.setVisibility(View.VISIBLE)
            getBinding().searchInput.requestFocus()
            showKeyboard()
        }
    }

    companion object {
        val initialIndex = 0
    }


}
