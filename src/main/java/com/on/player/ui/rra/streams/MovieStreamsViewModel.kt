/*
 * Loads one category's movies off the main thread and hands the result to the attached
 * MovieStreamsActivity.
 */
package com.on.player.ui.rra.streams

import app.data.Repository
import base.BaseViewModel
import com.on.player.R

/** Loads a category's movies from the session's server. */
class MovieStreamsViewModel(private val repository: Repository) : BaseViewModel<MovieStreamsActivity>() {

    /**
     * The fetch runs on the io scheduler and its result is delivered on the ui one. A failure
     * shows a generic message. When getView() is null, the result is dropped.
     */
    fun loadMovies(categoryId: Long) {
        disposables.add(repository.getVodStreams(categoryId).subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
            { getView()?.showMovies(it) },
            { getView()?.showMessage(R.string.something_wrong) }
        ))
    }
}
