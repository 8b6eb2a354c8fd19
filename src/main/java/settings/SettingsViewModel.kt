package settings

import androidx.lifecycle.ViewModel
import app.data.Repository

/** The settings screen's stored EPG source, EPG time shift and language, and the language being chosen. */
class SettingsViewModel(private val repository: Repository) : ViewModel() {
    var language: String? = repository.language
    var chosenLanguage: String? = language

    fun saveEpg(source: Int, timeShiftPosition: Int) {
        repository.epgSource = source
        repository.epgTimeShift = timeShiftPosition
    }

    fun saveLanguage() {
        language = chosenLanguage
        repository.language = language
    }
}
