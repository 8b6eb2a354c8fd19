/*
 * Tests the EPG and language dialogs that SettingsActivity opens, and checks that the theme and
 * save layouts bind. A dialog is opened by clicking its settings row, and the main looper is then
 * idled so its fragment transaction runs and findFragmentByTag can return it. Choices are read
 * back through OneApp's repository, which keeps the EPG source, time shift and language across
 * reopened dialogs and rebuilt activities.
 */
package settings

import android.os.Looper
import android.view.LayoutInflater
import app.databinding.SaveDialogBinding
import app.databinding.ThemeDialogBinding
import com.on.player.DataBinderMapperImpl
import com.on.player.OneApp
import com.on.player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.dialog.epg.EpgSettingsDialog
import ui.dialog.language.LanguageSettingsDialog

@RunWith(RobolectricTestRunner::class)
class SettingsDialogsTest {
    /**
     * JUnit creates a new instance per test method, so each test gets its own SettingsActivity.
     */
    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openEpg(): EpgSettingsDialog {
        activity.binding.epgSettings.performClick()
        idle()
        return activity.supportFragmentManager.findFragmentByTag("EpgSettingsDialog") as EpgSettingsDialog
    }

    private fun openLanguage(on: SettingsActivity = activity): LanguageSettingsDialog {
        on.binding.languageSettings.performClick()
        idle()
        return on.supportFragmentManager.findFragmentByTag("LanguageSettingsDialog") as LanguageSettingsDialog
    }

    @Test
    fun epgDialogKeepsTheSourceAndTheTimeShift() {
        var dialog = openEpg()
        val spinner = dialog.getViewDataBinding().spinnerEpgTimeShift
        // The time-shift spinner has 21 entries and starts on the one reading "0".
        assertEquals(21, spinner.adapter.count)
        assertEquals("0", spinner.selectedItem)

        // The stored value is the index, 13, while the entry shown at that index when reopened
        // reads "3".
        spinner.setSelection(13)
        // Clicking rbM3u stores source 0 together with the spinner's time shift and closes the
        // dialog.
        dialog.getViewDataBinding().rbM3u.performClick()
        idle()
        assertEquals(0, OneApp.getRepository().epgSource)
        assertEquals(13, OneApp.getRepository().epgTimeShift)
        assertNull(activity.supportFragmentManager.findFragmentByTag("EpgSettingsDialog"))

        dialog = openEpg()
        assertEquals("3", dialog.getViewDataBinding().spinnerEpgTimeShift.selectedItem)
    }

    @Test
    fun languageDialogAppliesTheCheckedLanguage() {
        // The language is stored before the activity is built, so the new screen labels its row in
        // Arabic and the dialog opens with Arabic checked.
        OneApp.getRepository().language = "ar"
        val relaunched = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("اللغة", relaunched.binding.languageSettings.text.toString())
        var dialog = openLanguage(relaunched)
        assertTrue(dialog.getViewDataBinding().rbArabic.isChecked)

        // Checking English and then dismissing stores nothing: the reopened dialog still checks
        // Arabic, and apply keeps "ar".
        dialog.getViewDataBinding().rbEnglish.performClick()
        dialog.dismiss()
        dialog = openLanguage(relaunched)
        assertTrue(dialog.getViewDataBinding().rbArabic.isChecked)
        dialog.getViewDataBinding().apply.performClick()
        idle()
        assertEquals("ar", OneApp.getRepository().language)
    }

    @Test
    fun applyingArabicShowsTheScreensInArabic() {
        val dialog = openLanguage()
        assertEquals("Apply", dialog.getViewDataBinding().apply.text.toString())
        dialog.getViewDataBinding().rbArabic.performClick()
        dialog.getViewDataBinding().apply.performClick()
        idle()
        assertEquals("ar", OneApp.getRepository().language)
        // Only an activity built after apply shows the stored language, so a new one is built to
        // read the Arabic label of the apply button.
        assertEquals("تطبيق", openLanguage(Robolectric.buildActivity(SettingsActivity::class.java).setup().get()).getViewDataBinding().apply.text.toString())
    }

    @Test
    fun themeAndSaveBindingsBindTheirLayouts() {
        val inflater = LayoutInflater.from(activity)
        val theme = DataBinderMapperImpl.bind(inflater.inflate(R.layout.dialog_theme, null), R.layout.dialog_theme) as ThemeDialogBinding
        val save = DataBinderMapperImpl.bind(inflater.inflate(R.layout.dialog_save, null), R.layout.dialog_save) as SaveDialogBinding
        // setVariable returns true only when the binding declares a variable with that id, so both
        // layouts must take the settings view model as variable 1.
        assertTrue(theme.setVariable(1, activity.viewModel) && save.setVariable(1, activity.viewModel))
        assertNotNull(theme.classicRadioButton)
        assertNotNull(save.spinnerItem)
    }
}
