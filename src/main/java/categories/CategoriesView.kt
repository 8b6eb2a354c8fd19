package categories

import model.Category

/** A screen that lists categories. */
interface CategoriesView {
    fun showCategories(categories: MutableList<Category>)

    fun showMessage(messageId: Int)
}
