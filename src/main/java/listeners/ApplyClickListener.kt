package listeners

import android.view.View
import ui.dialog.language.LanguageSettingsDialog

/** Stores the chosen language, closes the dialog and shows the screen again in that language. */
class ApplyClickListener(private val dialog: LanguageSettingsDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.viewModel?.saveLanguage()
        dialog.dismiss()
        dialog.getBaseActivity().recreate()
    }
}
