/*
 * Shows one category's series. SeriesStreamsViewModel loads them and calls showSeries, which keeps
 * the raw list, sorts it and fills SeriesAdapter. Typing filters the sorted list by a
 * case-insensitive name match through UiTaskRunnable. A new order from SortParameterDialog
 * re-sorts the raw list and sets the search text to itself so the filter runs again. Unlike the
 * movie screen, the order starts from seriesSort, the dialog gets different flags, and the time
 * key is lastModified.
 */
package com.on.player.ui.series.streams

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.on.player.OneApp
import com.on.player.R
import com.on.player.ki.api.xApi.model.serie.Series
import com.on.player.ui.series.details.SeriesDetailsActivity
import databinding.ActivityStreamsBinding
import factory.ViewModelFactory
import livestreams.LiveStreamsViewModel
import sortparam.SortCallback
import sortparam.SortParameterDialog
import tasks.UiTaskRunnable
import java.util.Locale

/** A category's series, searchable by name; one opens the series' details screen. */
class SeriesStreamsActivity : BaseActivity<ActivityStreamsBinding, SeriesStreamsViewModel>() {
    val adapter = SeriesAdapter { series ->
        startActivity(Intent(this, SeriesDetailsActivity::class.java).putExtra(SeriesDetailsActivity.SERIES_ID, series.seriesId))
    }
    /**
     * The sorted list that search filters; loaded keeps the server's list as received, so each new
     * order starts from it.
     */
    private var series: List<Series> = emptyList()
    private var loaded: List<Series> = emptyList()
    /**
     * The starting order is read once from the repository; the dialog callback replaces it on this
     * screen.
     */
    private var order = OneApp.getRepository().seriesSort

    override fun getLayoutId() = R.layout.activity_streams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory.getInstance(OneApp.getInstance(), OneApp.getRepository()))[SeriesStreamsViewModel::class.java]
        viewModel?.attachView(this)
        binding.rvStreams.adapter = adapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Both sides are lowercased with the device locale, so "Lost" matches "lost girl".
                // An empty query matches every series.
                val query = s.toString().lowercase(Locale.getDefault())
                // Filtering starts from the sorted list, so search results keep the chosen order.
                runOnUiThread(UiTaskRunnable(this@SeriesStreamsActivity, series.filter { it.name.lowercase(Locale.getDefault()).contains(query) }))
            }
        })
        binding.sort.setOnClickListener {
            val dialog = SortParameterDialog.newInstance(false, false, true)
            dialog.sortCallback = SortCallback {
                order = it
                // Re-sorting from loaded also resets the adapter to the full list.
                showSeries(loaded)
                // Setting the text to itself fires afterTextChanged, which applies the current
                // search again to the re-sorted list.
                binding.etSearch.setText(binding.etSearch.text)
            }
            dialog.show(supportFragmentManager, "SeriesSortDialog")
        }
        // Falls back to -1 when the extra is missing.
        viewModel?.loadSeries(intent.getLongExtra(CATEGORY_ID, -1))
    }

    fun showSeries(series: List<Series>) {
        loaded = series
        // The series screen's selectors are name, lastModified and rating, where the movie screen
        // passes added in place of lastModified.
        this.series = order.inOrder(series, { it.name }, { it.lastModified }, { it.rating })
        // The label is looked up by ordinal, so ORDER_NAMES has to follow the order enum's
        // declaration order.
        binding.sortLabel.setText(LiveStreamsViewModel.ORDER_NAMES[order.ordinal])
        adapter.series = this.series
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val CATEGORY_ID = "com.on.player.ui.series.streams.Category_Id"
    }
}
