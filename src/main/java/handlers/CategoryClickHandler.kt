package handlers

import android.content.Context
import android.content.Intent
import android.view.View
import com.on.player.ui.rra.categories.MovieCategoriesActivity
import com.on.player.ui.series.categories.SeriesCategoriesActivity

/** The categories screens' two headers: the first opens the movie categories, the second the series ones. */
class CategoryClickHandler(private val context: Context) {

    fun onFirstClick(view: View) = open(MovieCategoriesActivity::class.java)

    fun onSecondClick(view: View) = open(SeriesCategoriesActivity::class.java)

    private fun open(screen: Class<*>) {
        if (context.javaClass != screen) context.startActivity(Intent(context, screen))
    }
}
