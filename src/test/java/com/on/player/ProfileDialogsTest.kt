/*
 * Walks the profile screens end to end against a MediaServer started inside the test and stopped
 * in finally: signing in through CreateCAActivity, then VbnT and, from its header,
 * ProfileActivity. The test then adds, switches, edits and deletes profiles there. Robolectric
 * records but does not start launched activities, so started waits for the next intent, checks its
 * target class, and the test builds that activity from it. Dialogs are found under the one tag
 * ProfileActivity.DIALOG, rows through the recycler after a forced layout. The active session is
 * read back through a new Repository on the application.
 */
package com.on.player

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import app.data.Repository
import b8.DeleteProfileConfirmationDialog
import b8.PasswordVerificationDialog
import com.on.player.ui.fta.create.CreateCAActivity
import com.on.player.ui.fta.profile.ProfileActivity
import com.on.player.ui.ra.gh.hjp.VbnT
import mediaserver.MediaServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileDialogsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * peek waits without consuming, then nextStartedActivity pops the intent, so a later call sees
     * only a newer launch.
     */
    private fun started(from: Activity, screen: Class<*>): Intent {
        assertTrue(MainLooper.idleUntil { shadowOf(from).peekNextStartedActivity() != null })
        return shadowOf(from).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }
    }

    /**
     * Finishing follows the submit only after queued work runs, so the looper is pumped until it
     * does.
     */
    private fun CreateCAActivity.submit(username: String, password: String) {
        binding.etUsername.setText(username)
        binding.etPassword.setText(password)
        binding.btnSubmit.performClick()
        assertTrue(MainLooper.idleUntil { isFinishing })
    }

    /**
     * The profiles screen is reached through the header_profiles click on VbnT, and built from the
     * intent that click started.
     */
    private fun openProfiles(main: Intent) = Robolectric.buildActivity(VbnT::class.java, main).setup().get().let {
        it.findViewById<View>(R.id.header_profiles).performClick()
        Robolectric.buildActivity(ProfileActivity::class.java, started(it, ProfileActivity::class.java)).setup()
    }

    /** The rows (name and user name, and whether the row is marked active) once there are count of them. */
    private fun ProfileActivity.rows(count: Int): List<View> {
        assertTrue(MainLooper.idleUntil { adapter.itemCount == count })
        binding.rvProfiles.measure(0, 0)
        // A 600 by 1600 layout binds holders for every row the tests use; the !! fails if one is
        // missing.
        binding.rvProfiles.layout(0, 0, 600, 1600)
        return (0 until count).map { binding.rvProfiles.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Marked active means the row background is exactly the accent colour.
     */
    private fun View.shown() = findViewById<TextView>(R.id.profile_text).text.toString() to
        ((background as ColorDrawable).color == app.getColor(R.color.accent))

    /**
     * Both dialogs share one tag, so the reified type lets the wait end only once the expected
     * dialog class is there.
     */
    private inline fun <reified D> ProfileActivity.dialog(): D {
        assertTrue(MainLooper.idleUntil { supportFragmentManager.findFragmentByTag(ProfileActivity.DIALOG) is D })
        return supportFragmentManager.findFragmentByTag(ProfileActivity.DIALOG) as D
    }

    private fun awaitToast(message: Int) =
        assertTrue(MainLooper.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(message) })

    @Test
    fun theProfilesScreenAddsUsesAfterThePasswordEditsAndDeletesProfiles() {
        val server = MediaServer.start()
        try {
            val launcher = Robolectric.buildActivity(CreateCAActivity::class.java).setup().get()
            launcher.submit("viewer", "viewer-pass")
            // After the first sign-in the list has one row for that account, marked active.
            var list = openProfiles(started(launcher, VbnT::class.java))
            assertEquals(listOf("Guest User\nviewer" to true), list.get().rows(1).map { it.shown() })
            // Adding a profile finishes its screen. The pause and resume make the list load again,
            // showing the new row unmarked.
            list.get().binding.addButton.performClick()
            val add = started(list.get(), CreateCAActivity::class.java)
            Robolectric.buildActivity(CreateCAActivity::class.java, add).setup().get().submit("family", "family-pass")
            list.pause().resume()
            val rows = list.get().rows(2)
            assertEquals("Guest User\nfamily" to false, rows[1].shown())

            rows[1].findViewById<View>(R.id.use_button).performClick()
            val password = list.get().dialog<PasswordVerificationDialog>().getViewDataBinding()
            // A wrong password only toasts and leaves the session's user name unchanged.
            password.etPassword.setText("guess")
            password.verifyButton.performClick()
            awaitToast(R.string.wrong_password)
            assertEquals("viewer", Repository(app).username)
            // The right password switches the session to that profile, opens the main screen and
            // finishes the list. Its profileId is kept for later checks.
            password.etPassword.setText("family-pass")
            password.verifyButton.performClick()
            val main = started(list.get(), VbnT::class.java)
            assertTrue(list.get().isFinishing)
            val family = Repository(app).run { assertEquals("family", username); profileId }

            list = openProfiles(main)
            list.get().rows(2)[1].findViewById<View>(R.id.edit_button).performClick()
            val edit = started(list.get(), CreateCAActivity::class.java)
            // The edit intent carries the row's profile id; -1 is only the default for a missing
            // extra.
            assertEquals(family, edit.getLongExtra(CreateCAActivity.EXTRA_PROFILE_ID, -1))
            // Editing the active profile to the first account's credentials keeps it active and
            // updates its row text.
            Robolectric.buildActivity(CreateCAActivity::class.java, edit).setup().get().apply {
                assertTrue(MainLooper.idleUntil { binding.etUsername.text.toString() == "family" })
                submit("viewer", "viewer-pass")
            }
            list.pause().resume()
            assertTrue(MainLooper.idleUntil { list.get().rows(2)[1].shown() == ("Guest User\nviewer" to true) })
            // Editing the inactive row leaves the session's user name and profileId as they were.
            list.get().rows(2)[0].findViewById<View>(R.id.edit_button).performClick()
            Robolectric.buildActivity(CreateCAActivity::class.java, started(list.get(), CreateCAActivity::class.java)).setup().get().apply {
                assertTrue(MainLooper.idleUntil { binding.etUsername.text.toString() == "viewer" })
                submit("family", "family-pass")
            }
            assertEquals("viewer" to family, Repository(app).run { username to profileId })

            list.get().rows(2)[0].findViewById<View>(R.id.delete_button).performClick()
            // Cancel only dismisses the dialog; the wait checks the tag is gone before the row is
            // used again.
            list.get().dialog<DeleteProfileConfirmationDialog>().getViewDataBinding().cancelButton.performClick()
            assertTrue(MainLooper.idleUntil { list.get().supportFragmentManager.findFragmentByTag(ProfileActivity.DIALOG) == null })
            // Confirming deletes the row, toasts, and leaves one row whose use button opens the
            // main screen.
            list.get().rows(2)[0].findViewById<View>(R.id.delete_button).performClick()
            list.get().dialog<DeleteProfileConfirmationDialog>().getViewDataBinding().confirmButton.performClick()
            awaitToast(R.string.profile_deleted)
            list.get().rows(1)[0].findViewById<View>(R.id.use_button).performClick()
            started(list.get(), VbnT::class.java)
        } finally {
            server.stop()
        }
    }
}
