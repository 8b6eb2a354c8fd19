package com.on.player

import android.content.Intent
import app.model.Profile
import b8.DeleteProfileConfirmationDialog
import b8.PasswordVerificationDialog
import com.on.player.ui.fta.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileDialogsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository get() = OneApp.getRepository()

    private fun launch(): Pair<ProfileActivity, Long> {
        val id = repository.saveProfile(Profile(0L, "Family", "family", "family-pass", "http://media-server.example:80", 1L, 1L, "", true, 1)).blockingGet()
        val intent = Intent(app, ProfileActivity::class.java).putExtra(ProfileActivity.EXTRA_PROFILE_ID, id)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        assertTrue(MainLooper.idleUntil { activity.binding.nameText.text.toString() == "Family" })
        return activity to id
    }

    private inline fun <reified D> ProfileActivity.openDialog(): D {
        assertTrue(MainLooper.idleUntil { supportFragmentManager.findFragmentByTag(ProfileActivity.DIALOG) is D })
        return supportFragmentManager.findFragmentByTag(ProfileActivity.DIALOG) as D
    }

    private fun awaitToast(message: Int) =
        assertTrue(MainLooper.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(message) })

    @Test
    fun deleteConfirmationCancelKeepsTheProfileAndConfirmDeletesIt() {
        val (activity, id) = launch()
        activity.binding.deleteButton.performClick()
        activity.openDialog<DeleteProfileConfirmationDialog>().getViewDataBinding().cancelButton.performClick()
        assertTrue(MainLooper.idleUntil { activity.supportFragmentManager.findFragmentByTag(ProfileActivity.DIALOG) == null })
        assertEquals("family", repository.getProfile(id).blockingGet().username)

        activity.binding.deleteButton.performClick()
        activity.openDialog<DeleteProfileConfirmationDialog>().getViewDataBinding().confirmButton.performClick()
        awaitToast(R.string.profile_deleted)
        assertTrue(activity.isFinishing)
        assertThrows(NoSuchElementException::class.java) { repository.getProfile(id).blockingGet() }
    }

    @Test
    fun passwordVerificationSaysWhetherTheTypedPasswordIsTheProfiles() {
        val (activity, _) = launch()
        activity.binding.verifyButton.performClick()
        val dialog = activity.openDialog<PasswordVerificationDialog>()
        dialog.getViewDataBinding().etPassword.setText("guess")
        dialog.getViewDataBinding().verifyButton.performClick()
        awaitToast(R.string.wrong_password)
        dialog.getViewDataBinding().etPassword.setText("family-pass")
        dialog.getViewDataBinding().verifyButton.performClick()
        awaitToast(R.string.password_correct)
        assertNull(activity.supportFragmentManager.findFragmentByTag(ProfileActivity.DIALOG))
    }
}
