/*
 * Fetches a category's series on the io scheduler and hands them to the attached view on the ui
 * scheduler.
 */
package com.on.player.ui.series.streams

import app.data.Repository
import base.BaseViewModel
import com.on.player.R

/** Loads a category's series from the session's server. */
class SeriesStreamsViewModel(private val repository: Repository) : BaseViewModel<SeriesStreamsActivity>() {

    fun loadSeries(categoryId: Long) {
        // The subscription is kept in disposables, and any failure shows only the generic
        // something_wrong message.
        disposables.add(repository.getSeries(categoryId).subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
            { getView()?.showSeries(it) },
            { getView()?.showMessage(R.string.something_wrong) }
        ))
    }
}
