/*
 * Loads the live categories through CategoriesViewModel once, in onCreate, and displays them
 * through UiTaskRunnable. CategoryClickHandler is bound as layout variable 1. As
 * CategoryAdapter.Listener, this class opens LiveStreamsActivity on a tap and
 * VlcLiveStreamsActivity on a long press, passing the category id under a different literal key
 * for each.
 */
package com.on.player.ui.ra.gh.hjp

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.databinding.CategoriesBinding
import base.BaseActivity
import categories.CategoriesView
import categories.CategoriesViewModel
import categories.CategoryAdapter
import com.on.player.OneApp
import com.on.player.R
import com.on.player.ui.ra.gh.streams.ijk.LiveStreamsActivity
import com.on.player.ui.ra.gh.streams.vlc.VlcLiveStreamsActivity
import factory.ViewModelFactory
import handlers.CategoryClickHandler
import model.Category
import tasks.UiTaskRunnable

/** The main screen: the live categories; one opens its channels, the headers open movies and series. */
class VbnT : BaseActivity<CategoriesBinding, CategoriesViewModel>(), CategoriesView, CategoryAdapter.Listener {

    override fun getLayoutId() = R.layout.activity_categories

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory.getInstance(OneApp.getInstance(), OneApp.getRepository()))[CategoriesViewModel::class.java]
        viewModel?.attachView(this)
        binding.setVariable(1, CategoryClickHandler(this).attach(binding.root))
        binding.back.setOnClickListener { finish() }
        // Loaded only here, unlike the movie and series category screens that reload in onResume,
        // so this list is not refreshed on return.
        viewModel?.loadLiveCategories()
    }

    /**
     * run() is called directly, so the runnable executes at once on the calling thread instead of
     * being posted.
     */
    override fun showCategories(categories: MutableList<Category>) = UiTaskRunnable(categories, this).run()

    /**
     * This key is a literal that LiveStreamsActivity has to read under the same string.
     */
    override fun onCategorySelected(category: Category, position: Int) =
        startActivity(Intent(this, LiveStreamsActivity::class.java).putExtra("com.on.player.LiveStreamsActivity.Category_Id", category.id))

    /** A long press opens the category on the VLC player's screen instead. */
    override fun onCategoryLongPressed(category: Category) = true.also {
        // This key differs from LiveStreamsActivity's; the enclosing also makes the call return
        // true, reporting the long press as handled.
        startActivity(Intent(this, VlcLiveStreamsActivity::class.java).putExtra("com.one.store.VlcLiveStreamsActivity.Category_Id", category.id))
    }
}
