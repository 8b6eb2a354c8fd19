package tracks

/** An audio track of the playing media, by the player's track id and its name; -1 stands for none. */
class AudioTrackItem(val id: Int, val name: String = "")
