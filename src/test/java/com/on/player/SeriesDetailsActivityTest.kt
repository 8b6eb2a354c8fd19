/*
 * Checks the series details screen against a fresh MediaServer for three ids: 5001 with two
 * seasons, 5002 with an empty plot, and 9999 whose load fails. open builds the activity for an id
 * and waits until the progress view is gone. The tests read bound text and open the details and
 * seasons dialogs by fragment tag. They toggle the favourite and seed history straight into the
 * database. They also hand the started intent to MoviePlayerActivity to follow the resume flow.
 */
package com.on.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.data.Repository
import app.databinding.CategoryItemBinding
import app.series.SeriesDetailsDialog
import com.on.player.ui.rra.details.MoviePlayerActivity
import com.on.player.ui.series.details.SeriesDetailsActivity
import mediaserver.MediaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import seasons.SeasonsDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SeriesDetailsActivityTest {
    private lateinit var server: MediaServer

    @Before
    fun start() {
        server = MediaServer.start()
        signIn()
    }

    @After
    fun stop() = server.stop()

    private fun open(id: Long): SeriesDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SeriesDetailsActivity::class.java)
            .putExtra(SeriesDetailsActivity.SERIES_ID, id)
        val activity = Robolectric.buildActivity(SeriesDetailsActivity::class.java, intent).setup().get()
        // The wait is not asserted, so for a failing load the test goes on once loading stops, or
        // after the ten second default.
        MainLooper.idleUntil { activity.binding.progress.visibility == View.GONE }
        return activity
    }

    private fun texts(vararg views: TextView) = views.map { it.text.toString() }

    /**
     * Episode rows are read in display order as the children of the episodes container.
     */
    private fun episodes(activity: SeriesDetailsActivity) =
        (0 until activity.binding.episodes.childCount).map { (activity.binding.episodes.getChildAt(it) as TextView).text.toString() }

    @Test
    fun showsTheFirstSeasonWithEpisodesItsDialogsAndTheFavourite() {
        val activity = open(5001)
        val b = activity.binding
        // With no stored history the play button targets S02E01 and the season label reads Season
        // 2.
        assertEquals(listOf("The Harbor", "Kim Lund", "2020-09-01", "Crime", "Dock workers and a missing ship.", "Ola Nyberg, Sam Ortiz",
            "Play S02E01", "Season 2", "Add to favourites"),
            texts(b.nameText, b.directorText, b.releaseText, b.genreText, b.plotText, b.castText, b.play, b.season, b.favorite))
        assertEquals(3.9f, b.ratingBar.rating, 0.01f)
        assertEquals(listOf("The Harbor - S02E01", "The Harbor - S02E02"), episodes(activity))

        // The details dialog is committed through the fragment manager, so the looper idles before
        // its tag is looked up.
        b.seeMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.supportFragmentManager.findFragmentByTag("details") as SeriesDetailsDialog
        assertEquals("Dock workers and a missing ship.", details.getViewDataBinding().detailsText.text.toString())
        details.dismiss()

        b.season.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (activity.supportFragmentManager.findFragmentByTag("seasons") as SeasonsDialog).getViewDataBinding().rvSeasons
        // The seasons list gets a 600 by 800 layout so both rows have bound view holders.
        list.measure(0, 0)
        list.layout(0, 0, 600, 800)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.getTag(R.id.dataBinding) as CategoryItemBinding }
        assertEquals(listOf("Season 1", "Season 2"), texts(*rows.map { it.categoryName }.toTypedArray()))
        // Choosing Season 1 relabels the season button and leaves no episode rows.
        rows[0].modernCategory.performClick()
        assertEquals(emptyList<String>(), episodes(activity))
        assertEquals("Season 1", b.season.text.toString())

        // The favourite toggle stores 5001 under Repository.SERIES, and the button text flips once
        // that is done.
        b.favorite.performClick()
        MainLooper.idleUntil { b.favorite.text.toString() == "Remove from favourites" }
        assertEquals(setOf(5001L), OneApp.getRepository().favorites.ids(Repository.SERIES))
    }

    @Test
    fun resumesTheStoredEpisodeAndShowsTheStoredFavourite() {
        val repository = OneApp.getRepository()
        // The row is inserted by position, so it depends on the series_history column order. With
        // season 2 and episode 2 the play button offers Resume S02E02.
        repository.database.writableDatabase.execSQL("INSERT INTO series_history VALUES (5001, 2, 2, 600, 2820, '')")
        repository.favorites.set(Repository.SERIES, 5001, true)
        val b = open(5001).binding
        assertEquals(listOf("Resume S02E02", "Season 2", "Remove from favourites"), texts(b.play, b.season, b.favorite))
    }

    @Test
    fun playsAnEpisodeRowAndResumesItFromTheButtonOncePausedPastTenSeconds() {
        val details = Robolectric.buildActivity(SeriesDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            SeriesDetailsActivity::class.java).putExtra(SeriesDetailsActivity.SERIES_ID, 5001L)).setup()
        val b = details.get().binding
        // The helper clicks a view, pauses and stops the details screen as a real launch would,
        // and builds the player from the started intent. The episode row and the resume button
        // must both open S02E02 at stream 50022.
        fun player(click: View): ActivityController<MoviePlayerActivity> {
            click.performClick()
            details.pause().stop()
            val player = Robolectric.buildActivity(MoviePlayerActivity::class.java, shadowOf(details.get()).nextStartedActivity).setup()
            assertTrue(MainLooper.idleUntil { player.get().mediaPlayer?.isPlaying == true })
            assertEquals("The Harbor - S02E02", player.get().movieTitleText!!.text.toString())
            assertEquals("http://media-server.example:80/series/viewer/viewer-pass/50022.mp4", player.get().mediaPlayer!!.media.uri.toString())
            return player
        }
        MainLooper.idleUntil { b.episodes.childCount == 2 }
        val first = player(b.episodes.getChildAt(1))
        MainLooper.idleUntil { first.get().mediaPlayer!!.length > 0 }
        // 11.5 s of looper time passes the ten second threshold, so destroying the player writes
        // history.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11_500))
        first.pause().stop().destroy()
        // Restarting the details screen reloads history: 11,000 ms reached of 2,820,000 ms, 47
        // minutes, together with the stream URL.
        details.restart().resume()
        assertTrue(MainLooper.idleUntil { b.play.text.toString() == "Resume S02E02" })
        assertEquals("Season 2", b.season.text.toString())
        val history = OneApp.getRepository().getWatchHistory(5001).blockingGet()
        assertEquals(listOf(2, 2), listOf(history.season, history.episode))
        assertEquals(listOf(11_000L, 2_820_000L), listOf(history.lastPosition, history.duration))
        assertEquals("http://media-server.example:80/series/viewer/viewer-pass/50022.mp4", history.streamUrl)

        // Resuming from the play button starts the player at the stored 11,000.
        assertEquals(11_000L, player(b.play).get().mediaPlayer!!.time)
    }

    @Test
    fun anEmptyPlotIsHiddenAndAFailedLoadOnlyStopsLoading() {
        // An empty plot hides both the plot text and its see-more link; with no rating the bar
        // reads 0.
        val b = open(5002).binding
        assertEquals(listOf(View.GONE, View.GONE), listOf(b.plotText.visibility, b.seeMore.visibility))
        assertEquals(listOf("Play S01E01", "Season 1"), texts(b.play, b.season))
        assertEquals(0f, b.ratingBar.rating, 0f)

        // A failed load leaves the name empty and the play text with no episode after it.
        val failed = open(9999).binding
        assertEquals(listOf("", "Play "), texts(failed.nameText, failed.play))
    }
}
