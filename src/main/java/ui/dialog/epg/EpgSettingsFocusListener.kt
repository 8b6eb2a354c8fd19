package ui.dialog.epg

import android.view.View
import focus.ButtonFocusListener

/** On TV, marks the EPG source button (0 M3U, 1 Xtream) that holds the focus. */
class EpgSettingsFocusListener(private val dialog: EpgSettingsDialog, private val source: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) = ButtonFocusListener.highlight(view, hasFocus)
}
