package tracks

/** Told when the user picks an audio track. */
interface AudioTrackSelectionListener {
    fun onAudioTrackSelected(track: AudioTrackItem)
}
