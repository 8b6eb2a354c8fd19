package b8

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.data.Repository
import app.model.Profile
import base.BaseViewModel
import com.on.player.R
import com.on.player.ui.fta.profile.ProfileActivity

/** A stored profile's screen and its dialogs: delete the profile after confirmation, verify its password. */
class ProfileDialogViewModel(@JvmField val repository: Repository) : BaseViewModel<ProfileActivity>() {
    @JvmField
    var profileId = -1L

    @JvmField
    val profile = MutableLiveData<Profile>()

    fun load(id: Long) {
        profileId = id
        disposables.add(repository.getProfile(id).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({ profile.value = it }, { getView()?.showMessage(R.string.something_wrong) }))
    }

    /** Delete confirmation: deletes the stored profile and closes its screen. */
    fun onConfirmClick(view: View) {
        disposables.add(repository.deleteProfile(profileId).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({
                getView()?.showMessage(R.string.profile_deleted)
                getView()?.finish()
            }, { getView()?.showMessage(R.string.something_wrong) }))
    }

    /** Delete confirmation: the profile stays. */
    fun onCancelClick(view: View) {
        getView()?.dismissDialog()
    }

    /** Password verification: says whether the typed password is the stored profile's. */
    fun verifyPassword(typed: String) {
        disposables.add(repository.getProfile(profileId).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({
                if (it.password == typed) {
                    getView()?.showMessage(R.string.password_correct)
                    getView()?.dismissDialog()
                } else {
                    getView()?.showMessage(R.string.wrong_password)
                }
            }, { getView()?.showMessage(R.string.something_wrong) }))
    }
}
