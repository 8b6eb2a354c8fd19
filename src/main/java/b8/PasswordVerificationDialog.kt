/*
 * Shows a password verification dialog styled STYLE_NO_TITLE that reuses the host activity's
 * ProfileDialogViewModel. The verify button gets a focus listener on TV only, plus a click
 * listener on every device.
 */
package b8

import android.os.Bundle
import android.view.View
import com.on.player.R
import app.databinding.DialogPasswordVerificationBinding
import device.DeviceUtils
import v7.BaseBindingDialog

class PasswordVerificationDialog : BaseBindingDialog<DialogPasswordVerificationBinding, ProfileDialogViewModel>() {
    override fun getLayoutId() = R.layout.dialog_password_verification

    override fun getDialogStyle() = STYLE_NO_TITLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setViewModel(getBaseActivity().viewModel as ProfileDialogViewModel)
        // Without braces, this check guards only the focus-listener line.
        if (DeviceUtils.isTv(getBaseActivity().applicationContext))
            getViewDataBinding().verifyButton.onFocusChangeListener = PasswordFocusListeners.listener
        // Runs regardless of device type, and the listener is handed this dialog instance.
        getViewDataBinding().verifyButton.setOnClickListener(PasswordClickListener(this))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
