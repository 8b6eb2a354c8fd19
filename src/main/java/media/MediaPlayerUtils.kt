package media

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

object MediaPlayerUtils {
    /** The player as an IjkMediaPlayer (for track selection), or null when it is none. */
    @JvmStatic
    fun toIjkPlayer(player: IMediaPlayer?): IjkMediaPlayer? = player as? IjkMediaPlayer
}
