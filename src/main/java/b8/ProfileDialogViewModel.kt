package b8

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.data.Repository
import app.model.Profile
import base.BaseViewModel
import com.on.player.R
import com.on.player.ui.fta.profile.ProfileActivity

/** The profiles screen and its dialogs: list the stored profiles, delete one after confirmation, use one after its password. */
class ProfileDialogViewModel(@JvmField val repository: Repository) : BaseViewModel<ProfileActivity>() {
    /** The profile the dialogs act on. */
    @JvmField
    var profileId = -1L

    @JvmField
    val profiles = MutableLiveData<List<Profile>>()

    fun loadProfiles() {
        disposables.add(repository.getProfiles().subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({ profiles.value = it }, { getView()?.showMessage(R.string.something_wrong) }))
    }

    /** Delete confirmation: deletes the stored profile and shows the list without it. */
    fun onConfirmClick(view: View) {
        disposables.add(repository.deleteProfile(profileId).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({
                getView()?.showMessage(R.string.profile_deleted)
                getView()?.dismissDialog()
                loadProfiles()
            }, { getView()?.showMessage(R.string.something_wrong) }))
    }

    /** Delete confirmation: the profile stays. */
    fun onCancelClick(view: View) {
        getView()?.dismissDialog()
    }

    /** Password verification: the stored profile's password makes it the session and opens the main screen. */
    fun verifyPassword(typed: String) {
        disposables.add(repository.getProfile(profileId).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({
                if (it.password == typed) {
                    repository.serverUrl = it.url
                    repository.username = it.username
                    repository.password = it.password
                    repository.profileName = it.name
                    repository.profileId = it.id
                    repository.saveSession()
                    getView()?.showMessage(R.string.password_correct)
                    getView()?.dismissDialog()
                    getView()?.openMainScreen()
                } else {
                    getView()?.showMessage(R.string.wrong_password)
                }
            }, { getView()?.showMessage(R.string.something_wrong) }))
    }
}
