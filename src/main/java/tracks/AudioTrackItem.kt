package tracks

/** An audio track of the playing media, by the player's track id. */
class AudioTrackItem(val id: Int)
