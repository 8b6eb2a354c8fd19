/*
 * Holds the session and settings and fronts the local tables and the server. Session values are
 * read from SharedPreferences once, at construction, into plain properties; changing them affects
 * the next request and stream URL at once but persists only through saveSession. Server requests
 * go through the api property, which builds a Retrofit client lazily, and all but getUserInfo read
 * username and password at call time. getWatchHistory and the profile methods wrap their database
 * work in Single.fromCallable, so it runs only when subscribed, on the subscriber's scheduler, and
 * an exception arrives as the Single's error.
 */
package app.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.model.Profile
import com.on.player.utils.Sort
import prefs.PreferenceHelper
import com.on.player.ki.api.xApi.model.user.UserFullInfo
import com.on.player.ki.api.xApi.model.vod.VodInfo
import com.on.player.ki.api.xApi.model.serie.SeriesInfo
import model.WatchHistory
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The session (server, account, active profile) and the settings, kept in SharedPreferences, the
 * local tables (SQLite) and the server's API.
 */
class Repository(context: Context) {
    /**
     * Session file, private to the app; the settings live in a separate preferences store.
     */
    private val session = context.getSharedPreferences("com.on.player.session", Context.MODE_PRIVATE)
    private val settings = PreferenceHelper(context).preferences
    val database = AppDatabase(context)

    /**
     * Empty string when nothing is stored yet; assigned values persist only through saveSession.
     */
    var serverUrl: String = session.getString(KEY_URL, "")!!
    var username: String = session.getString(KEY_USERNAME, "")!!
    var password: String = session.getString(KEY_PASSWORD, "")!!
    var profileName: String = session.getString(KEY_PROFILE_NAME, "")!!
    /**
     * -1 when no profile has been stored.
     */
    var profileId: Long = session.getLong(KEY_PROFILE_ID, -1L)

    /**
     * The serverUrl the cached xtreamApi was built with; the getter compares against it to detect
     * a server change.
     */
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
                // Recorded only after a successful build, so a failed build is tried again on the
                // next access.
                apiUrl = serverUrl
            }
            return xtreamApi!!
        }

    /**
     * Passes the caller's map as the query unchanged, so the caller chooses the account.
     */
    fun getUserInfo(credentials: HashMap<String, String>): Single<UserFullInfo> = api.getUserInfo(credentials)

    /** The favourite streams, in the app's database. */
    val favorites = FavoritesDao(database)

    /** The session account's query for an action; a null category_id asks for every category. */
    private fun query(action: String, categoryId: Long? = null): Map<String, String> =
        mapOf("username" to username, "password" to password, "action" to action) +
            (if (categoryId == null) emptyMap() else mapOf("category_id" to categoryId.toString()))

    fun getLiveCategories() = api.getLiveCategories(query("get_live_categories"))

    /**
     * Always filtered by category, since categoryId cannot be null here.
     */
    fun getLiveStreams(categoryId: Long) = api.getLiveStreams(query("get_live_streams", categoryId))

    fun getVodCategories() = api.getCategories(query("get_vod_categories"))

    /**
     * A null categoryId omits category_id: getVodStreams(null) lists every category,
     * getVodStreams(5) sends category_id=5.
     */
    fun getVodStreams(categoryId: Long?) = api.getVodStreams(query("get_vod_streams", categoryId))

    fun getSeriesCategories() = api.getCategories(query("get_series_categories"))

    fun getSeries(categoryId: Long?) = api.getSeries(query("get_series", categoryId))

    /**
     * series_id is added to the account's query as one more pair.
     */
    fun getSeriesInfo(seriesId: Long): Single<SeriesInfo> =
        api.getSeriesInfo(query("get_series_info") + ("series_id" to seriesId.toString()))

    /** Where the series was left (an empty history if it never was) and whether it is a favourite. */
    fun getWatchHistory(seriesId: Long): Single<WatchHistory> = Single.fromCallable {
        // Columns are read by index into WatchHistory's arguments in this order: position, season,
        // episode, stream_url, a null, then duration. The favourite flag comes from a second query
        // on the favorites table, kind "series".
        database.readableDatabase.rawQuery("SELECT position, season, episode, stream_url, duration FROM ${AppDatabase.HISTORY} " +
            "WHERE series_id = ?", arrayOf(seriesId.toString())).use {
            (if (it.moveToFirst()) WatchHistory(it.getLong(0), it.getInt(1), it.getInt(2), it.getString(3), null, it.getLong(4))
            else WatchHistory()).apply { favorite = seriesId in favorites.ids(SERIES) }
        }
    }

    /** Stores where the series was left. */
    fun saveWatchHistory(seriesId: Long, history: WatchHistory) {
        // series_id is the table's primary key, so CONFLICT_REPLACE keeps one row per series and
        // each save overwrites the last. Runs at once on the calling thread, unlike the
        // Single-returning reads.
        database.writableDatabase.insertWithOnConflict(AppDatabase.HISTORY, null, ContentValues().apply {
            put("series_id", seriesId)
            put("season", history.season)
            put("episode", history.episode)
            put("position", history.lastPosition)
            put("duration", history.duration)
            put("stream_url", history.streamUrl)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Unlike the other actions, this one takes username and password as separate parameters.
     */
    fun getVodInfo(vodId: Long): Single<VodInfo> = api.getVodInfo(username, password, vodId)

    /** A stream's URL on the session's server: {server}/{kind}/{user}/{pass}/{id}.{extension}. */
    fun streamUrl(kind: String, id: Long, extension: String) =
        serverUrl.trimEnd('/') + "/$kind/$username/$password/$id.$extension"

    fun saveSession() {
        // apply() commits all five keys together in memory and writes them to disk in the
        // background.
        session.edit()
            .putString(KEY_URL, serverUrl)
            .putString(KEY_USERNAME, username)
            .putString(KEY_PASSWORD, password)
            .putString(KEY_PROFILE_NAME, profileName)
            .putLong(KEY_PROFILE_ID, profileId)
            .apply()
    }

    /** Stores a new profile; gives its id. */
    fun saveProfile(profile: Profile): Single<Long> =
        Single.fromCallable { database.writableDatabase.insertOrThrow(AppDatabase.PROFILES, null, profileValues(profile)) }

    /** Stores a profile's fields under its id; gives the number of rows changed. */
    fun updateProfile(profile: Profile): Single<Int> = Single.fromCallable {
        // Matches on profile.id and gives 0 rows when no profile has that id; the id is not among
        // the values, so it never changes.
        database.writableDatabase.update(AppDatabase.PROFILES, profileValues(profile), "id = ?", arrayOf(profile.id.toString()))
    }

    /**
     * Gives 0 when the id does not exist.
     */
    fun deleteProfile(id: Long): Single<Int> =
        Single.fromCallable { database.writableDatabase.delete(AppDatabase.PROFILES, "id = ?", arrayOf(id.toString())) }

    /** The stored profile with this id; an error if there is none. */
    fun getProfile(id: Long): Single<Profile> = Single.fromCallable {
        // A null column list selects every column in table order, which profile() reads by index.
        database.readableDatabase.query(AppDatabase.PROFILES, null, "id = ?", arrayOf(id.toString()), null, null, null).use {
            // Thrown inside fromCallable, so it becomes the Single's error.
            if (!it.moveToFirst()) throw NoSuchElementException("no profile $id")
            profile(it)
        }
    }

    /** The stored profiles, oldest first. */
    fun getProfiles(): Single<List<Profile>> = Single.fromCallable {
        // Ordered by id: AUTOINCREMENT ids only grow, so this is insertion order.
        database.readableDatabase.query(AppDatabase.PROFILES, null, null, null, null, null, "id").use {
            // The sequence ends at the first null, when the cursor runs out; toList reads it all
            // before use closes the cursor.
            generateSequence { if (it.moveToNext()) profile(it) else null }.toList()
        }
    }

    /**
     * Indices 0 to 9 follow the profiles column order in AppDatabase; locked is stored as an
     * integer and any nonzero value reads as true.
     */
    private fun profile(cursor: Cursor) = Profile(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
        cursor.getString(4), cursor.getLong(5), cursor.getLong(6), cursor.getString(7), cursor.getInt(8) != 0, cursor.getInt(9))

    /**
     * No id is put, so an insert gets a new AUTOINCREMENT id and an update keeps the existing one.
     */
    private fun profileValues(profile: Profile) = ContentValues().apply {
        put("name", profile.name)
        put("username", profile.username)
        put("password", profile.password)
        put("url", profile.url)
        put("created_at", profile.createdAt)
        put("updated_at", profile.updatedAt)
        put("avatar", profile.avatar)
        put("locked", profile.locked)
        put("type", profile.type)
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

    /** The EPG source (0 M3U, 1 Xtream) and time shift (a position in -10..10, 10 being 0 h). */
    var epgSource: Int
        get() = settings.getInt(KEY_EPG_SOURCE, 1)
        set(value) = settings.edit().putInt(KEY_EPG_SOURCE, value).apply()

    var epgTimeShift: Int
        get() = settings.getInt(KEY_EPG_TIME_SHIFT, 10)
        set(value) = settings.edit().putInt(KEY_EPG_TIME_SHIFT, value).apply()

    /** The app's language, "ar" or "en"; null until one is chosen. */
    var language: String?
        get() = settings.getString(KEY_LANGUAGE, null)
        set(value) = settings.edit().putString(KEY_LANGUAGE, value).apply()

    /**
     * Stored by enum name, so values round-trip; an unset key gives Sort.DEFAULT, and a stored
     * name not in Sort makes valueOf throw.
     */
    private fun sort(key: String) = Sort.valueOf(settings.getString(key, Sort.DEFAULT.name)!!)

    companion object {
        /** The favourites kind of series. */
        const val SERIES = "series"
        const val KEY_EPG_SOURCE = "com.on.player.Epg_Source"
        const val KEY_EPG_TIME_SHIFT = "com.on.player.Epg_Time_Shift"
        const val KEY_LANGUAGE = "com.on.player.Language"
        const val KEY_MOVIES_SORT = "com.on.player.Movies_Sort"
        const val KEY_SERIES_SORT = "com.on.player.Series_Sort"
        const val KEY_LIVES_SORT = "com.on.player.Lives_Sort"
        const val KEY_VOLUME = "com.on.player.Volume"
        const val KEY_BRIGHTNESS = "com.on.player.Brightness"
        // The keys from here on are kept in the session file, the ones above in the settings
        // store.
        const val KEY_URL = "com.on.player.Server_Url"
        const val KEY_USERNAME = "com.on.player.Username"
        const val KEY_PASSWORD = "com.on.player.Password"
        const val KEY_PROFILE_NAME = "com.on.player.Profile_Name"
        const val KEY_PROFILE_ID = "com.on.player.Profile_Id"
    }
}
