/*
 * Robolectric tests of the account screen: each writes a session, starts AccountInfoActivity and
 * idles the main looper until the screen reacts. With MediaServer running the account's details
 * show; without it the call fails and an error toast appears.
 */
package com.on.player

import account.AccountInfoActivity
import android.view.View
import mediaserver.MediaServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountInfoTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fills the shared repository before the activity reads it; both tests use the same server URL
     * and differ only in whether MediaServer runs.
     */
    private fun signIn(username: String, password: String) = OneApp.getRepository().run {
        serverUrl = "http://media-server.example:80"; this.username = username; this.password = password
    }

    @Test
    fun showsTheServersInformationOnTheSessionsAccount() {
        val server = MediaServer.start()
        try {
            signIn("family", "family-pass")
            val activity = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
            assertTrue(MainLooper.idleUntil { activity.binding.usernameText.text.toString() == "family" })
            assertEquals("Status: Active", activity.binding.statusText.text.toString())
            assertEquals(View.GONE, activity.binding.progress.visibility)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedCallShowsSomethingWrong() {
        signIn("family", "family-pass")
        val activity = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        assertTrue(MainLooper.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.something_wrong) })
        assertEquals(View.GONE, activity.binding.progress.visibility)
        assertEquals("", activity.binding.usernameText.text.toString())
    }
}
