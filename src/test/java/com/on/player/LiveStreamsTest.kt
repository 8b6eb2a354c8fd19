/*
 * Drives the live streams screen under Robolectric against a MediaServer started before each test
 * and stopped after it, with signIn storing the session first. Every test builds the activity
 * through open, which waits on the main looper until the adapter has rows and then sizes the
 * recycler so that row can reach view holders. Tests then act through clicks, long presses, key
 * events and back presses. They check adapter items, bound views, the video view's player and the
 * repository. The controller field keeps the most recently built activity so a test can step it
 * through pause, stop and resume.
 */
package com.on.player

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.ListView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveStreamItemBinding
import app.databinding.PlayerActivityBinding
import com.on.player.ui.ra.gh.streams.ijk.LiveStreamsActivity
import com.on.player.utils.Sort
import mediaserver.MediaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.misc.ITrackInfo

@RunWith(RobolectricTestRunner::class)
class LiveStreamsTest {
    private lateinit var server: MediaServer
    /**
     * Reassigned by every open call, so after a second open it refers to the newer activity.
     */
    private lateinit var controller: ActivityController<LiveStreamsActivity>

    @Before
    fun start() {
        server = MediaServer.start()
        // The server runs before the session is stored, and every test relies on both before it
        // opens a screen.
        signIn()
    }

    @After
    fun stop() = server.stop()

    /**
     * The category defaults to 1 and is passed under the extra key the activity reads. setup runs
     * create, start and resume, but rows arrive later from background work, so idleUntil pumps the
     * main looper for up to its ten second default. The assertion fails the test if no row appears
     * in that time.
     */
    private fun open(category: Long = 1L): LiveStreamsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveStreamsActivity::class.java)
            .putExtra("com.on.player.LiveStreamsActivity.Category_Id", category)
        controller = Robolectric.buildActivity(LiveStreamsActivity::class.java, intent).setup()
        val activity = controller.get()
        assertTrue(MainLooper.idleUntil { activity.streamAdapter.itemCount > 0 })
        // A zero by zero measure followed by a 600 by 1200 pixel layout gives the recycler a size,
        // so it binds view holders for the first rows; without this,
        // findViewHolderForAdapterPosition has nothing to return.
        activity.binding.streamsRecycler.measure(0, 0)
        activity.binding.streamsRecycler.layout(0, 0, 600, 1200)
        return activity
    }

    /**
     * Reads the data binding stored in the row view's tag under R.id.dataBinding; the cast to
     * ViewHolder throws when the position has no bound holder.
     */
    private fun row(activity: LiveStreamsActivity, position: Int) =
        (activity.binding.streamsRecycler.findViewHolderForAdapterPosition(position) as RecyclerView.ViewHolder)
            .itemView.getTag(R.id.dataBinding) as LiveStreamItemBinding

    /** The row's long-press menu, as the list it shows. */
    private fun longPress(row: LiveStreamItemBinding): ListView {
        // Robolectric records the popup window the long click opens, so each call opens a fresh
        // menu and returns that one.
        row.itemContainer.performLongClick()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
    }

    /**
     * Reflects the adapter's current items in display order, so it follows search filtering and
     * sorting.
     */
    private fun names(activity: LiveStreamsActivity) = activity.streamAdapter.items.map { it.name }

    @Test
    fun listsPlaysExpandsAndStoresAFavourite() {
        val activity = open()
        // The binding class is checked so the test fails if another layout is inflated under the
        // default qualifiers.
        assertTrue(activity.binding is PlayerActivityBinding)
        // Server order for category 1 has three channels, and the header count matches the item
        // count.
        assertEquals(listOf("World News", "Business Today", "City NEWS 24"), names(activity))
        assertEquals("3 channels", activity.binding.headerText.text.toString())
        assertEquals(0.5f, activity.window.attributes.screenBrightness)
        val first = row(activity, 0)
        assertEquals("1", first.titleText.text.toString())
        assertEquals("World News", first.subtitleText.text.toString())
        // The third row falls back to the no_image resource. The first row's icon starts from a
        // resource and is later replaced: a createdFromResId of -1 means the drawable was not made
        // from a resource, so the wait ends once a loaded image is set.
        assertEquals(R.drawable.no_image, shadowOf(row(activity, 2).streamIcon.drawable).createdFromResId)
        assertTrue(MainLooper.idleUntil { shadowOf(first.streamIcon.drawable).createdFromResId == -1 })

        first.itemContainer.performClick()
        // Preparing the stream is asynchronous, so playback is awaited rather than asserted right
        // after the click.
        assertTrue(MainLooper.idleUntil { activity.binding.videoView.isPlaying })
        val player = activity.binding.videoView.mediaPlayer as IjkMediaPlayer
        // The data source is built from the stored server address, user name and password, then
        // stream id 101 with a .ts ending, and the request carries the app's user agent header.
        assertEquals("http://media-server.example:80/live/viewer/viewer-pass/101.ts", player.dataSource)
        assertEquals("ON Player v1.1.0", player.headers["user-agent"])
        assertEquals("World News", activity.binding.statusText.text.toString())
        assertEquals(View.VISIBLE, first.selectedIndicator.visibility)
        // A second tap on the row that is already playing sets isExpanded.
        first.itemContainer.performClick()
        assertTrue(activity.isExpanded)

        // The first menu item's label follows the favourite flag. The second longPress opens a new
        // menu, and clicking its position 0 sets the flag.
        assertEquals("Add to favourites", longPress(first).adapter.getItem(0).toString())
        longPress(first).performItemClick(null, 0, 0)
        assertTrue(activity.streamAdapter.items[0].favorite)
        // The favourite is kept in the repository under the live type by stream id, not only on
        // the adapter item.
        assertTrue(101L in OneApp.getRepository().favorites.ids("live"))
        // A second activity reading the same repository shows the row already marked, and its menu
        // offers removal instead.
        val again = open()
        assertTrue(again.streamAdapter.items[0].favorite)
        assertEquals("Remove from favourites", longPress(row(again, 0)).adapter.getItem(0).toString())
    }

    @Test
    fun searchSortsVolumeControlsAndBackKeyOrder() {
        // Starting from 95 means one volume-up press is expected to stop at the 100 cap rather
        // than reach 105.
        OneApp.getRepository().saveVolume(95)
        val activity = open()
        activity.showSearch()
        activity.binding.searchInput.setText("NEWS")
        // Matching ignores case: "NEWS" keeps "World News" and "City NEWS 24" and drops "Business
        // Today". A term that matches nothing leaves the list empty.
        assertEquals(listOf("World News", "City NEWS 24"), names(activity))
        assertTrue(activity.streamAdapter.searchMode)
        activity.binding.searchInput.setText("sport")
        assertEquals(emptyList<String>(), names(activity))

        activity.showSortDialog()
        // The dialog is added through a fragment transaction, so the looper runs until its tag
        // resolves before the cast reads it.
        MainLooper.idleUntil { activity.supportFragmentManager.findFragmentByTag("SeriesSortDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("SeriesSortDialog") as sortparam.SortParameterDialog
        // The fourth sort button followed by apply is expected to select NAME_DESC.
        dialog.getViewDataBinding().fourthSortButton.performClick()
        dialog.getViewDataBinding().applyButton.performClick()
        assertEquals(Sort.NAME_DESC, activity.viewModel!!.sortOption)
        // After apply the adapter holds all three channels, Z to A.
        assertEquals(listOf("World News", "City NEWS 24", "Business Today"), names(activity))
        // The sort label is bound through data binding, so pending main looper work runs before
        // mboundView7 is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Name Z-A", (activity.binding as PlayerActivityBinding).mboundView7.text.toString())

        val up = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)
        assertTrue(activity.dispatchKeyEvent(up)) // consumed: the system doesn't change the volume again
        // 95 plus one step is capped at 100 and written to the repository at once.
        assertEquals(100, OneApp.getRepository().getVolume())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
        // A press at the maximum leaves the level at 100, and the seek bar's progress and max both
        // read 100.
        activity.dispatchKeyEvent(up)
        assertEquals(100, activity.volumePercent)
        assertEquals(100 to 100, activity.volumeSeekBar!!.run { progress to max })

        activity.toggleFullscreen()
        // In fullscreen a D-pad down press shows the player controls, and they hide again after
        // five seconds of looper time with no further input.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        assertEquals(View.VISIBLE, activity.binding.playerControls.visibility)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(View.GONE, activity.binding.playerControls.visibility)

        // The drawer opens without animation, but closing is animated. Thirty rounds of
        // computeScroll and 20 ms idles, 600 ms in all, let it finish before the check.
        activity.binding.drawerLayout.openDrawer(GravityCompat.END, false)
        // Back presses unwind in order: drawer, then search, then the expanded state left by
        // toggleFullscreen, and only then is the activity finished.
        activity.onBackPressed()
        repeat(30) { activity.binding.drawerLayout.computeScroll(); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.END))
        assertEquals(View.VISIBLE, activity.binding.searchInput.visibility)
        // Leaving search hides the field and restores all three channels.
        activity.onBackPressed()
        assertEquals(View.GONE, activity.binding.searchInput.visibility)
        assertEquals(3, names(activity).size)
        assertTrue(activity.isExpanded)
        activity.onBackPressed()
        assertFalse(activity.isExpanded)
        assertEquals(View.GONE, activity.binding.searchInput.visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSelectedRowShowingAnotherStreamAfterTheListChangesPlaysIt() {
        val activity = open()
        fun tapFirstRowPlays(id: Int) {
            // The list contents changed, so the recycler is laid out again before row 0 is read.
            // isExpanded staying false shows the tap started playback rather than expanding.
            activity.binding.streamsRecycler.run { measure(0, 0); layout(0, 0, 600, 1200) }
            row(activity, 0).itemContainer.performClick()
            assertTrue(MainLooper.idleUntil { activity.binding.videoView.mediaPlayer?.dataSource?.endsWith("/$id.ts") == true })
            assertFalse(activity.isExpanded)
        }
        tapFirstRowPlays(101)
        // The sort is applied directly on the view model, without the dialog.
        activity.viewModel!!.run { sortOption = Sort.NAME_ASC; applySort() }
        tapFirstRowPlays(102)
        activity.showSearch()
        activity.binding.searchInput.setText("city")
        tapFirstRowPlays(103)
        activity.onBackPressed() // leaves search: the sorted full list again
        tapFirstRowPlays(102)
    }

    @Test
    fun comingBackPlaysTheSelectedStreamAgain() {
        val activity = open()
        // Row 1 is Business Today, stream 102.
        row(activity, 1).itemContainer.performClick()
        assertTrue(MainLooper.idleUntil { activity.binding.videoView.isPlaying })
        // A pause and resume alone keeps the video playing with no wait.
        controller.pause().resume()
        assertTrue(activity.binding.videoView.isPlaying)
        // A full stop and restart needs a wait before playback resumes, and it resumes the same
        // stream.
        controller.pause().stop().restart().resume()
        assertTrue(MainLooper.idleUntil { activity.binding.videoView.isPlaying })
        assertEquals("http://media-server.example:80/live/viewer/viewer-pass/102.ts", activity.binding.videoView.mediaPlayer!!.dataSource)
    }

    @Test
    fun settingsOpensTheStreamsTracksAndAPickedOneGoesToThePlayer() {
        val activity = open()
        val drawer = activity.binding.drawerLayout
        val tracks = drawer.findViewById<RecyclerView>(R.id.tracks_recycler)
        // Each call runs the drawer animation to its end, lays the tracks recycler out at 240 by
        // 800 and returns its row views. Because of this, later calls also observe the drawer
        // after it has closed.
        fun rows(): List<TextView> {
            repeat(30) { drawer.computeScroll(); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
            tracks.measure(0, 0)
            tracks.layout(0, 0, 240, 800)
            return (0 until tracks.childCount).map { tracks.getChildAt(it) as TextView }
        }
        row(activity, 0).itemContainer.performClick()
        assertTrue(MainLooper.idleUntil { activity.binding.videoView.isPlaying })
        // The settings button opens the end drawer, listing the playing stream's two audio tracks.
        activity.settingsButton!!.performClick()
        assertEquals(listOf("English", "Arabic"), rows().map { it.text.toString() })
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
        // Picking the second row selects audio track 1 on the IjkMediaPlayer. Only that row gets
        // the clicked colour, the other keeps 0, and the drawer closes.
        rows()[1].performClick()
        assertEquals(1, (activity.binding.videoView.mediaPlayer as IjkMediaPlayer).getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO))
        assertEquals(listOf(0, activity.getColor(R.color.live_category_item_clicked)), rows().map { (it.background as ColorDrawable).color })
        assertFalse(drawer.isDrawerOpen(GravityCompat.END))

        // After switching to another stream the track list is empty.
        row(activity, 1).itemContainer.performClick()
        assertTrue(MainLooper.idleUntil { activity.binding.videoView.isPlaying })
        assertEquals(0, rows().size)
    }
}
