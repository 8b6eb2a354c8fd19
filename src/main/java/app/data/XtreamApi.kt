package app.data

import com.on.player.ki.api.xApi.model.user.UserFullInfo
import com.on.player.ki.api.xApi.model.vod.VodInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The media server's player_api.php. */
interface XtreamApi {
    @GET("player_api.php")
    fun getUserInfo(@QueryMap credentials: Map<String, String>): Single<UserFullInfo>

    @GET("player_api.php?action=get_vod_info")
    fun getVodInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("vod_id") vodId: Long
    ): Single<VodInfo>
}
