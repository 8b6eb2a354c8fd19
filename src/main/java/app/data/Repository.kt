package app.data

import android.content.Context

/** The session (server, account, active profile), kept in SharedPreferences. */
class Repository(context: Context) {
    private val session = context.getSharedPreferences("com.on.player.session", Context.MODE_PRIVATE)

    var serverUrl: String = session.getString(KEY_URL, "")!!
    var username: String = session.getString(KEY_USERNAME, "")!!
    var password: String = session.getString(KEY_PASSWORD, "")!!
    var profileName: String = session.getString(KEY_PROFILE_NAME, "")!!
    var profileId: Long = session.getLong(KEY_PROFILE_ID, -1L)

    fun saveSession() {
        session.edit()
            .putString(KEY_URL, serverUrl)
            .putString(KEY_USERNAME, username)
            .putString(KEY_PASSWORD, password)
            .putString(KEY_PROFILE_NAME, profileName)
            .putLong(KEY_PROFILE_ID, profileId)
            .apply()
    }

    companion object {
        const val KEY_URL = "com.on.player.Server_Url"
        const val KEY_USERNAME = "com.on.player.Username"
        const val KEY_PASSWORD = "com.on.player.Password"
        const val KEY_PROFILE_NAME = "com.on.player.Profile_Name"
        const val KEY_PROFILE_ID = "com.on.player.Profile_Id"
    }
}
