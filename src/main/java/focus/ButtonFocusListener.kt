package focus

import android.view.View
import ui.dialog.language.LanguageSettingsDialog

/** On TV, marks the language dialog's apply button while it holds the focus. */
class ButtonFocusListener(private val dialog: LanguageSettingsDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) = highlight(view, hasFocus)

    companion object {
        /** A focused control is drawn a little larger, so it stands out on a TV screen. */
        fun highlight(view: View, hasFocus: Boolean) {
            val scale = if (hasFocus) 1.1f else 1f
            view.scaleX = scale
            view.scaleY = scale
        }
    }
}
