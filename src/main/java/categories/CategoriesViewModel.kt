/*
 * Each public loader builds a Single of categories and hands it to load. load subscribes on io,
 * delivers on the main thread and adds the subscription to disposables, so onCleared cancels
 * anything still running. Live categories are only converted. Movie and series categories are
 * fetched together with every item, and each category's count is filled in from those items.
 */
package categories

import app.data.Repository
import base.BaseViewModel
import com.on.player.R
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import model.Category

/**
 * Loads the live, movie or series categories of the session's server. Movie and series categories
 * carry their count: how many of the server's movies or series are in each.
 */
class CategoriesViewModel(private val repository: Repository) : BaseViewModel<CategoriesView>() {

    /**
     * categoryId is turned into a Long to match Category's id; no count is set on these.
     */
    fun loadLiveCategories() =
        load(repository.getLiveCategories().map { list -> list.map { Category(it.categoryId.toLong(), it.categoryName) } })

    /**
     * zip waits for both requests. If either one fails, the whole load fails and the view shows
     * the generic error message.
     */
    fun loadMovieCategories() =
        load(Single.zip(repository.getVodCategories(), repository.getVodStreams(null),
            BiFunction { categories, movies -> counted(categories, movies.map { it.categoryId }) }))

    fun loadSeriesCategories() =
        load(Single.zip(repository.getSeriesCategories(), repository.getSeries(null),
            BiFunction { categories, series -> counted(categories, series.map { it.categoryId }) }))

    private fun counted(categories: List<Category>, itemCategories: List<Long>): List<Category> {
        // Example: item category ids [3, 3, 7] give {3: 2, 7: 1}. Category 3 gets 2, 7 gets 1, and
        // any other category gets 0. The list passed in is changed in place and returned.
        val counts = itemCategories.groupingBy { it }.eachCount()
        categories.forEach { it.count = counts[it.id] ?: 0 }
        return categories
    }

    private fun load(categories: Single<List<Category>>) {
        // The view takes a MutableList, so the result is copied with toMutableList before it is
        // shown.
        disposables.add(categories.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
            { getView()?.showCategories(it.toMutableList()) },
            { getView()?.showMessage(R.string.something_wrong) }
        ))
    }
}
