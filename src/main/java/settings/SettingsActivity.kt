/*
 * Builds the settings screen, gets its view model through the app's ViewModelFactory, and opens
 * the EPG or language dialog when its button is clicked.
 */
package settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.on.player.OneApp
import com.on.player.R
import databinding.ActivitySettingsBinding
import factory.ViewModelFactory
import ui.dialog.epg.EpgSettingsDialog
import ui.dialog.language.LanguageSettingsDialog

/** The settings screen: opens the EPG and language dialogs, which work on its SettingsViewModel. */
class SettingsActivity : BaseActivity<ActivitySettingsBinding, SettingsViewModel>() {

    override fun getLayoutId() = R.layout.activity_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scopes the view model to this activity, so a recreated activity keeps
        // the same instance.
        viewModel = ViewModelProvider(this, ViewModelFactory.getInstance(OneApp.getInstance(), OneApp.getRepository()))[SettingsViewModel::class.java]
        binding.epgSettings.setOnClickListener { EpgSettingsDialog().show(supportFragmentManager, "EpgSettingsDialog") }
        // Each click shows a new dialog, and the tag names it in the fragment manager.
        binding.languageSettings.setOnClickListener { LanguageSettingsDialog().show(supportFragmentManager, "LanguageSettingsDialog") }
    }
}
