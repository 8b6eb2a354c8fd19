package app.profile

import app.model.Profile

/** The create/edit-profile screen as its view model sees it. */
interface CreateProfileView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(messageId: Int)
    fun isEditMode(): Boolean
    fun showProfile(profile: Profile)
    fun isFromProfiles(): Boolean
    fun closeScreen()
    fun openMainScreen()
}
