/*
 * Shows each season key as a row made from the category row layout and holder, and reports the
 * tapped season's string to the dialog.
 */
package seasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import categories.CategoryAdapter
import categories.CategoryItemModel
import com.on.player.DataBinderMapperImpl
import com.on.player.R

/** The season numbers of a series, as "Season N" rows; a chosen one goes to the listener. */
class SeasonsAdapter : RecyclerView.Adapter<CategoryAdapter.Holder>() {
    var listener: SeasonsDialog? = null
    /**
     * Replaced or filled from outside; this adapter notifies nothing itself.
     */
    var seasons: ArrayList<String> = ArrayList()

    override fun getItemCount() = seasons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryAdapter.Holder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        return CategoryAdapter.Holder(DataBinderMapperImpl.bind(root, R.layout.category_item) as CategoryItemBinding)
    }

    override fun onBindViewHolder(holder: CategoryAdapter.Holder, position: Int) {
        val season = seasons[position]
        // The label is word_season followed directly by the key, with no separator added here, so
        // key "2" shows as that text plus "2".
        holder.binding.setCategoryItem(CategoryItemModel(holder.itemView.context.getString(R.string.word_season) + season))
        holder.binding.executePendingBindings()
        // Only the modernCategory view takes the click, and the season goes over as its string
        // key.
        holder.binding.modernCategory.setOnClickListener { listener?.onSeasonSelected(season) }
    }
}
