package b8

import android.view.View

/** The verify button: hands the typed password to the view model. */
class PasswordClickListener(private val dialog: PasswordVerificationDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.viewModel?.verifyPassword(dialog.getViewDataBinding().etPassword.text.toString())
    }
}
