/*
 * Shows one category's movies. MovieStreamsViewModel loads them and calls showMovies, which keeps
 * the raw list, sorts it in the current order and fills MoviesAdapter. Typing filters the sorted
 * list by a case-insensitive name match and hands the result to UiTaskRunnable. Picking an order
 * in SortParameterDialog re-sorts the raw list, then sets the search text to itself so the current
 * filter runs again on the new order. The order starts from the repository's moviesSort.
 */
package com.on.player.ui.rra.streams

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.on.player.OneApp
import com.on.player.R
import com.on.player.ki.api.xApi.model.vod.VodStream
import com.on.player.ui.rra.details.MovieDetailsActivity
import databinding.ActivityStreamsBinding
import factory.ViewModelFactory
import livestreams.LiveStreamsViewModel
import sortparam.SortCallback
import sortparam.SortParameterDialog
import tasks.UiTaskRunnable
import java.util.Locale

/** A category's movies, searchable by name; one opens the movie's details screen. */
class MovieStreamsActivity : BaseActivity<ActivityStreamsBinding, MovieStreamsViewModel>() {
    val adapter = MoviesAdapter { movie ->
        startActivity(Intent(this, MovieDetailsActivity::class.java).putExtra(MovieDetailsActivity.MOVIE_ID, movie.streamId))
    }
    /**
     * The sorted list that search filters; loaded keeps the server's list as received, so each new
     * order starts from it.
     */
    private var movies: List<VodStream> = emptyList()
    private var loaded: List<VodStream> = emptyList()
    /**
     * The starting order is read once from the repository; the dialog callback replaces it on this
     * screen.
     */
    private var order = OneApp.getRepository().moviesSort

    override fun getLayoutId() = R.layout.activity_streams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory.getInstance(OneApp.getInstance(), OneApp.getRepository()))[MovieStreamsViewModel::class.java]
        viewModel?.attachView(this)
        binding.rvStreams.adapter = adapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Both the query and each name are lowercased with the device locale, so "Star"
                // matches "star wars". An empty query matches every movie.
                val query = s.toString().lowercase(Locale.getDefault())
                // Filtering starts from the sorted list, so search results keep the chosen order.
                runOnUiThread(UiTaskRunnable(this@MovieStreamsActivity, movies.filter { it.name.lowercase(Locale.getDefault()).contains(query) }))
            }
        })
        binding.sort.setOnClickListener {
            val dialog = SortParameterDialog.newInstance(true, false, false)
            dialog.sortCallback = SortCallback {
                order = it
                // Re-sorting from loaded also resets the adapter to the full list.
                showMovies(loaded)
                // Setting the text to itself fires afterTextChanged, which applies the current
                // search again to the re-sorted list.
                binding.etSearch.setText(binding.etSearch.text)
            }
            dialog.show(supportFragmentManager, "MoviesSortDialog")
        }
        // Falls back to -1 when the extra is missing.
        viewModel?.loadMovies(intent.getLongExtra(CATEGORY_ID, -1))
    }

    fun showMovies(movies: List<VodStream>) {
        loaded = movies
        this.movies = order.inOrder(movies, { it.name }, { it.added }, { it.rating })
        // The label is looked up by ordinal, so ORDER_NAMES has to follow the order enum's
        // declaration order.
        binding.sortLabel.setText(LiveStreamsViewModel.ORDER_NAMES[order.ordinal])
        adapter.movies = this.movies
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val CATEGORY_ID = "com.on.player.ui.rra.streams.Category_Id"
    }
}
