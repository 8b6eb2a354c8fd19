/*
 * Movie categories come from CategoriesViewModel on every onResume and return through
 * showCategories, which passes them to UiTaskRunnable. Choosing a category records its position
 * and opens MovieStreamsActivity with the category id. CategoryClickHandler is bound as layout
 * variable 1, as on the other category screens.
 */
package com.on.player.ui.rra.categories

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.databinding.CategoriesBinding
import base.BaseActivity
import categories.CategoriesView
import categories.CategoriesViewModel
import categories.CategoryAdapter
import com.on.player.OneApp
import com.on.player.R
import com.on.player.ui.rra.streams.MovieStreamsActivity
import factory.ViewModelFactory
import handlers.CategoryClickHandler
import model.Category
import tasks.UiTaskRunnable

/** The movie categories with their counts, loaded again each time the screen comes back; one opens its movies. */
class MovieCategoriesActivity : BaseActivity<CategoriesBinding, CategoriesViewModel>(), CategoriesView, CategoryAdapter.Listener {
    val adapter = CategoryAdapter()
    /**
     * Position of the last category opened; stays -1 until one is picked.
     */
    var selectedPosition = -1
    var layoutState: Parcelable? = null

    override fun getLayoutId() = R.layout.activity_categories

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory.getInstance(OneApp.getInstance(), OneApp.getRepository()))[CategoriesViewModel::class.java]
        viewModel?.attachView(this)
        binding.setVariable(1, CategoryClickHandler(this).attach(binding.root))
        binding.back.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in onCreate covers the first show and every return to the
        // screen.
        viewModel?.loadMovieCategories()
    }

    /**
     * The argument order differs from VbnT's UiTaskRunnable(categories, this), so the two calls
     * reach different constructors.
     */
    override fun showCategories(categories: MutableList<Category>) = UiTaskRunnable(this, categories).run()

    override fun onCategorySelected(category: Category, position: Int) {
        selectedPosition = position
        // MovieStreamsActivity reads this id with -1 as its default.
        startActivity(Intent(this, MovieStreamsActivity::class.java).putExtra(MovieStreamsActivity.CATEGORY_ID, category.id))
    }
}
