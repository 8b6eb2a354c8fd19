/*
 * Shows Series in the category_item row, reusing CategoryAdapter's Holder and CategoryItemModel so
 * series look like category rows. A tap calls the onSelected function given by
 * SeriesStreamsActivity.
 */
package com.on.player.ui.series.streams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import categories.CategoryAdapter
import categories.CategoryItemModel
import com.on.player.DataBinderMapperImpl
import com.on.player.R
import com.on.player.ki.api.xApi.model.serie.Series

/** A category's series by name; filtered is set while they are search results. */
class SeriesAdapter(private val onSelected: (Series) -> Unit) : RecyclerView.Adapter<CategoryAdapter.Holder>() {
    var series: List<Series> = emptyList()
    var filtered = false

    override fun getItemCount() = series.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryAdapter.Holder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        // DataBinderMapperImpl binds the inflated row, and the result is cast to
        // CategoryItemBinding, which category_item has to produce.
        return CategoryAdapter.Holder(DataBinderMapperImpl.bind(root, R.layout.category_item) as CategoryItemBinding)
    }

    override fun onBindViewHolder(holder: CategoryAdapter.Holder, position: Int) {
        val item = series[position]
        holder.binding.setCategoryItem(CategoryItemModel(item.name))
        // Runs the bindings now, so the row shows this series' name before it is drawn.
        holder.binding.executePendingBindings()
        // The listener is set on each bind, so a recycled row opens the series it now shows.
        holder.binding.modernCategory.setOnClickListener { onSelected(item) }
    }
}
