/*
 * Shows the language settings dialog on the host activity's SettingsViewModel. It starts the
 * pending choice from the stored language, checks the matching radio button, and wires check
 * listeners for Arabic and English plus an apply button handled by ApplyClickListener. On TV
 * devices the apply button also gets a ButtonFocusListener.
 */
package ui.dialog.language

import android.os.Bundle
import android.view.View
import base.BaseSettingsDialog
import databinding.DialogLanguageSettingsBinding
import focus.ButtonFocusListener
import listeners.ApplyClickListener
import settings.SettingsViewModel
import device.DeviceUtils

class LanguageSettingsDialog : BaseSettingsDialog<DialogLanguageSettingsBinding, SettingsViewModel>() {
    companion object {
        const val initialIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast requires the host activity's viewModel to be a SettingsViewModel; any language
        // other than "ar", null included, leads to English being checked below.
        setViewModel(getBaseActivity().viewModel as SettingsViewModel)
        // the choice starts from the stored language
        viewModel?.chosenLanguage = viewModel?.language

        // select previously checked radio button

        (if (viewModel?.language == "ar") getViewDataBinding().rbArabic else getViewDataBinding().rbEnglish).isChecked = true

        // The listeners are added after the initial check, so setting isChecked above does not
        // trigger them; index 0 is Arabic and 1 is English.
        getViewDataBinding().rbArabic.setOnCheckedChangeListener(LanguageCheckedChangeListener(this, 0))

        getViewDataBinding().rbEnglish.setOnCheckedChangeListener(LanguageCheckedChangeListener(this, 1))

        // confirm button action
        getViewDataBinding().apply.setOnClickListener(
            ApplyClickListener(
                this
            )
        )

        // The focus listener on the apply button is attached only when DeviceUtils.isTv reports a
        // TV device.
        if (DeviceUtils.isTv(getBaseActivity())) {
            getViewDataBinding().apply.setOnFocusChangeListener(
                ButtonFocusListener(
                    this
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return com.on.player.R.layout.dialog_language_settings
    }

    override fun getBindingVariable(): Int {
        return 1
    }
}
