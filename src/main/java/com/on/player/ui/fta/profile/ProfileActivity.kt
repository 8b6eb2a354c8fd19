package com.on.player.ui.fta.profile

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityProfileBinding
import b8.DeleteProfileConfirmationDialog
import b8.PasswordVerificationDialog
import b8.ProfileDialogViewModel
import base.BaseActivity
import com.on.player.OneApp
import com.on.player.R
import factory.ViewModelFactory

/**
 * A stored profile (Long extra EXTRA_PROFILE_ID; the session's profile by default), with the
 * delete-confirmation and password-verification dialogs.
 */
class ProfileActivity : BaseActivity<ActivityProfileBinding, ProfileDialogViewModel>() {

    override fun getLayoutId() = R.layout.activity_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = ViewModelProvider(this, ViewModelFactory.getInstance(application, OneApp.getRepository()))[ProfileDialogViewModel::class.java]
        viewModel = model
        model.attachView(this)
        model.profile.observe(this) {
            binding.nameText.text = it.name
            binding.usernameText.text = it.username
        }
        model.load(intent.getLongExtra(EXTRA_PROFILE_ID, model.repository.profileId))
        binding.deleteButton.setOnClickListener { DeleteProfileConfirmationDialog().show(supportFragmentManager, DIALOG) }
        binding.verifyButton.setOnClickListener { PasswordVerificationDialog().show(supportFragmentManager, DIALOG) }
    }

    fun dismissDialog() {
        (supportFragmentManager.findFragmentByTag(DIALOG) as DialogFragment?)?.dismiss()
    }

    companion object {
        const val EXTRA_PROFILE_ID = "com.on.player.ui.fta.profile.Profile_Id"
        const val DIALOG = "profile_dialog"
    }
}
