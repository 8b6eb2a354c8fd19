package tracks

/**
 * An audio track of the playing media, by the player's track id and its name; -1 stands for none.
 * The live screens read the id as trackIndex (IJK) and trackId (VLC).
 */
class AudioTrackItem(val id: Int, val name: String = "") {
    val trackIndex get() = id
    val trackId get() = id
}
