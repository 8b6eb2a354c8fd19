package tracks

/** A player screen told the audio track the user chose. */
interface AudioTrackSelectionListener {
    fun onAudioTrackSelected(track: AudioTrackItem)
}
