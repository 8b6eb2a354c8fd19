/*
 * Shows categories as cards. onBindViewHolder sets each row's text and colours the selected row
 * with the accent. A click moves selectedPosition, redraws the old and new rows, then tells the
 * listener. A long press goes to the listener and is consumed only when the listener returns true.
 */
package categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import com.on.player.DataBinderMapperImpl
import com.on.player.R
import model.Category

/** A list of categories, each shown with its count where it has one; the selected row is marked. */
class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.Holder>() {

    /** Told the category the user chose and its position. */
    interface Listener {
        fun onCategorySelected(category: Category, position: Int)

        /** Told a long press on a category; true when it took it. */
        fun onCategoryLongPressed(category: Category) = false
    }

    /**
     * Assigning a new list does not redraw anything by itself; the caller has to notify the
     * adapter.
     */
    var categories: MutableList<Category> = ArrayList()
    var listener: Listener? = null
    /**
     * -1 means no row is selected yet, so every row starts with the primary colour.
     */
    var selectedPosition = -1

    class Holder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        return Holder(DataBinderMapperImpl.bind(root, R.layout.category_item) as CategoryItemBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        // A category with count 12 shows as "Name (12)"; one whose count is null shows its name
        // alone.
        holder.binding.setCategoryItem(CategoryItemModel(category.count?.let { "${category.name} ($it)" } ?: category.name))
        // Applies the new text immediately, so a recycled row does not keep its old text until the
        // next frame.
        holder.binding.executePendingBindings()
        val colour = if (position == selectedPosition) R.color.accent else R.color.primary
        holder.binding.modernCategory.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.context, colour))
        holder.binding.modernCategory.setOnClickListener {
            // The position is read when the click happens rather than captured at bind time,
            // because the row may have moved since it was bound.
            val chosen = holder.bindingAdapterPosition
            val previous = selectedPosition
            selectedPosition = chosen
            // Both rows are redrawn so the old one goes back to primary and the new one takes the
            // accent.
            notifyItemChanged(previous)
            notifyItemChanged(chosen)
            listener?.onCategorySelected(categories[chosen], chosen)
        }
        // Returns true only when a listener exists and answers true; otherwise the long press is
        // left unconsumed.
        holder.binding.modernCategory.setOnLongClickListener { listener?.onCategoryLongPressed(categories[holder.bindingAdapterPosition]) == true }
    }
}
