/*
 * Drives the LibVLC live-streams screen under Robolectric against the loopback MediaServer. The
 * screen lists a category's streams and plays a tapped one with fixed caching and media options.
 * It also re-sorts, searches, adds a favourite, and replaces its player after the activity is
 * stopped and restarted. Every test starts the server and calls signIn() first, and stops the
 * server afterwards. A landscape test checks the layouts that this screen and LiveStreamsActivity
 * bind in that configuration.
 */
package com.on.player

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import app.databinding.LiveStreamItemBinding
import app.databinding.PlayerBinding
import app.databinding.PlayerVlcBinding
import app.databinding.StreamsBinding
import com.on.player.ui.ra.gh.streams.ijk.LiveStreamsActivity
import com.on.player.ui.ra.gh.streams.vlc.VlcLiveStreamsActivity
import livestreams.LiveStreamsViewModel
import mediaserver.MediaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tasks.UiTaskRunnable

@RunWith(RobolectricTestRunner::class)
class VlcLiveStreamsTest {
    private lateinit var server: MediaServer
    private lateinit var controller: ActivityController<VlcLiveStreamsActivity>

    @Before
    fun start() {
        // start() points the JVM's HTTP proxy properties at the server, so it runs before signIn()
        // and before any screen the test opens.
        server = MediaServer.start()
        signIn()
    }

    @After
    fun stop() = server.stop()

    private fun open(): VlcLiveStreamsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VlcLiveStreamsActivity::class.java)
            .putExtra("com.one.store.VlcLiveStreamsActivity.Category_Id", 2L)
        controller = Robolectric.buildActivity(VlcLiveStreamsActivity::class.java, intent).setup()
        val activity = controller.get()
        // The list fills after setup() returns, so the main looper is run until the adapter has
        // items; assertTrue fails if that never happens.
        assertTrue(MainLooper.idleUntil { activity.streamAdapter.itemCount > 0 })
        return activity
    }

    private fun row(activity: VlcLiveStreamsActivity, position: Int): LiveStreamItemBinding {
        // A RecyclerView has no view holders until it is measured and laid out; the !! fails the
        // test if the asked-for row gets none.
        activity.getBinding().streamsRecycler.measure(0, 0)
        activity.getBinding().streamsRecycler.layout(0, 0, 600, 1200)
        return activity.getBinding().streamsRecycler.findViewHolderForAdapterPosition(position)!!.itemView.getTag(R.id.dataBinding) as LiveStreamItemBinding
    }

    /** Picks the order in the screen's sort dialog. */
    private fun VlcLiveStreamsActivity.sortOrder(order: com.on.player.utils.Sort) {
        showSortDialog()
        // A shown dialog fragment is added by a pending transaction, so the looper is idled before
        // findFragmentByTag looks it up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = supportFragmentManager.findFragmentByTag("SeriesSortDialog") as sortparam.SortParameterDialog
        // The button is picked by the Sort constant's ordinal. For example, NAME_ASC (ordinal 2)
        // clicks thirdSortButton, which SortParameterDialogTest ties to NAME_ASC.
        listOf(dialog.getViewDataBinding().firstSortButton, dialog.getViewDataBinding().secondSortButton,
            dialog.getViewDataBinding().thirdSortButton, dialog.getViewDataBinding().fourthSortButton)[order.ordinal].performClick()
        dialog.getViewDataBinding().applyButton.performClick()
    }

    @Test
    fun listsAndPlaysOnLibVlcWithItsOptions() {
        val activity = open()
        assertTrue(activity.getBinding() is PlayerVlcBinding)
        assertEquals(listOf("Sport One", "Football Live"), activity.streamAdapter.items.map { it.name })
        assertEquals(listOf("--network-caching=1000", "--live-caching=1000", "--sout-mux-caching=1000"), activity.libVlc!!.options)
        assertEquals(View.GONE, activity.loadingBar!!.visibility)

        val startPlayer = activity.mediaPlayer!!
        // Row 1 before any sort is Football Live; its URL is
        // server/live/username/password/stream_id.ts, here stream 202.
        row(activity, 1).itemContainer.performClick()
        assertTrue(MainLooper.idleUntil { activity.mediaPlayer?.isPlaying == true })
        assertTrue(startPlayer.isReleased) // the start's player had no media: released all the same
        val media = activity.mediaPlayer!!.media
        assertEquals("http://media-server.example:80/live/viewer/viewer-pass/202.ts", media.uri.toString())
        assertEquals(listOf(":clock-jitter=0", ":clock-synchro=0", ":http-user-agent=ON Player v1.1.0"), media.options)
        assertEquals(View.VISIBLE, activity.pauseButton!!.visibility)
        assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        assertEquals(60 to 100, activity.volumeSeekBar!!.run { progress to max })

        // taskType 8: the shared live view model's request reaches the same screen
        UiTaskRunnable(activity.viewModel as LiveStreamsViewModel, "http://media-server.example:80/live/viewer/viewer-pass/201.ts").run()
        assertEquals("http://media-server.example:80/live/viewer/viewer-pass/201.ts", activity.mediaPlayer!!.media.uri.toString())

        // Row 0 is Sport One (stream 201) until the name sort below puts Football Live first, and
        // this tap makes it the selected row.
        row(activity, 0).itemContainer.performClick()
        activity.sortOrder(com.on.player.utils.Sort.NAME_ASC)
        assertEquals(listOf("Football Live", "Sport One"), activity.streamAdapter.items.map { it.name })
        row(activity, 0).itemContainer.performClick() // the selected row, now Football Live: it plays, no full screen
        assertTrue(MainLooper.idleUntil { activity.mediaPlayer!!.media.uri.toString().endsWith("/202.ts") })
        assertFalse(activity.isExpanded)
        // The long press opens a popup list, and its first item adds the stream to the favourites,
        // checked as id 202 under "live".
        row(activity, 0).itemContainer.performLongClick()
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        assertTrue(202L in OneApp.getRepository().favorites.ids("live"))

        activity.showSearch()
        // The filter ignores case: "LIVE" keeps Football Live and drops Sport One.
        activity.getBinding().searchInput.setText("LIVE")
        assertEquals(listOf("Football Live"), activity.streamAdapter.items.map { it.name })
        // With full screen and the search both on, two back presses end with the search input
        // hidden.
        activity.toggleFullscreen()
        activity.onBackPressed()
        activity.onBackPressed()
        assertEquals(View.GONE, activity.getBinding().searchInput.visibility)
    }

    @Test
    fun comingBackPlaysTheStreamAgainAndReleasesTheEarlierPlayer() {
        val activity = open()
        row(activity, 0).itemContainer.performClick()
        assertTrue(MainLooper.idleUntil { activity.mediaPlayer?.isPlaying == true })
        val player = activity.mediaPlayer!!
        val libVlc = activity.libVlc!!
        // This walks the activity through being left and shown again. The old MediaPlayer and
        // LibVLC must be released, and a new player must play row 0's stream again, 201.
        controller.pause().stop().restart().resume()
        assertTrue(player.isReleased && libVlc.isReleased)
        assertTrue(MainLooper.idleUntil { activity.mediaPlayer?.isPlaying == true })
        assertEquals("http://media-server.example:80/live/viewer/viewer-pass/201.ts", activity.mediaPlayer!!.media.uri.toString())
    }

    @Test
    @Config(qualifiers = "land")
    fun secondConfigurationsBindTheirViewModels() {
        val vlc = open()
        // Under the land qualifier the VLC screen binds the streams layout, not the VLC player
        // layout, so its binding is cast to StreamsBinding.
        val streams = vlc.getBinding() as StreamsBinding
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The header counts the category's streams: 2 for category 2 here, and "1 channel" for
        // category 3 below.
        assertEquals("2 channels", streams.headerText.text.toString())
        assertEquals("Default", streams.mboundView7.text.toString())
        streams.mboundView1.performClick()
        assertEquals(View.VISIBLE, streams.searchInput.visibility)

        // LiveStreamsActivity reads its category from its own extra key, not the one
        // VlcLiveStreamsActivity uses.
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveStreamsActivity::class.java)
            .putExtra("com.on.player.LiveStreamsActivity.Category_Id", 3L)
        val ijk = Robolectric.buildActivity(LiveStreamsActivity::class.java, intent).setup().get()
        val player = ijk.binding as PlayerBinding
        assertTrue(MainLooper.idleUntil { player.headerText.text.toString() == "1 channel" })
        assertEquals("Default", player.sortLabelText.text.toString())
        // The full-screen button expands the player, and the back layout then finishes the
        // activity.
        player.fullScreenButton.performClick()
        assertTrue(ijk.isExpanded)
        player.backLayout.performClick()
        assertTrue(ijk.isFinishing)
    }
}
