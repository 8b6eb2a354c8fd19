package categories

import androidx.databinding.ObservableField

/** One category row: its name, shown by CategoryItemBinding. */
class CategoryItemModel(name: String?) {
    @JvmField
    val name = ObservableField(name)
}
