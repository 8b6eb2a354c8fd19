/*
 * Builds the account screen: it gets its presenter through the factory with the app's repository,
 * registers itself as the presenter's view, fills the username and status texts from each userInfo
 * value, then asks the presenter to fetch.
 */
package account

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityAccountInfoBinding
import base.BaseActivity
import com.on.player.OneApp
import com.on.player.R
import factory.ViewModelFactory

/** Shows the server's information on the session's account. */
class AccountInfoActivity : BaseActivity<ActivityAccountInfoBinding, AccountInfoPresenter>(), AccountInfoView {

    override fun getLayoutId() = R.layout.activity_account_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val presenter = ViewModelProvider(this, ViewModelFactory.getInstance(application, OneApp.getRepository()))[AccountInfoPresenter::class.java]
        viewModel = presenter
        // Attached before onInitialize so the fetch's callbacks can reach this view.
        presenter.attachView(this)
        presenter.userInfo.observe(this) {
            binding.usernameText.text = it.userInfo.username
            binding.statusText.text = getString(R.string.account_status, it.userInfo.status)
        }
        presenter.onInitialize()
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }
}
