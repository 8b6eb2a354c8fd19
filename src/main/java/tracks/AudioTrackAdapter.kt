package tracks

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.on.player.R
import org.videolan.libvlc.MediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.misc.ITrackInfo

/**
 * The players' tracks drawer: shows a screen's [tracks] in the drawer's tracks_recycler, the
 * player's current one marked; a tapped track goes to the screen's [listener] and closes the drawer.
 */
class AudioTrackAdapter(
    private val tracks: MutableList<AudioTrackItem>, private val drawer: DrawerLayout,
    private val listener: AudioTrackSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selected = -1

    init {
        drawer.findViewById<RecyclerView>(R.id.tracks_recycler).let { it.layoutManager = LinearLayoutManager(drawer.context); it.adapter = this }
    }

    /** Fills the list with ijkplayer's audio tracks, each by its index in the track info. */
    fun fill(player: IjkMediaPlayer) {
        tracks.clear()
        player.trackInfo?.forEachIndexed { i, info -> if (info.trackType == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) tracks.add(AudioTrackItem(i, info.infoInline)) }
        show(player.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO))
    }

    /** Fills the list with libvlc's audio tracks. */
    fun fill(player: MediaPlayer) {
        tracks.clear()
        player.audioTracks?.forEach { tracks.add(AudioTrackItem(it.id, it.name)) }
        show(player.audioTrack)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun show(selected: Int) {
        this.selected = selected
        notifyDataSetChanged()
    }

    override fun getItemCount() = tracks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.audio_track_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val track = tracks[position]
        (holder.itemView as TextView).text = track.name
        holder.itemView.setBackgroundColor(if (track.id == selected) ContextCompat.getColor(drawer.context, R.color.live_category_item_clicked) else Color.TRANSPARENT)
        holder.itemView.setOnClickListener {
            show(track.id)
            listener.onAudioTrackSelected(track)
            drawer.closeDrawer(GravityCompat.END)
        }
    }
}
