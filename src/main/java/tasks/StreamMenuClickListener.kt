/*
 * Handles a tap in a live row's popup menu. The add and remove items set the favourite flag first
 * through the activity's view model, which may be null, then in the activity's row at the
 * constructor's position.
 */
package tasks

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import base.BaseActivity
import com.on.player.R
import livestreams.LiveStreamsNavigator
import livestreams.LiveStreamsViewModel
import models.LocalLiveStream

/** A live screen's row menu: adds the stream to the favourites or removes it, and stores that. */
class StreamMenuClickListener<A>(
    private val activity: A,
    private val stream: LocalLiveStream,
    private val position: Int
) : PopupMenu.OnMenuItemClickListener where A : BaseActivity<*, out LiveStreamsViewModel>, A : LiveStreamsNavigator {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any other item returns false, leaving the click unconsumed.
        val favorite = when (item.itemId) {
            R.id.add_to_favorites -> true
            R.id.remove_from_favorites -> false
            else -> return false
        }
        activity.viewModel?.setFavorite(stream, favorite)
        activity.setFavorite(position, favorite)
        return true
    }
}
