package app.data

import android.content.Context
import com.on.player.utils.Sort
import com.on.player.ki.api.xApi.model.user.UserFullInfo
import com.on.player.ki.api.xApi.model.vod.VodInfo
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The session (server, account, active profile) and the settings, kept in SharedPreferences, and
 * the server's API.
 */
class Repository(context: Context) {
    private val session = context.getSharedPreferences("com.on.player.session", Context.MODE_PRIVATE)
    private val settings = context.getSharedPreferences("com.on.player.settings", Context.MODE_PRIVATE)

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

    /** The local tables (watch history). */
    val database = AppDatabase(context)

    fun getVodInfo(vodId: Long): Single<VodInfo> = api.getVodInfo(username, password, vodId)

    /** A stream's URL on the session's server: {server}/{kind}/{user}/{pass}/{id}.{extension}. */
    fun streamUrl(kind: String, id: Long, extension: String) =
        serverUrl.trimEnd('/') + "/$kind/$username/$password/$id.$extension"

    fun saveSession() {
        session.edit()
            .putString(KEY_URL, serverUrl)
            .putString(KEY_USERNAME, username)
            .putString(KEY_PASSWORD, password)
            .putString(KEY_PROFILE_NAME, profileName)
            .putLong(KEY_PROFILE_ID, profileId)
            .apply()
    }

    /** The players' volume, a percentage. */
    fun getVolume(): Int = settings.getInt(KEY_VOLUME, 50)

    fun saveVolume(volume: Int) = settings.edit().putInt(KEY_VOLUME, volume).apply()

    /** The players' screen brightness, a percentage. */
    fun getBrightness(): Int = settings.getInt(KEY_BRIGHTNESS, 50)

    /** The stored orders of the movie, series and live lists. */
    var moviesSort: Sort
        get() = sort(KEY_MOVIES_SORT)
        set(value) = settings.edit().putString(KEY_MOVIES_SORT, value.name).apply()

    var seriesSort: Sort
        get() = sort(KEY_SERIES_SORT)
        set(value) = settings.edit().putString(KEY_SERIES_SORT, value.name).apply()

    var livesSort: Sort
        get() = sort(KEY_LIVES_SORT)
        set(value) = settings.edit().putString(KEY_LIVES_SORT, value.name).apply()

    private fun sort(key: String) = Sort.valueOf(settings.getString(key, Sort.DEFAULT.name)!!)

    companion object {
        const val KEY_MOVIES_SORT = "com.on.player.Movies_Sort"
        const val KEY_SERIES_SORT = "com.on.player.Series_Sort"
        const val KEY_LIVES_SORT = "com.on.player.Lives_Sort"
        const val KEY_VOLUME = "com.on.player.Volume"
        const val KEY_BRIGHTNESS = "com.on.player.Brightness"
        const val KEY_URL = "com.on.player.Server_Url"
        const val KEY_USERNAME = "com.on.player.Username"
        const val KEY_PASSWORD = "com.on.player.Password"
        const val KEY_PROFILE_NAME = "com.on.player.Profile_Name"
        const val KEY_PROFILE_ID = "com.on.player.Profile_Id"
    }
}
