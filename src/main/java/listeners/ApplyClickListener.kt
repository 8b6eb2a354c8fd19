package listeners

import android.view.View
import ui.dialog.language.LanguageSettingsDialog

/** Stores the chosen language and closes the dialog. */
class ApplyClickListener(private val dialog: LanguageSettingsDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.viewModel?.saveLanguage()
        dialog.dismiss()
    }
}
