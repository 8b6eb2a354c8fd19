package app.data

import com.on.player.ki.api.xApi.model.user.UserFullInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The media server's player_api.php. */
interface XtreamApi {
    @GET("player_api.php")
    fun getUserInfo(@QueryMap credentials: Map<String, String>): Single<UserFullInfo>
}
