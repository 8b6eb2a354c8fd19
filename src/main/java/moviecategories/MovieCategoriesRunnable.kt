package moviecategories

import com.on.player.ui.rra.categories.MovieCategoriesActivity

/** kind 0: after the list is refreshed, focus returns to the selected category's row. */
class MovieCategoriesRunnable(private val activity: MovieCategoriesActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) activity.binding.rvCategories.layoutManager?.findViewByPosition(activity.selectedPosition)?.requestFocus()
    }
}
