/*
 * Robolectric tests of CreateCAActivity, the manifest's launcher screen. Each types a username and
 * password and clicks submit, idles the main looper until a toast, a started screen or finishing
 * shows the outcome, and then reads the shared repository for the stored session and profiles.
 * activeSession writes an earlier session so a test can check it survives; tests needing the
 * server wrap their body in withServer.
 */
package com.on.player

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.graphics.drawable.GradientDrawable
import app.data.AppDatabase
import app.data.Repository
import app.model.Profile
import com.on.player.ui.fta.create.CreateCAActivity
import mediaserver.MediaServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateProfileTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks OneApp for the repository afresh.
     */
    private val repository get() = OneApp.getRepository()

    private fun launch(intent: Intent? = null) = Robolectric.buildActivity(CreateCAActivity::class.java, intent).setup().get()

    /**
     * With this extra and an active session, a sign-in adds a profile but keeps the session and
     * closes the screen.
     */
    private val fromProfiles get() = Intent(app, CreateCAActivity::class.java).putExtra(CreateCAActivity.EXTRA_FROM_PROFILES, true)

    private fun CreateCAActivity.submit(username: String, password: String) {
        binding.etUsername.setText(username)
        binding.etPassword.setText(password)
        binding.btnSubmit.performClick()
    }

    private fun awaitToast(message: Int) =
        assertTrue(MainLooper.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(message) })

    private fun withServer(block: () -> Unit) {
        val server = MediaServer.start()
        try { block() } finally { server.stop() }
    }

    private fun activeSession(profileId: Long) = repository.run {
        serverUrl = "http://media-server.example:80"; username = "family"; password = "family-pass"
        profileName = "Family"; this.profileId = profileId; saveSession()
    }

    private fun assertSessionIsFamily(profileId: Long) = repository.run {
        assertEquals(listOf("family", "family-pass", "Family", profileId), listOf(username, password, profileName, this.profileId))
    }

    @Test
    fun launcherSignsInWithAServerAccountStoresTheProfileAndOpensLiveCategoriesAtOnceOnTheNextStart() = withServer {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // A valid sign-in opens VbnT and stores a profile named Guest User with the typed
        // credentials as the session.
        assertEquals(CreateCAActivity::class.java.name, launcher.component!!.className)
        val activity = launch(launcher)
        activity.submit("viewer", "viewer-pass")
        assertTrue(MainLooper.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals("com.on.player.ui.ra.gh.hjp.VbnT", shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(app.getString(R.string.profile_created_successfully), ShadowToast.getTextOfLatestToast())
        val profile = repository.getProfile(repository.profileId).blockingGet()
        assertEquals(listOf("viewer", "viewer-pass", "Guest User"), listOf(profile.username, profile.password, profile.name))
        assertEquals("viewer", repository.username)
        // A fresh Repository sees the same profile id, so the choice outlives the shared instance.
        assertEquals(repository.profileId, Repository(app).profileId)
        // With a session stored, a second launch opens VbnT and finishes without any submit.
        val next = launch(launcher)
        assertEquals("com.on.player.ui.ra.gh.hjp.VbnT", shadowOf(next).nextStartedActivity.component!!.className)
        assertTrue(next.isFinishing)
    }

    @Test
    fun emptyFieldsAndRejectedCredentialsShowTheirMessageAndKeepThePreviousSession() = withServer {
        activeSession(7)
        val activity = launch(fromProfiles)
        // Empty username, empty password and rejected credentials each show their own toast, and
        // none of them changes session 7 or opens a screen.
        activity.submit("", "viewer-pass")
        awaitToast(R.string.please_enter_username)
        activity.submit("viewer", "")
        awaitToast(R.string.please_enter_a_password)
        activity.submit("viewer", "wrong")
        awaitToast(R.string.invalid_credentials)
        assertSessionIsFamily(7)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aFailedCallRestoresThePreviousSession() {
        // Without a server the check fails; it shows the invalid-credentials toast and session 7
        // comes back.
        activeSession(7)
        launch(fromProfiles).submit("viewer", "viewer-pass")
        awaitToast(R.string.invalid_credentials)
        assertSessionIsFamily(7)
    }

    @Test
    fun aFailedSaveShowsSomethingWrong() = withServer {
        // Dropping the profiles table makes the save fail, which must end in the something-wrong
        // toast and no next screen.
        AppDatabase(app).writableDatabase.execSQL("DROP TABLE " + AppDatabase.PROFILES)
        val activity = launch()
        activity.submit("viewer", "viewer-pass")
        awaitToast(R.string.something_wrong)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theBuiltInAccountIsSavedWithoutTheServer() {
        val activity = launch()
        // The uu and uu_p strings are accepted with no server running.
        activity.submit(app.getString(R.string.uu), app.getString(R.string.uu_p))
        assertTrue(MainLooper.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(app.getString(R.string.uu), repository.getProfile(repository.profileId).blockingGet().username)
    }

    @Test
    fun fromProfilesAnActiveProfileKeepsItsSessionAndTheScreenCloses() = withServer {
        activeSession(7)
        val activity = launch(fromProfiles)
        activity.submit("viewer", "viewer-pass")
        assertTrue(MainLooper.idleUntil { activity.isFinishing })
        assertNull(shadowOf(activity).nextStartedActivity)
        assertSessionIsFamily(7)
        // The new profile is still stored, here as id 1.
        assertEquals("viewer", repository.getProfile(1).blockingGet().username)
    }

    @Test
    fun editModeShowsTheStoredProfileAndUpdatesItAfterTheCheck() = withServer {
        // The stored profile's id opens the screen in edit mode, which must prefill both fields.
        val id = repository.saveProfile(Profile(0L, "Old", "viewer", "old-pass", "http://media-server.example:80", 1L, 1L, "", false, 1)).blockingGet()
        val activity = launch(Intent(app, CreateCAActivity::class.java).putExtra(CreateCAActivity.EXTRA_PROFILE_ID, id))
        assertTrue(MainLooper.idleUntil { activity.binding.etPassword.text.toString() == "old-pass" })
        assertEquals("viewer", activity.binding.etUsername.text.toString())
        activity.submit("viewer", "viewer-pass")
        assertTrue(MainLooper.idleUntil { activity.isFinishing })
        val profile = repository.getProfile(id).blockingGet()
        // The checked edit saves the new password and the Guest User name that a new sign-in also
        // gets, and raises updatedAt above 1.
        assertEquals(listOf("viewer-pass", "Guest User"), listOf(profile.password, profile.name))
        assertTrue(profile.updatedAt > 1L)

        // An id with no stored profile, 99, ends in the something-wrong toast.
        launch(Intent(app, CreateCAActivity::class.java).putExtra(CreateCAActivity.EXTRA_PROFILE_ID, 99L))
        awaitToast(R.string.something_wrong)
    }

    @Test
    fun theEyeShowsAndHidesThePassword() {
        val activity = launch()
        val toggle = activity.binding.ivTogglePassword
        // The toggle's icon is a GradientDrawable whose fill color follows the state.
        fun iconColor() = (toggle.drawable as GradientDrawable).color!!.defaultColor
        toggle.performClick()
        // The first tap shows the password: input type 1, no transformation and the accent icon;
        // the second tap restores type 129, a PasswordTransformationMethod and the hint color.
        assertEquals(1, activity.binding.etPassword.inputType)
        assertNull(activity.binding.etPassword.transformationMethod)
        assertEquals(app.getColor(R.color.accent), iconColor())
        toggle.performClick()
        assertEquals(129, activity.binding.etPassword.inputType)
        assertTrue(activity.binding.etPassword.transformationMethod is PasswordTransformationMethod)
        assertEquals(app.getColor(R.color.hint), iconColor())
    }
}
