package handlers

import account.AccountInfoActivity
import android.content.Context
import android.content.Intent
import android.view.View
import com.on.player.R
import com.on.player.ui.fta.profile.ProfileActivity
import com.on.player.ui.rra.categories.MovieCategoriesActivity
import com.on.player.ui.series.categories.SeriesCategoriesActivity
import settings.SettingsActivity

/** The categories screens' headers: Movies and Series open their categories, the others their screens. */
class CategoryClickHandler(private val context: Context) {

    fun onMoviesClick(view: View) = open(MovieCategoriesActivity::class.java)

    fun onSeriesClick(view: View) = open(SeriesCategoriesActivity::class.java)

    /** Wires the header's other entries: Profiles, Account and Settings. */
    fun attach(header: View) = apply {
        mapOf(R.id.header_profiles to ProfileActivity::class.java, R.id.header_account to AccountInfoActivity::class.java,
            R.id.header_settings to SettingsActivity::class.java).forEach { (id, screen) -> header.findViewById<View>(id).setOnClickListener { open(screen) } }
    }

    private fun open(screen: Class<*>) {
        if (context.javaClass != screen) context.startActivity(Intent(context, screen))
    }
}
