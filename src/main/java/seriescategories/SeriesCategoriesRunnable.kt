package seriescategories

import com.on.player.ui.series.categories.SeriesCategoriesActivity

/** kind 0: after the list is refreshed, focus returns to the selected category's row. */
class SeriesCategoriesRunnable(private val activity: SeriesCategoriesActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) activity.binding.rvCategories.layoutManager?.findViewByPosition(activity.selectedPosition)?.requestFocus()
    }
}
