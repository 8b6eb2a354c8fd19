package com.on.player.ui.series.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.series.SeriesDetailsDialog
import app.series.SeriesDetailsView
import base.BaseActivity
import com.on.player.OneApp
import com.on.player.R
import com.on.player.ki.api.xApi.model.serie.SeriesEpisode
import com.on.player.ui.rra.details.MoviePlayerActivity
import databinding.ActivitySeriesDetailsBinding
import factory.ViewModelFactory
import images.ViewBindingAdapter
import seasons.SeasonsDialog
import seriesdetails.SeriesDetailsViewModel
import utils.AppUtils

/**
 * A series' details with the episodes of the season shown, the episode to play or resume, a season
 * picker, a "see more" dialog for the plot and the favourite mark.
 */
class SeriesDetailsActivity : BaseActivity<ActivitySeriesDetailsBinding, SeriesDetailsViewModel>(), SeriesDetailsView {

    override fun getLayoutId() = R.layout.activity_series_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = ViewModelProvider(this, ViewModelFactory.getInstance(OneApp.getInstance(), OneApp.getRepository()))[SeriesDetailsViewModel::class.java]
        viewModel = model
        binding.setVariable(1, model)
        model.attachView(this)
        model.episodesData.observe(this) { episodes ->
            binding.episodes.removeAllViews()
            episodes.forEach { episode ->
                binding.episodes.addView(TextView(this).apply { text = episode.title; setOnClickListener { play(episode) } })
            }
            setSeasonText(getString(R.string.word_season) + model.selectedSeason)
        }
        // Play or resume the episode the button names.
        binding.play.setOnClickListener {
            val season = model.seriesInfo?.episodes?.get(model.season.toString()) ?: return@setOnClickListener
            AppUtils.parseEpisodes(season.asJsonArray).find { it.episodeNum == model.episode }?.let(::play)
        }
        binding.season.setOnClickListener { SeasonsDialog().show(supportFragmentManager, "seasons") }
        binding.seeMore.setOnClickListener {
            model.details.set(model.plot.get())
            SeriesDetailsDialog().show(supportFragmentManager, "details")
        }
        binding.favorite.setOnClickListener { model.toggleFavorite() }
    }

    /** Loads the series and its watch history at start and again on coming back from the player. */
    override fun onStart() {
        super.onStart()
        viewModel?.loadSeries(intent.getLongExtra(SERIES_ID, 0L))
    }

    /** Plays the episode in the movie player, from where it was left if the series was left in it. */
    private fun play(episode: SeriesEpisode) = startActivity(Intent(this, MoviePlayerActivity::class.java)
        .putExtra(MoviePlayerActivity.EPISODE, episode).putExtra(SERIES_ID, intent.getLongExtra(SERIES_ID, 0L)))

    override fun showCover(url: String?) = ViewBindingAdapter.loadImage(binding.cover, url)

    override fun showFavorite(favorite: Boolean) =
        binding.favorite.setText(if (favorite) R.string.remove_from_favorites else R.string.add_to_favorites)

    override fun hidePlot() {
        binding.plotText.visibility = View.GONE
        binding.seeMore.visibility = View.GONE
    }

    override fun setPlayText(text: String) {
        binding.play.text = text
    }

    override fun setSeasonText(text: String) {
        binding.season.text = text
    }

    override fun getStringResource(resId: Int): String = getString(resId)

    override fun hideLoading() {
        binding.progress.visibility = View.GONE
    }

    companion object {
        /** The series' id, a Long. */
        const val SERIES_ID = "com.on.player.ui.series.details.Series_Id"
    }
}
