package listeners

import tv.danmaku.ijk.media.player.IMediaPlayer

object SharedListeners {
    /** The live player's buffering updates need no answer: the info listener shows buffering. */
    @JvmField
    val BUFFERING_UPDATE = IMediaPlayer.OnBufferingUpdateListener { _, _ -> }
}
