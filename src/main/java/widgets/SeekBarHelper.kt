package widgets

import android.widget.SeekBar

object SeekBarHelper {
    /** Sets the progress when there is a value. */
    @JvmStatic
    fun setProgress(value: Int?, seekBar: SeekBar) {
        if (value != null) seekBar.progress = value
    }
}
