/*
 * Declares the Retrofit requests to the media server's player_api.php; each returns a Single that
 * performs its request when subscribed.
 */
package app.data

import com.on.player.ki.api.xApi.model.live.LiveCategory
import com.on.player.ki.api.xApi.model.live.LiveStream
import com.on.player.ki.api.xApi.model.serie.Series
import com.on.player.ki.api.xApi.model.serie.SeriesInfo
import com.on.player.ki.api.xApi.model.user.UserFullInfo
import com.on.player.ki.api.xApi.model.vod.VodInfo
import com.on.player.ki.api.xApi.model.vod.VodStream
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import model.Category

/** The media server's player_api.php. */
interface XtreamApi {
    /**
     * The map holds the username and password only, with no action.
     */
    @GET("player_api.php")
    fun getUserInfo(@QueryMap credentials: Map<String, String>): Single<UserFullInfo>

    @GET("player_api.php?action=get_vod_info")
    fun getVodInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("vod_id") vodId: Long
    ): Single<VodInfo>

    /** The actions below take the account's username and password and the action's name. */
    @GET("player_api.php")
    fun getLiveCategories(@QueryMap query: Map<String, String>): Single<List<LiveCategory>>

    /**
     * Takes the get_live_streams query, which always includes category_id.
     */
    @GET("player_api.php")
    fun getLiveStreams(@QueryMap query: Map<String, String>): Single<List<LiveStream>>

    /** get_vod_categories and get_series_categories. */
    @GET("player_api.php")
    fun getCategories(@QueryMap query: Map<String, String>): Single<List<Category>>

    @GET("player_api.php")
    fun getVodStreams(@QueryMap query: Map<String, String>): Single<List<VodStream>>

    @GET("player_api.php")
    fun getSeries(@QueryMap query: Map<String, String>): Single<List<Series>>

    /**
     * Takes the get_series_info query with series_id added.
     */
    @GET("player_api.php")
    fun getSeriesInfo(@QueryMap query: Map<String, String>): Single<SeriesInfo>
}
