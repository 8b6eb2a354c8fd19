/*
 * Sends the session's username and password to the server; the account information or the error is
 * handed to the two UserInfoCallback consumers on the UI scheduler.
 */
package account

import androidx.lifecycle.MutableLiveData
import app.data.Repository
import base.BaseViewModel
import com.on.player.ki.api.xApi.model.user.UserFullInfo

/** Fetches the server's information on the session's account. */
class AccountInfoPresenter(@JvmField val repository: Repository) : BaseViewModel<AccountInfoView>() {
    @JvmField
    val userInfo = MutableLiveData<UserFullInfo>()

    fun onInitialize() {
        // The credentials are read from the repository at call time.
        val credentials = hashMapOf("username" to repository.username, "password" to repository.password)
        disposables.add(repository.getUserInfo(credentials).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe(UserInfoCallback(this, 0), UserInfoCallback(this, 1)))
    }
}
