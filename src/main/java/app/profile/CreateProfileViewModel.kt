package app.profile

import app.data.Repository
import app.model.Profile
import base.BaseViewModel

/**
 * Creates a profile from checked credentials or edits a stored one. The session in force before
 * a check is kept in previous*, to be restored when the check fails.
 */
class CreateProfileViewModel(@JvmField val repository: Repository) : BaseViewModel<CreateProfileView>() {
    @JvmField var previousUrl: String = ""
    @JvmField var previousUsername: String = ""
    @JvmField var previousPassword: String = ""
    @JvmField var previousProfileName: String = ""
    @JvmField var previousProfileId: Long = -1L

    /** The profile being edited (edit mode). */
    @JvmField var profile: Profile? = null

    /** Edit mode: loads the stored profile and shows it. */
    fun onInitialize(profileId: Long) {
        disposables.add(repository.getProfile(profileId).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe(ProfileResultCallback(this, 0), ProfileResultCallback(this, 1)))
    }

    fun saveProfile(profile: Profile) {
        disposables.add(repository.saveProfile(profile).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe(ProfileResultCallback(this, 2), ProfileResultCallback(this, 3)))
    }
}
