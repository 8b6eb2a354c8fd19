package app.data

import android.content.Context
import com.on.player.ki.api.xApi.model.user.UserFullInfo
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The session (server, account, active profile), kept in SharedPreferences, and the server's API. */
class Repository(context: Context) {
    private val session = context.getSharedPreferences("com.on.player.session", Context.MODE_PRIVATE)

    var serverUrl: String = session.getString(KEY_URL, "")!!
    var username: String = session.getString(KEY_USERNAME, "")!!
    var password: String = session.getString(KEY_PASSWORD, "")!!
    var profileName: String = session.getString(KEY_PROFILE_NAME, "")!!
    var profileId: Long = session.getLong(KEY_PROFILE_ID, -1L)

    private var apiUrl: String? = null
    private var xtreamApi: XtreamApi? = null

    /** The API of the session's server (rebuilt when the server changes). */
    val api: XtreamApi
        get() {
            if (xtreamApi == null || apiUrl != serverUrl) {
                xtreamApi = Retrofit.Builder().baseUrl(serverUrl.trimEnd('/') + "/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(XtreamApi::class.java)
                apiUrl = serverUrl
            }
            return xtreamApi!!
        }

    fun getUserInfo(credentials: HashMap<String, String>): Single<UserFullInfo> = api.getUserInfo(credentials)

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
