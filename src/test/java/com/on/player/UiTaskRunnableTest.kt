package com.on.player

import android.app.job.JobParameters
import android.os.Parcel
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import base.BaseActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Provider
import com.google.gson.Gson
import com.on.player.ki.api.xApi.model.serie.SeriesInfo
import databinding.ActivityStreamsBinding
import mediaserver.MediaServer
import model.WatchHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import seasons.SeasonsDialog
import seriesdetails.SeriesDetailsViewModel
import tasks.UiTaskRunnable
import java.net.URL
import java.util.AbstractMap
import y5.p_2
import y5.r_2

/** A screen holding a series details view model, for the seasons dialog (the series screen is another issue's). */
class SeriesHost : BaseActivity<ActivityStreamsBinding, SeriesDetailsViewModel>() {
    override fun getLayoutId() = R.layout.activity_streams
}

@RunWith(RobolectricTestRunner::class)
class UiTaskRunnableTest {

    @Test
    fun libraryTasksRunOnTheServedPackages() {
        val service = Robolectric.setupService(JobInfoSchedulerService::class.java)
        UiTaskRunnable(service, JobParameters.CREATOR.createFromParcel(Parcel.obtain())).run()
        assertTrue(shadowOf(service).isJobFinished)

        val handled = ArrayList<Provider<*>>()
        val optional = r_2<Any?> { handled.add(it) }
        val provider = Provider<Any?> { "value" }
        UiTaskRunnable(optional, provider).run()
        assertEquals(listOf(provider), handled)
        assertSame(provider, optional.b)
        assertNull(optional.a)
        assertTrue(runCatching { UiTaskRunnable(optional, provider).run() }.exceptionOrNull() is IllegalStateException)

        val lazySet = p_2<Any?>(emptyList())
        UiTaskRunnable(lazySet, provider).run()
        assertEquals(setOf(provider), lazySet.a)
        lazySet.b = HashSet()
        UiTaskRunnable(lazySet, provider).run()
        assertEquals(setOf("value"), lazySet.b)

        val events = ArrayList<Event<*>>()
        val event = Event(String::class.java, "payload")
        UiTaskRunnable(AbstractMap.SimpleEntry(EventHandler<Any?> { events.add(it) }, Runnable::run), event).run()
        assertEquals(listOf(event), events)
    }

    @Test
    fun seasonsDialogListsTheSeasonsAndShowsTheChosenOnesEpisodes() {
        val server = MediaServer.start()
        val json = URL("http://media-server.example:80/player_api.php?username=viewer&password=viewer-pass&action=get_series_info&series_id=5001").readText()
        server.stop()
        val host = Robolectric.buildActivity(SeriesHost::class.java).setup().get()
        val model = SeriesDetailsViewModel(OneApp.getRepository())
        model.seriesInfo = Gson().fromJson(json, SeriesInfo::class.java)
        host.viewModel = model
        UiTaskRunnable(Pair(model.seriesInfo, WatchHistory()), model).run()
        assertEquals(2, model.season)

        val dialog = SeasonsDialog()
        dialog.show(host.supportFragmentManager, "seasons")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list: RecyclerView = dialog.getViewDataBinding().rvSeasons
        list.measure(0, 0)
        list.layout(0, 0, 600, 800)
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.getTag(R.id.dataBinding) as CategoryItemBinding }
        assertEquals(listOf("Season 1", "Season 2"), rows.map { it.categoryName.text.toString() })
        rows[1].modernCategory.performClick()
        assertEquals(2, model.selectedSeason)
        assertEquals(listOf("The Harbor - S02E01", "The Harbor - S02E02"), model.episodesData.value!!.map { it.title })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.findFragmentByTag("seasons") == null)
    }
}
