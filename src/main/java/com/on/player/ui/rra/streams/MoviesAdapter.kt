/*
 * Shows VodStreams in the category_item row, reusing CategoryAdapter's Holder and
 * CategoryItemModel so movies look like category rows. A tap calls the onSelected function given
 * by MovieStreamsActivity.
 */
package com.on.player.ui.rra.streams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import categories.CategoryAdapter
import categories.CategoryItemModel
import com.on.player.DataBinderMapperImpl
import com.on.player.R
import com.on.player.ki.api.xApi.model.vod.VodStream

/** A category's movies by name; filtered is set while they are search results. */
class MoviesAdapter(private val onSelected: (VodStream) -> Unit) : RecyclerView.Adapter<CategoryAdapter.Holder>() {
    var movies: List<VodStream> = emptyList()
    var filtered = false

    override fun getItemCount() = movies.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryAdapter.Holder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        // DataBinderMapperImpl binds the inflated row, and the result is cast to
        // CategoryItemBinding, which the category_item layout has to produce.
        return CategoryAdapter.Holder(DataBinderMapperImpl.bind(root, R.layout.category_item) as CategoryItemBinding)
    }

    override fun onBindViewHolder(holder: CategoryAdapter.Holder, position: Int) {
        val movie = movies[position]
        holder.binding.setCategoryItem(CategoryItemModel(movie.name))
        // Runs the bindings now, so the row shows this movie's name before it is drawn.
        holder.binding.executePendingBindings()
        // The listener is set on each bind, so a recycled row opens the movie it now shows.
        holder.binding.modernCategory.setOnClickListener { onSelected(movie) }
    }
}
