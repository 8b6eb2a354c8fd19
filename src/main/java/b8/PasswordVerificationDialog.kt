package b8

import android.os.Bundle
import android.view.View
import com.on.player.R
import app.databinding.DialogPasswordVerificationBinding
import k9.DeviceUtils
import v7.BaseBindingDialog

class PasswordVerificationDialog : BaseBindingDialog<DialogPasswordVerificationBinding, ProfileDialogViewModel>() {
    override fun getLayoutId() = R.layout.dialog_password_verification

    override fun getDialogStyle() = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel(requireBaseActivity().viewModel as ProfileDialogViewModel)
        // Without braces, only the focus listener depends on the TV check.
        if (DeviceUtils.isTv(requireBaseActivity().applicationContext))
            binding.verifyButton.onFocusChangeListener = PasswordFocusListeners.listener
        // The click listener is set on every device, TV or not.
        binding.verifyButton.setOnClickListener(PasswordClickListener(this))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
