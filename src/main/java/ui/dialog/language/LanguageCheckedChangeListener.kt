/*
 * Sets the dialog view model's chosen language when a button is checked; unchecking does nothing,
 * and any choice other than 0 gives "en".
 */
package ui.dialog.language

import android.widget.CompoundButton

/** Records the checked language: 0 Arabic ("ar"), 1 English ("en"). */
class LanguageCheckedChangeListener(private val dialog: LanguageSettingsDialog, private val choice: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) dialog.viewModel?.chosenLanguage = if (choice == 0) "ar" else "en"
    }
}
