package tracks

/**
 * A player's audio track, by its index in the player's track list; -1 stands for none. The live
 * screens read the index as trackIndex (IJK) and trackId (VLC).
 */
class AudioTrackItem(@JvmField val id: Int) {
    val trackIndex get() = id
    val trackId get() = id
}
