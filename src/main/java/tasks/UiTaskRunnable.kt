/*
 * Packs many unrelated small jobs into one Runnable. Each constructor chooses a job from the types
 * of its two arguments, records a taskType code and stores both arguments as untyped fields. run()
 * switches on that code and casts the fields back. The jobs range from finishing a scheduler job
 * and wiring providers and event handlers to filling RecyclerView adapters and updating the series
 * details view. Instances share no state; each run works only on the two objects it was built
 * with, and the branches that touch views must run on the Android main thread.
 */
package tasks

import com.google.gson.Gson
import android.app.job.JobParameters
import android.view.View
import categories.CategoryAdapter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.on.player.R
import com.on.player.ki.api.xApi.model.serie.SeriesEpisode
import com.on.player.ki.api.xApi.model.serie.SeriesInfo
import com.on.player.ui.ra.gh.hjp.VbnT
import com.on.player.ui.ra.gh.streams.ijk.LiveStreamsActivity
import com.on.player.ui.ra.gh.streams.vlc.VlcLiveStreamsActivity
import com.on.player.ui.rra.categories.MovieCategoriesActivity
import com.on.player.ui.rra.streams.MovieStreamsActivity
import com.on.player.ui.series.categories.SeriesCategoriesActivity
import com.on.player.ui.series.streams.SeriesStreamsActivity
import com.google.firebase.inject.Provider
import live.LiveViewModel
import livestreams.LiveStreamsViewModel
import model.Category
import model.WatchHistory
import moviecategories.MovieCategoriesRunnable
import seasons.SeasonsAdapter
import seasons.SeasonsDialog
import seriescategories.SeriesCategoriesRunnable
import seriesdetails.SeriesDetailsViewModel
import utils.AppUtils
import vlclive.VlcLiveViewModel
import y5.LazySet
import y5.OptionalProvider
import java.util.Locale
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler

/**
 * Holds the task code and its two operands, all fixed at construction, so calling run() again
 * repeats the same work on the same objects.
 */
class UiTaskRunnable : Runnable {
    /**
     * Selects the branch of run() and is set only by the constructors; code 15 and any code
     * outside 0 to 14 fall to the else branch.
     */
    @JvmField
    val taskType: Int

    /**
     * First operand, cast in run() to the type the chosen branch expects; if it does not match
     * taskType, the cast throws ClassCastException.
     */
    @JvmField
    val first: Any

    /**
     * Second operand, cast the same way; which of the two holds the receiving object differs per
     * branch, e.g. in branch 4 it is the activity, in branch 5 the list.
     */
    @JvmField
    val second: Any

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The generic casts are unchecked, so element types of lists, sets and providers are not
        // verified here.
        when (taskType) {
            // Tells the scheduler the job is done; passing false asks for no reschedule.
            0 -> {
                (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
            }
            1 -> {
                val optionalProvider = first as OptionalProvider<Any?>
                val provider = second as Provider<Any?>
                // delegate leaves EMPTY_PROVIDER once a provider is stored, so a second call throws
                // instead of replacing it.
                if (optionalProvider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the lock the pending handler is taken and cleared and the provider stored
                // as one step, so code locking the same object sees either the old handler or the
                // new delegate, never a mix.
                val listener = synchronized(optionalProvider) {
                    val currentListener = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = provider
                    currentListener
                }
                // The handler is called after the lock is released, so its code does not run while
                // holding optionalProvider's monitor.
                listener.handle(provider)
            }
            2 -> {
                val lazySet = first as LazySet<Any?>
                val provider = second as Provider<Any?>
                // While actualSet is null the provider itself is kept in providers for later; once
                // actualSet exists the provider's value is fetched under the lock and added to it.
                var value: Any? = provider
                // The null check and the add happen under one lock on lazySet, so picking the
                // target set and inserting into it form a single step for any code locking the
                // same object.
                synchronized(lazySet) {
                    val set: MutableSet<Any?>
                    if (lazySet.actualSet == null) {
                        set = lazySet.providers as MutableSet<Any?>
                    } else {
                        set = lazySet.actualSet as MutableSet<Any?>
                        // provider.get() runs while the lock is still held.
                        value = provider.get()
                    }
                    set.add(value)
                }
            }
            3 -> {
                // Only the entry's key is used, as the handler; the entry's value is not read.
                val entry = first as Map.Entry<*, *>
                val event = second as Event<Any?>
                (entry.key as EventHandler<Any?>).handle(event)
            }
            4 -> {
                val categories = first as MutableList<Category>
                val activity = second as VbnT
                // A new adapter holding the full category list is built and attached on every run,
                // replacing any earlier one.
                val adapter = CategoryAdapter()
                adapter.categories = categories
                adapter.listener = activity
                activity.binding.rvCategories.adapter = adapter
                adapter.notifyDataSetChanged()
            }
            5 -> {
                val activity = first as LiveStreamsActivity
                val channels = second as List<Nothing>
                // The same replace, mark-filtered, full-refresh sequence is repeated in branches
                // 7, 11 and the else branch for their own adapters.
                // The selected row may then show another stream, so the live branches reset it first.
                activity.selectedHolder?.selectedIndicator?.visibility = View.INVISIBLE
                activity.selectedHolder?.itemContainer?.setBackgroundColor(activity.resources.getColor(R.color.live_category_item))
                activity.selectedHolder = null
                activity.streamAdapter.items = emptyList()
                activity.streamAdapter.items = channels
                activity.streamAdapter.searchMode = true
                activity.streamAdapter.notifyDataSetChanged()
                // Keeps the cursor at the end of the search text, e.g. after typing "news" it sits
                // at position 4.
                activity.binding.searchInput.setSelection(activity.binding.searchInput.length())
            }
            6 -> {
                val viewModel = first as LiveViewModel
                val liveUrl = second as String
                // When getView() returns null, nothing is played.
                viewModel.getView()?.playMedia(liveUrl)
            }
            7 -> {
                val activity = first as VlcLiveStreamsActivity
                val channels = second as List<Nothing>
                activity.selectedHolder?.selectedIndicator?.visibility = View.INVISIBLE
                activity.selectedHolder?.itemContainer?.setBackgroundColor(activity.resources.getColor(R.color.live_category_item))
                activity.selectedHolder = null
                activity.streamAdapter.items = emptyList()
                activity.streamAdapter.items = channels
                activity.streamAdapter.searchMode = true
                activity.streamAdapter.notifyDataSetChanged()
                activity.binding.searchInput.setSelection(activity.binding.searchInput.length())
            }
            8 -> {
                val viewModel = first as LiveStreamsViewModel
                val liveUrl = second as String
                viewModel.getView()?.playMedia(liveUrl)
            }
            9 -> {
                val viewModel = first as VlcLiveViewModel
                val liveUrl = second as String
                viewModel.getView()?.playMedia(liveUrl)
            }
            10 -> {
                val activity = first as MovieCategoriesActivity
                val categories = second as MutableList<Category>
                // On the first load the list is taken as it is; later runs copy only the counts of
                // the first three categories into the adapter's existing objects, so the new list
                // must then have at least three entries.
                if (activity.adapter.categories.isEmpty())
                    activity.adapter.categories = categories
                else {
                    activity.adapter.categories[0].count = categories[0].count
                    activity.adapter.categories[1].count = categories[1].count
                    activity.adapter.categories[2].count = categories[2].count
                }
                // selectedPosition is copied from the activity so the highlighted row stays the
                // same across the refresh.
                activity.adapter.selectedPosition = activity.selectedPosition
                activity.adapter.listener = activity
                // set the adapter at the recyclerview
                activity.binding.rvCategories.adapter = activity.adapter
                // Only rows 0 to 2 are redrawn, matching the three counts copied above.
                activity.adapter.notifyItemChanged(0)
                activity.adapter.notifyItemChanged(1)
                activity.adapter.notifyItemChanged(2)

                // A layout state saved on an earlier run restores the scroll position, which is
                // then saved again so the next run restores the current one.
                if (activity.layoutState != null) {
                    activity.binding.rvCategories.layoutManager?.onRestoreInstanceState(activity.layoutState)
                }
                activity.layoutState = activity.binding.rvCategories.layoutManager?.onSaveInstanceState()
                activity.handler.postDelayed(MovieCategoriesRunnable(activity, 0), 400L)
            }
            11 -> {
                val activity = first as MovieStreamsActivity
                val movies = second as List<Nothing>
                activity.adapter.movies = emptyList()
                activity.adapter.movies = movies
                activity.adapter.filtered = true
                activity.adapter.notifyDataSetChanged()
                activity.binding.etSearch.setSelection(activity.binding.etSearch.length())
            }
            12 -> {
                val activity = first as SeriesCategoriesActivity
                val categories = second as MutableList<Category>
                // Unlike branch 10, the category list is replaced on every run, and only rows 0
                // and 1 are notified.
                activity.adapter.listener = activity
                activity.adapter.categories = categories
                activity.adapter.selectedPosition = activity.selectedPosition
                // set the adapter at the recyclerview
                activity.binding.rvCategories.adapter = activity.adapter
                activity.adapter.notifyItemChanged(1)
                activity.adapter.notifyItemChanged(0)
                if (activity.layoutState != null) {
                    activity.binding.rvCategories.layoutManager?.onRestoreInstanceState(activity.layoutState)
                }
                // Saves the scroll position for the next run as in branch 10; the follow-up
                // runnable is posted after 200 ms rather than 400 ms.
                activity.layoutState = activity.binding.rvCategories.layoutManager?.onSaveInstanceState()
                activity.handler.postDelayed(SeriesCategoriesRunnable(activity, 0), 200L)
            }
            13 -> {
                val pair = first as Pair<*, *>
                val viewModel = second as SeriesDetailsViewModel
                // With no episodes JSON the view gets an empty list, and the season and episode
                // keep their earlier values.
                if ((pair.first as SeriesInfo).episodes == null) viewModel.episodesData.setValue(
                    ArrayList<SeriesEpisode>()
                )
                else {
                    // episodesMap is filled from the season-keyed JSON object; below, only its
                    // keys are read, as season numbers.
                    viewModel.episodesMap = Gson().fromJson(
                        (pair.first as SeriesInfo).episodes?.asJsonObject,
                        Map::class.java
                    ) as Map<String, List<SeriesEpisode>>
                    var episodes: ArrayList<SeriesEpisode> = ArrayList()
                    val episodeHistory = pair.second as WatchHistory
                    // A positive lastPosition reuses the stored season and episode and loads that
                    // season's episodes, so the stored season must exist as a key of the episodes
                    // object.
                    if (episodeHistory.lastPosition > 0L) {
                        viewModel.season = episodeHistory.season
                        viewModel.episode = episodeHistory.episode
                        episodes = AppUtils.parseEpisodes(
                            (pair.first as SeriesInfo).episodes!!.get(episodeHistory.season.toString()).asJsonArray
                        )
                    } else
                        if (viewModel.episodesMap?.keys != null)
                            // take the first season that has episodes
                            for (key in viewModel.episodesMap?.keys!!) {
                                // Keys are tried in the map's iteration order, and each must parse
                                // as an integer for toInt(); e.g. keys "0", "1" with season 0
                                // empty pick season 1.
                                val seasonEpisodes = AppUtils.parseEpisodes((pair.first as SeriesInfo).episodes!!.get(key).asJsonArray)
                                if (seasonEpisodes.isNotEmpty()) {
                                    viewModel.season = key.toInt()
                                    viewModel.selectedSeason = viewModel.season
                                    episodes = seasonEpisodes
                                    break
                                }
                                // If no season has episodes, the loop ends holding the last
                                // season's empty list, and the season fields keep their earlier
                                // values.
                                episodes = seasonEpisodes
                            }
                    viewModel.episodesData.setValue(episodes)
                }
                if ((pair.second as WatchHistory).streamUrl.length > 0) {

                }
                // The favorite flag comes from viewModel.history, not from the WatchHistory in the
                // pair.
                if (viewModel.history?.favorite == true)
                    viewModel.getView()?.showFavorite(true)
                if ((pair.first as SeriesInfo).info.plot.isNullOrEmpty())
                    viewModel.getView()?.hidePlot()
                // Both numbers are zero-padded to two digits using English digits, e.g. season 3
                // episode 12 gives S03E12; values of 100 or more keep all their digits.
                val season = String.format(Locale.ENGLISH, "%02d", viewModel.season)
                val episode = String.format(Locale.ENGLISH, "%02d", viewModel.episode)
                val episodeCode = "S${season}E${episode}"
                // A non-zero saved position shows the resume text followed directly by the code,
                // otherwise the play text; the season label below uses the unpadded number.
                if (viewModel.position != 0L)
                    viewModel.getView()?.setPlayText("${viewModel.getView()?.getStringResource(R.string.word_resume)}$episodeCode")
                else
                    viewModel.getView()?.setPlayText("${viewModel.getView()?.getStringResource(R.string.word_play)}$episodeCode")
                viewModel.getView()?.setSeasonText("${viewModel.getView()?.getStringResource(R.string.word_season)}${viewModel.season}")
                // hideLoading runs last, after every label is set, whether or not episodes were
                // found.
                viewModel.getView()?.hideLoading()
            }
            14 -> {
                val dialog = first as SeasonsDialog
                val seasonsList = second as ArrayList<String>
                // A new SeasonsAdapter is attached on each run, with the dialog receiving its
                // callbacks.
                val adapter = SeasonsAdapter()
                adapter.listener = dialog
                adapter.seasons = seasonsList
                dialog.getViewDataBinding().rvSeasons.adapter = adapter
                adapter.notifyDataSetChanged()
            }
            else -> {
                // Reached by code 15 from the SeriesStreamsActivity constructor and by any code
                // not listed above.
                val activity = first as SeriesStreamsActivity
                val series = second as List<Nothing>
                activity.adapter.series = emptyList()
                activity.adapter.series = series
                activity.adapter.filtered = true
                activity.adapter.notifyDataSetChanged()
                activity.binding.etSearch.setSelection(activity.binding.etSearch.length())
            }
        }
    }

    /**
     * Each constructor stores a code matching one branch of run(); the overloads differ only in
     * parameter types, so the argument types alone choose the task.
     */
    constructor(service: JobInfoSchedulerService, params: JobParameters) {
        taskType = 0
        first = service
        second = params
    }

    constructor(activity: LiveStreamsActivity, newList: List<*>) {
        taskType = 5
        first = activity
        second = newList
    }

    constructor(activity: VlcLiveStreamsActivity, newList: List<*>) {
        taskType = 7
        first = activity
        second = newList
    }

    constructor(activity: MovieCategoriesActivity, categories: List<*>) {
        taskType = 10
        first = activity
        second = categories
    }

    constructor(activity: MovieStreamsActivity, newList: List<*>) {
        taskType = 11
        first = activity
        second = newList
    }

    constructor(activity: SeriesCategoriesActivity, categories: List<*>) {
        taskType = 12
        first = activity
        second = categories
    }

    /**
     * Code 15 has no branch of its own and runs the else branch.
     */
    constructor(activity: SeriesStreamsActivity, newList: List<*>) {
        taskType = 15
        first = activity
        second = newList
    }

    constructor(dialog: SeasonsDialog, seasonsList: ArrayList<*>) {
        taskType = 14
        first = dialog
        second = seasonsList
    }

    constructor(pair: Pair<*, *>, viewModel: SeriesDetailsViewModel) {
        taskType = 13
        first = pair
        second = viewModel
    }

    /**
     * The list comes first and the activity second here, matching the casts in branch 4.
     */
    constructor(categories: List<*>, activity: VbnT) {
        taskType = 4
        first = categories
        second = activity
    }

    constructor(entry: Map.Entry<*, *>, event: Event<*>) {
        taskType = 3
        first = entry
        second = event
    }

    constructor(viewModel: LiveViewModel, liveUrl: String) {
        taskType = 6
        first = viewModel
        second = liveUrl
    }

    constructor(viewModel: LiveStreamsViewModel, liveUrl: String) {
        taskType = 8
        first = viewModel
        second = liveUrl
    }

    constructor(viewModel: VlcLiveViewModel, liveUrl: String) {
        taskType = 9
        first = viewModel
        second = liveUrl
    }

    constructor(lazySet: LazySet<*>, provider: Provider<*>) {
        taskType = 2
        first = lazySet
        second = provider
    }

    constructor(optionalProvider: OptionalProvider<*>, provider: Provider<*>) {
        taskType = 1
        first = optionalProvider
        second = provider
    }
}
