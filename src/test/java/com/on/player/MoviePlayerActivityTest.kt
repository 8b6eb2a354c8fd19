/*
 * Exercises the movie and episode player against a fresh MediaServer, with signIn storing the
 * session; signIn is defined here and called by the other Robolectric tests too. open builds the
 * activity, by default for movie 1001, and waits until its media player reports playing. play
 * advances the main looper clock, so playback position, hiding controls and saved progress follow
 * fake time. Tests step the ActivityController through pause, stop, restart and destroy. They
 * check that the same player object resumes, and that a position is saved and read back only past
 * ten seconds.
 */
package com.on.player

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import app.data.loadMovie
import app.databinding.PlayerBinding2
import app.databinding.VideoPlayerBinding
import app.model.Movie
import com.on.player.ui.rra.details.MovieDetailsActivity
import com.on.player.ki.api.xApi.model.serie.SeriesEpisode
import com.on.player.ui.rra.details.MoviePlayerActivity
import com.on.player.ui.series.details.SeriesDetailsActivity
import mediaserver.MediaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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

    /** Opens the player on Fast Road (1001), or on what [intent] names, and waits until it plays. */
    private fun open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MoviePlayerActivity::class.java)
        .putExtra(MovieDetailsActivity.MOVIE_ID, 1001L)): ActivityController<MoviePlayerActivity> {
        val controller = Robolectric.buildActivity(MoviePlayerActivity::class.java, intent).setup()
        assertTrue(MainLooper.idleUntil { controller.get().mediaPlayer?.isPlaying == true })
        return controller
    }

    /**
     * idleFor runs tasks due within the span, and the extra idle runs anything those tasks posted
     * for the final instant.
     */
    private fun play(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playsComesBackWhereItWasAndReopensAtThePositionSavedPastTenSeconds() {
        val controller = open()
        val activity = controller.get()
        // Default portrait qualifiers inflate VideoPlayerBinding, while the land test expects
        // PlayerBinding2.
        assertTrue(activity.binding is VideoPlayerBinding)
        assertEquals("Fast Road", activity.movieTitleText!!.text.toString())
        assertEquals("http://media-server.example:80/movie/viewer/viewer-pass/1001.mp4",
            activity.mediaPlayer!!.media.uri.toString())
        assertEquals(0.5f, activity.window.attributes.screenBrightness)
        // The length of 5,400,000 ms, ninety minutes, is shown as 1:30:00.
        assertTrue(MainLooper.idleUntil { activity.durationText!!.text.toString() == "1:30:00" })
        assertEquals(View.VISIBLE, activity.binding.playerControls.visibility)

        // After 11.5 s of looper time the bar reads 11,000 ms and the text 00:11, and the controls
        // have hidden by then.
        play(11_500)
        assertEquals("00:11", activity.positionText!!.text.toString())
        assertEquals(11_000, activity.progressBar!!.progress)
        assertEquals(View.GONE, activity.binding.playerControls.visibility)
        val player = activity.mediaPlayer!!
        // Stopping pauses the player. Restarting keeps the same player object and resumes it at
        // 11,000.
        controller.pause().stop()
        assertFalse(player.isPlaying)
        controller.restart().resume()
        assertSame(player, activity.mediaPlayer)
        assertTrue(player.isPlaying)
        assertEquals(11_000L, player.time)
        // Destroy releases the player, and the position reached is saved for the next open.
        controller.pause().stop().destroy()
        assertTrue(player.isReleased)

        // A new activity finds 11,000 stored with a non-zero lastWatchedAt and starts playback and
        // the position text from there.
        val reopened = open().get()
        val movie = reopened.viewModel!!.currentMovie!!
        assertEquals(11_000L, movie.watchedPosition)
        assertTrue(movie.lastWatchedAt > 0)
        assertEquals(11_000L, reopened.mediaPlayer!!.time)
        assertEquals("00:11", reopened.positionText!!.text.toString())
    }

    @Test
    fun buttonsPausePlaySeekWithinTheMovieAndClose() {
        val activity = open().get()
        val player = activity.mediaPlayer!!
        // Waiting for the full length ensures seeks are clamped against the real end.
        assertTrue(MainLooper.idleUntil { player.length == 5_400_000L })
        play(2_500)
        // Pausing and then letting 2 s of looper time pass leaves time at 2,000, with the play
        // button shown.
        activity.pauseButton!!.performClick()
        play(2_000)
        assertFalse(player.isPlaying)
        assertEquals(2_000L, player.time)
        assertEquals(View.VISIBLE, activity.playButton!!.visibility)
        activity.playButton!!.performClick()
        assertTrue(player.isPlaying)
        assertEquals(View.VISIBLE, activity.pauseButton!!.visibility)
        assertEquals(View.GONE, activity.playButton!!.visibility)
        // Fast forward moves 2,000 to 12,000, and two rewinds from there end at 0, not below.
        activity.fastForwardButton!!.performClick()
        assertEquals(12_000L, player.time)
        repeat(2) { activity.rewindButton!!.performClick() }
        assertEquals(0L, player.time)
        // From 5,395,000 a forward step would pass the end, so it stops at the 5,400,000 length.
        player.time = 5_395_000
        activity.fastForwardButton!!.performClick()
        assertEquals(5_400_000L, player.time)

        val bar = activity.progressBar!!
        // Each event has down and event time 0 and y 5, so only the action and x vary.
        fun touch(action: Int, x: Int) = bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), 5f, 0))
        player.time = 0
        activity.playButton!!.performClick()
        // Dragging from the left padding to the middle starts a seek.
        touch(MotionEvent.ACTION_DOWN, bar.paddingLeft)
        touch(MotionEvent.ACTION_MOVE, bar.width / 2)
        assertTrue(activity.isSeekActive)
        // During the drag, a second of playback does not overwrite the bar: its progress stays
        // past 1,000,000, near half of 5,400,000, instead of near 1,000.
        play(1_000)
        val chosen = bar.progress
        assertTrue(chosen > 1_000_000)
        // Releasing seeks the player to the progress chosen by the drag and ends the seek.
        touch(MotionEvent.ACTION_UP, bar.width / 2)
        assertFalse(activity.isSeekActive)
        assertEquals(chosen.toLong(), player.time)
        activity.backButton!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun positionUnderTenSecondsIsNotSaved() {
        val controller = open()
        // 9.5 s is under the ten second threshold, so after pause a fresh load of the movie still
        // reads 0.
        play(9_500)
        controller.pause()
        val movie = Movie(1001, "Fast Road", "")
        OneApp.getRepository().database.loadMovie(movie)
        assertEquals(0L, movie.watchedPosition)

        // The same rule holds for an episode opened with series id 5001: its watch history keeps
        // lastPosition 0.
        val episode = SeriesEpisode("50021", 1, "The Harbor - S02E01", "mp4", 2)
        val episodeController = open(Intent(RuntimeEnvironment.getApplication(), MoviePlayerActivity::class.java)
            .putExtra(MoviePlayerActivity.EPISODE, episode).putExtra(SeriesDetailsActivity.SERIES_ID, 5001L))
        play(9_500)
        episodeController.pause()
        assertEquals(0L, OneApp.getRepository().getWatchHistory(5001).blockingGet().lastPosition)
    }

    @Test
    fun volumeKeysStepByTenWithinZeroToHundredAndAreSaved() {
        val activity = open().get()
        fun press(keyCode: Int) {
            // Each key must be consumed, and 200 ms of looper time pass before the next press.
            assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode)))
            play(200)
        }
        // Six presses end at 100, eleven downs end at 0, and three ups from 0 give 30, so each
        // press moves ten within 0 to 100.
        repeat(6) { press(KeyEvent.KEYCODE_VOLUME_UP) }
        assertEquals(100, activity.volumeLevel)
        assertEquals(100, OneApp.getRepository().getVolume())
        repeat(11) { press(KeyEvent.KEYCODE_VOLUME_DOWN) }
        assertEquals(0, activity.volumeLevel)
        assertEquals(0, OneApp.getRepository().getVolume())
        assertEquals(100, activity.volumeSeekBar!!.max)
        repeat(3) { press(KeyEvent.KEYCODE_VOLUME_UP) }
        assertEquals(30, activity.volumeSeekBar!!.progress)
    }

    @Test
    fun audioTrackSwitchSeeksBackTwoAndAHalfSecondsButNotBelowZero() {
        val activity = open().get()
        play(5_500)
        // Switching tracks applies the chosen index and moves back 2,500 ms. From 1,000 that would
        // go below zero, so the time stays at 1,000 instead.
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
        // The land qualifier inflates the PlayerBinding2 layout.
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
    // The stream URLs the tests expect embed these three values: the server address, then user
    // name and password before the stream path.
    val repository = OneApp.getRepository()
    repository.serverUrl = "http://media-server.example:80"
    repository.username = "viewer"
    repository.password = "viewer-pass"
}
