/*
 * Checks that UiTaskRunnable runs a different task depending on the pair of arguments it is built
 * from. The four cases are finishing a scheduler job, handing a provider to an OptionalProvider
 * once, adding a provider or its value to a LazySet, and delivering an event to a handler through
 * an executor. Each runnable is run directly on the test thread, and the target's state is checked
 * afterwards.
 */
package com.on.player

import android.app.job.JobParameters
import android.os.Parcel
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tasks.UiTaskRunnable
import java.util.AbstractMap
import y5.LazySet
import y5.OptionalProvider

@RunWith(RobolectricTestRunner::class)
class UiTaskRunnableTest {

    @Test
    fun libraryTasksRunOnTheServedPackages() {
        val service = Robolectric.setupService(JobInfoSchedulerService::class.java)
        UiTaskRunnable(service, JobParameters.CREATOR.createFromParcel(Parcel.obtain())).run()
        assertTrue(shadowOf(service).isJobFinished)

        val handled = ArrayList<Provider<*>>()
        val optional = OptionalProvider<Any?> { handled.add(it) }
        val provider = Provider<Any?> { "value" }
        UiTaskRunnable(optional, provider).run()
        assertEquals(listOf(provider), handled)
        assertSame(provider, optional.delegate)
        assertNull(optional.handler)
        // The delegate is set after the first run, so running again on the same OptionalProvider
        // must throw IllegalStateException.
        assertTrue(runCatching { UiTaskRunnable(optional, provider).run() }.exceptionOrNull() is IllegalStateException)

        val lazySet = LazySet<Any?>(emptyList())
        UiTaskRunnable(lazySet, provider).run()
        assertEquals(setOf(provider), lazySet.providers)
        // While actualSet is null the provider itself is collected; once a set is in place, a run
        // adds the provider's value, "value", instead.
        lazySet.actualSet = HashSet()
        UiTaskRunnable(lazySet, provider).run()
        assertEquals(setOf("value"), lazySet.actualSet)

        val events = ArrayList<Event<*>>()
        val event = Event(String::class.java, "payload")
        // Runnable::run as the executor delivers the event inline, so it is in the list as soon as
        // run() returns.
        UiTaskRunnable(AbstractMap.SimpleEntry(EventHandler<Any?> { events.add(it) }, Runnable::run), event).run()
        assertEquals(listOf(event), events)
    }
}
