/*
 * Robolectric tests of the category and stream lists, each with MediaServer started and a session
 * signed in beforehand. rows waits for a list to hold a given count, lays it out so its rows are
 * bound, reads each row's CategoryItemBinding and may click the first; started takes the next
 * intent a screen fired. Tests move between screens by passing those intents to the next
 * buildActivity.
 */
package com.on.player

import account.AccountInfoActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoriesBinding
import app.databinding.CategoryItemBinding
import com.on.player.ui.fta.profile.ProfileActivity
import com.on.player.ui.ra.gh.hjp.VbnT
import com.on.player.ui.ra.gh.streams.ijk.LiveStreamsActivity
import com.on.player.ui.ra.gh.streams.vlc.VlcLiveStreamsActivity
import com.on.player.ui.rra.categories.MovieCategoriesActivity
import com.on.player.ui.rra.streams.MovieStreamsActivity
import com.on.player.ui.series.categories.SeriesCategoriesActivity
import com.on.player.ui.series.streams.SeriesStreamsActivity
import com.on.player.utils.Sort
import mediaserver.MediaServer
import model.Category
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sortparam.SortParameterDialog
import settings.SettingsActivity
import tasks.UiTaskRunnable

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    private lateinit var server: MediaServer

    @Before
    fun start() {
        server = MediaServer.start()
        signIn()
    }

    @After
    fun stop() = server.stop()

    /** The rows' texts once the list has them; the first row is clicked when click is set. */
    private fun rows(activity: Activity, list: RecyclerView, count: Int, click: Boolean = false): List<String> {
        // Waiting for the exact count keeps a list that is still loading or filtering from being
        // read early.
        assertTrue(MainLooper.idleUntil { list.adapter?.itemCount == count })
        // Measuring and laying out at 600 by 1600 makes the list bind the rows that fit; an
        // unbound row makes findViewHolderForAdapterPosition return null and the !! fail.
        list.measure(0, 0)
        list.layout(0, 0, 600, 1600)
        // Data binding keeps each row's binding as a tag on its root view under R.id.dataBinding.
        val texts = (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView.getTag(R.id.dataBinding) as CategoryItemBinding }
        if (click) texts[0].modernCategory.performClick()
        return texts.map { it.categoryName.text.toString() }
    }

    /**
     * nextStartedActivity removes the intent it returns, so successive calls see successive
     * launches.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun liveCategoriesOpenTheirStreamsAndTheHeadersTheirScreens() {
        val activity = Robolectric.buildActivity(VbnT::class.java).setup().get()
        // A short click on News, the first of the three live categories, must start the ijk
        // streams screen with its id, 1.
        assertEquals(listOf("News", "Sports", "Kids"), rows(activity, activity.binding.rvCategories, 3, click = true))
        val live = started(activity)
        assertEquals(LiveStreamsActivity::class.java.name, live.component!!.className)
        assertEquals(1L, live.getLongExtra("com.on.player.LiveStreamsActivity.Category_Id", -1))
        // A long click on Sports opens the VLC screen instead, under its own extra key;
        // performLongClick is true only if a listener handled it.
        assertTrue((activity.binding.rvCategories.findViewHolderForAdapterPosition(1)!!.itemView.getTag(R.id.dataBinding) as CategoryItemBinding)
            .modernCategory.performLongClick())
        val vlc = started(activity)
        assertEquals(VlcLiveStreamsActivity::class.java.name, vlc.component!!.className)
        assertEquals(2L, vlc.getLongExtra("com.one.store.VlcLiveStreamsActivity.Category_Id", -1))
        (activity.binding as CategoriesBinding).mboundView1.performClick()
        assertEquals(MovieCategoriesActivity::class.java.name, started(activity).component!!.className)
        (activity.binding as CategoriesBinding).mboundView2.performClick()
        assertEquals(SeriesCategoriesActivity::class.java.name, started(activity).component!!.className)
        // Each header opens its own screen, and each started call consumes that launch before the
        // next click.
        for ((id, screen) in listOf(R.id.header_profiles to ProfileActivity::class.java, R.id.header_account to AccountInfoActivity::class.java,
                R.id.header_settings to SettingsActivity::class.java)) {
            activity.findViewById<View>(id).performClick()
            assertEquals(screen.name, started(activity).component!!.className)
        }
    }

    @Test
    fun movieCategoriesCountTheirMoviesAndSearchOpensDetails() {
        val categories = Robolectric.buildActivity(MovieCategoriesActivity::class.java).setup().get()
        // Movie category rows show the name with the movie count in brackets.
        assertEquals(listOf("Action (3)", "Drama (1)", "Comedy (1)"), rows(categories, categories.binding.rvCategories, 3, click = true))
        assertEquals(0, categories.selectedPosition)
        val intent = started(categories)
        val movies = Robolectric.buildActivity(MovieStreamsActivity::class.java, intent).setup().get()
        assertEquals(listOf("Fast Road", "Night Chase", "Cold Trail"), rows(movies, movies.binding.rvStreams, 3))
        // Search ignores case, so "CHASE" leaves Night Chase alone; the click then opens its
        // details with id 1002.
        movies.binding.etSearch.setText("CHASE")
        assertEquals(listOf("Night Chase"), rows(movies, movies.binding.rvStreams, 1, click = true))
        assertTrue(movies.adapter.filtered)
        val details = started(movies)
        assertEquals("com.on.player.ui.rra.details.MovieDetailsActivity", details.component!!.className)
        assertEquals(1002L, details.getLongExtra("com.on.player.ui.movies.details.Movie_Identifier", 0))
        // A search with no match leaves the adapter empty.
        movies.binding.etSearch.setText("nothing")
        assertEquals(0, movies.adapter.itemCount)
    }

    @Test
    fun movieListShowsTheStoredThenTheChosenOrderAlsoInSearch() {
        // Stored before the screen starts, RATING already orders the first load: Cold Trail now
        // comes before Night Chase.
        OneApp.getRepository().moviesSort = Sort.RATING
        val movies = Robolectric.buildActivity(MovieStreamsActivity::class.java,
            Intent().putExtra(MovieStreamsActivity.CATEGORY_ID, 10L)).setup().get()
        assertEquals(listOf("Fast Road", "Cold Trail", "Night Chase"), rows(movies, movies.binding.rvStreams, 3))
        movies.binding.etSearch.setText("o")
        // Night Chase has no "o", so the search keeps the other two in the stored order.
        assertEquals(listOf("Fast Road", "Cold Trail"), rows(movies, movies.binding.rvStreams, 2))

        movies.binding.sort.performClick()
        // The sort dialog arrives through a fragment transaction, so the looper is idled before
        // the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = movies.supportFragmentManager.findFragmentByTag("MoviesSortDialog") as SortParameterDialog
        // The third button picks name A-Z; applying it re-sorts the search result, updates the
        // label and stores NAME_ASC for movies.
        dialog.getViewDataBinding().thirdSortButton.performClick()
        dialog.getViewDataBinding().applyButton.performClick()
        assertEquals(listOf("Cold Trail", "Fast Road"), rows(movies, movies.binding.rvStreams, 2))
        assertEquals("Name A-Z", movies.binding.sortLabel.text.toString())
        assertEquals(Sort.NAME_ASC, OneApp.getRepository().moviesSort)
    }

    @Test
    fun seriesCategoriesAndSearchOpenSeriesDetails() {
        val categories = Robolectric.buildActivity(SeriesCategoriesActivity::class.java).setup().get()
        // Each series category holds one series; the second row, Family, is clicked by hand
        // because rows only clicks the first.
        assertEquals(listOf("Crime (1)", "Family (1)"), rows(categories, categories.binding.rvCategories, 2))
        (categories.binding.rvCategories.findViewHolderForAdapterPosition(1)!!.itemView.getTag(R.id.dataBinding) as CategoryItemBinding)
            .modernCategory.performClick()
        val series = Robolectric.buildActivity(SeriesStreamsActivity::class.java, started(categories)).setup().get()
        assertEquals(listOf("Home Again"), rows(series, series.binding.rvStreams, 1))
        series.binding.etSearch.setText("home")
        assertEquals(listOf("Home Again"), rows(series, series.binding.rvStreams, 1, click = true))
        val details = started(series)
        assertEquals("com.on.player.ui.series.details.SeriesDetailsActivity", details.component!!.className)
        assertEquals(5002L, details.getLongExtra("com.on.player.ui.series.details.Series_Id", 0))
    }

    @Test
    fun laterMovieCategoryLoadsCopyOnlyTheFirstThreeCounts() {
        val activity = Robolectric.buildActivity(MovieCategoriesActivity::class.java).setup().get()
        rows(activity, activity.binding.rvCategories, 3)
        // Four later categories with counts 11 to 14 are handed to UiTaskRunnable as a repeat
        // load.
        val later = (1..4).map { Category(it.toLong(), "Other $it").apply { count = 10 + it } }.toMutableList()
        UiTaskRunnable(activity, later).run()
        // The names loaded first stay, and only the first three counts are copied by position:
        // Action 11, Drama 12, Comedy 13; the fourth count, 14, is dropped.
        assertEquals(listOf("Action", "Drama", "Comedy"), activity.adapter.categories.map { it.name })
        assertEquals(listOf(11, 12, 13), activity.adapter.categories.map { it.count })
        assertNotNull(activity.layoutState)
    }
}
