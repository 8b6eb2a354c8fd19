package com.on.player

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.core.view.GravityCompat
import app.data.loadMovie
import app.databinding.PlayerBinding2
import app.databinding.VideoPlayerBinding
import app.model.Movie
import com.on.player.ui.rra.details.MovieDetailsActivity
import com.on.player.ui.rra.details.MoviePlayerActivity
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
import tracks.AudioTrackItem
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoviePlayerActivityTest {
    private lateinit var server: MediaServer

    @Before
    fun start() {
        server = MediaServer.start()
        signIn()
    }

    @After
    fun stop() = server.stop()

    /** Opens the player on Fast Road (1001) and waits until it plays. */
    private fun open(): ActivityController<MoviePlayerActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MoviePlayerActivity::class.java)
            .putExtra(MovieDetailsActivity.MOVIE_ID, 1001L)
        val controller = Robolectric.buildActivity(MoviePlayerActivity::class.java, intent).setup()
        assertTrue(MainLooper.idleUntil { controller.get().mediaPlayer?.isPlaying == true })
        return controller
    }

    private fun play(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playsAndPositionPastTenSecondsIsSavedAndReadBack() {
        val controller = open()
        val activity = controller.get()
        assertTrue(activity.binding is VideoPlayerBinding)
        assertEquals("Fast Road", activity.movieTitleText!!.text.toString())
        assertEquals("http://media-server.example:80/movie/viewer/viewer-pass/1001.mp4",
            activity.mediaPlayer!!.media.uri.toString())
        assertEquals(0.5f, activity.window.attributes.screenBrightness)
        assertTrue(MainLooper.idleUntil { activity.durationText!!.text.toString() == "1:30:00" })
        assertEquals(View.VISIBLE, activity.binding.playerControls.visibility)

        play(11_500)
        assertEquals("00:11", activity.positionText!!.text.toString())
        assertEquals(11_000, activity.progressBar!!.progress)
        assertEquals(View.GONE, activity.binding.playerControls.visibility)
        controller.pause().stop().destroy()

        val movie = open().get().viewModel!!.currentMovie!!
        assertEquals(11_000L, movie.watchedPosition)
        assertTrue(movie.lastWatchedAt > 0)
    }

    @Test
    fun positionUnderTenSecondsIsNotSaved() {
        val controller = open()
        play(9_500)
        controller.pause()
        val movie = Movie(1001, "Fast Road", "")
        OneApp.getRepository().database.loadMovie(movie)
        assertEquals(0L, movie.watchedPosition)
    }

    @Test
    fun volumeKeysStepByTenWithinZeroToHundredAndAreSaved() {
        val activity = open().get()
        fun press(keyCode: Int) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            play(200)
        }
        repeat(6) { press(KeyEvent.KEYCODE_VOLUME_UP) }
        assertEquals(100, activity.volumeLevel)
        assertEquals(100, OneApp.getRepository().getVolume())
        repeat(11) { press(KeyEvent.KEYCODE_VOLUME_DOWN) }
        assertEquals(0, activity.volumeLevel)
        assertEquals(0, OneApp.getRepository().getVolume())
    }

    @Test
    fun audioTrackSwitchSeeksBackTwoAndAHalfSecondsButNotBelowZero() {
        val activity = open().get()
        play(5_500)
        activity.onAudioTrackSelected(AudioTrackItem(2))
        assertEquals(2, activity.mediaPlayer!!.audioTrack)
        assertEquals(2_500L, activity.mediaPlayer!!.time)
        activity.mediaPlayer!!.time = 1_000
        activity.onAudioTrackSelected(AudioTrackItem(1))
        assertEquals(1_000L, activity.mediaPlayer!!.time)
    }

    @Test
    @Config(qualifiers = "land")
    fun backClosesTheDrawerFirst() {
        val activity = open().get()
        assertTrue(activity.binding is PlayerBinding2)
        activity.binding.drawerLayout.openDrawer(GravityCompat.END, false)
        activity.onBackPressed()
        repeat(30) { activity.binding.drawerLayout.computeScroll(); play(20) } // the close animation
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.END))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

/** Test helper: the session of the media server's first account. */
fun signIn() {
    val repository = OneApp.getRepository()
    repository.serverUrl = "http://media-server.example:80"
    repository.username = "viewer"
    repository.password = "viewer-pass"
}
