package com.on.player.ui.fta.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityCreateCaBinding
import app.model.Profile
import app.profile.CreateAccountClickListener
import app.profile.CreateProfileView
import app.profile.CreateProfileViewModel
import base.BaseActivity
import com.on.player.OneApp
import com.on.player.R
import com.on.player.ui.ra.gh.hjp.VbnT
import factory.ViewModelFactory

/**
 * The launcher: with a stored session it opens the main screen at once; otherwise it signs in
 * with a server account and stores it as a profile, or edits a stored profile (Long extra
 * EXTRA_PROFILE_ID). Started from the profiles list, it closes when done (Boolean extra
 * EXTRA_FROM_PROFILES); otherwise it opens the main screen.
 */
class CreateCAActivity : BaseActivity<ActivityCreateCaBinding, CreateProfileViewModel>(), CreateProfileView {

    @JvmField
    var passwordVisible = false

    override fun getLayoutId() = R.layout.activity_create_ca

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isFromProfiles() && OneApp.getRepository().profileId != -1L) return openMainScreen()
        viewModel = ViewModelProvider(this, ViewModelFactory.getInstance(application, OneApp.getRepository()))[CreateProfileViewModel::class.java]
        viewModel?.attachView(this)
        binding.btnSubmit.setOnClickListener(CreateAccountClickListener(this, 0))
        binding.ivTogglePassword.setOnClickListener(CreateAccountClickListener(this, 1))
        if (isEditMode()) viewModel?.onInitialize(intent.getLongExtra(EXTRA_PROFILE_ID, -1L))
    }

    override fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progress.visibility = View.GONE
    }

    override fun isEditMode() = intent.hasExtra(EXTRA_PROFILE_ID)

    override fun isFromProfiles() = intent.getBooleanExtra(EXTRA_FROM_PROFILES, false)

    override fun showProfile(profile: Profile) {
        binding.etUsername.setText(profile.username)
        binding.etPassword.setText(profile.password)
    }

    override fun closeScreen() = finish()

    override fun openMainScreen() {
        startActivity(Intent(this, VbnT::class.java))
        finish()
    }

    companion object {
        const val EXTRA_PROFILE_ID = "com.on.player.ui.fta.create.Profile_Id"
        const val EXTRA_FROM_PROFILES = "com.on.player.ui.fta.create.From_Profiles"
    }
}
