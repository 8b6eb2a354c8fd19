package com.on.player.ui.rra.details

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.databinding.MovieDetailsBaseBinding
import base.BaseActivity
import com.on.player.OneApp
import com.on.player.R
import factory.ViewModelFactory
import movies.MovieViewModel

/** A movie's details (name, rating, duration, genre, year, cast) with a button that plays it. */
class MovieDetailsActivity : BaseActivity<MovieDetailsBaseBinding, MovieViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_movie_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = ViewModelFactory.getInstance(OneApp.getInstance(), OneApp.getRepository())
        viewModel = ViewModelProvider(this, factory)[MovieViewModel::class.java]
        binding.setVariable(1, viewModel)
        viewModel?.attachView(this)
        viewModel?.loadMovie(intent.getLongExtra(MOVIE_ID, 0L))
    }

    companion object {
        /** The vod stream id of the movie, a Long. */
        const val MOVIE_ID = "com.on.player.ui.movies.details.Movie_Identifier"
    }
}
