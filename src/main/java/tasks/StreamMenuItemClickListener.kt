package tasks

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.on.player.R
import com.on.player.ui.ra.gh.streams.vlc.VlcLiveStreamsActivity
import models.LocalLiveStream

/** VlcLiveStreamsActivity's row menu: adds the stream to the favourites or removes it, and stores that. */
class StreamMenuItemClickListener(
    private val activity: VlcLiveStreamsActivity,
    private val stream: LocalLiveStream,
    private val position: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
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
