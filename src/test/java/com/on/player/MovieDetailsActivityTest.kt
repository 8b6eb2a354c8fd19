/*
 * Opens the movie details screen for movie 1001 against a fresh MediaServer with the session from
 * signIn. It waits until the name is bound, then checks the bound fields and what each button
 * does.
 */
package com.on.player

import android.content.Intent
import app.databinding.MovieDetailsBinding
import com.on.player.ui.rra.details.MovieDetailsActivity
import com.on.player.ui.rra.details.MoviePlayerActivity
import mediaserver.MediaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MovieDetailsActivityTest {
    private lateinit var server: MediaServer

    @Before
    fun start() {
        server = MediaServer.start()
        signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheMovieAndItsButtonsDoTheirJobs() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity::class.java)
            .putExtra(MovieDetailsActivity.MOVIE_ID, 1001L)
        val activity = Robolectric.buildActivity(MovieDetailsActivity::class.java, intent).setup().get()
        val binding = activity.binding as MovieDetailsBinding
        // Loading is asynchronous; the wait result is not asserted, so a load that never arrives
        // shows up as the next assertion failing.
        MainLooper.idleUntil { binding.movieNameText.text.isNotEmpty() }
        assertEquals("Fast Road", binding.movieNameText.text.toString())
        // The same score shows as 7.4 in text out of ten and as 3.7 stars, half of it, on a
        // five-star rating bar.
        assertEquals("7.4", binding.mboundView2.text.toString())
        assertEquals(3.7f, binding.mboundView4.rating, 0.01f)
        assertEquals("01:30:00", binding.durationText.text.toString())
        assertEquals("Action", binding.genreText.text.toString())
        assertEquals("2021", binding.yearText.text.toString())
        assertEquals("Ana Ruiz, Tom Hale", binding.castText.text.toString())

        binding.mboundView1.performClick()
        assertEquals("Rating: 7.4 / 10", ShadowToast.getTextOfLatestToast())
        binding.mboundView3.performClick()
        assertEquals("Rating: 3.7 / 5", ShadowToast.getTextOfLatestToast())
        // secondButton starts no activity, and the toast count stays at the two rating toasts, so
        // it shows no toast either.
        binding.secondButton.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(2, ShadowToast.shownToastCount())
        // firstButton starts MoviePlayerActivity and passes the same movie id under the same extra
        // key.
        binding.firstButton.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MoviePlayerActivity::class.java.name, started.component!!.className)
        assertEquals(1001L, started.getLongExtra(MovieDetailsActivity.MOVIE_ID, 0L))
    }
}

