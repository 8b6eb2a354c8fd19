/*
 * Shows a profile-deletion confirmation dialog styled STYLE_NO_TITLE that reuses the host
 * activity's ProfileDialogViewModel. Only on TV devices are focus listeners attached to the
 * confirm and cancel buttons; other devices keep default focus handling.
 */
package b8

import android.os.Bundle
import android.view.View
import com.on.player.R
import app.databinding.DialogDeleteProfileConfirmationBinding
import device.DeviceUtils
import v7.BaseBindingDialog

class DeleteProfileConfirmationDialog : BaseBindingDialog<DialogDeleteProfileConfirmationBinding, ProfileDialogViewModel>() {
    override fun getLayoutId() = R.layout.dialog_delete_profile_confirmation

    override fun getDialogStyle() = STYLE_NO_TITLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setViewModel(getBaseActivity().viewModel as ProfileDialogViewModel)
        // The activity itself is passed as the context here.
        if (DeviceUtils.isTv(getBaseActivity())) {
            getViewDataBinding().apply {
                confirmButton.onFocusChangeListener = ConfirmFocusListeners.listener
                cancelButton.onFocusChangeListener = CancelFocusListeners.listener
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
