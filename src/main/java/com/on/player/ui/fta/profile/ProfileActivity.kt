/*
 * Lists the stored profiles through ProfileDialogViewModel and routes each row's use, edit and
 * delete buttons, plus the add button. use and delete first write the chosen profile's id into the
 * view model's profileId and then open a dialog under the DIALOG tag. dismissDialog uses that tag
 * to close whichever dialog is showing. Profiles reload in every onResume, so profiles added or
 * edited on CreateCAActivity appear on return.
 */
package com.on.player.ui.fta.profile

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityProfileBinding
import app.model.Profile
import b8.DeleteProfileConfirmationDialog
import b8.PasswordVerificationDialog
import b8.ProfileDialogViewModel
import base.BaseActivity
import com.on.player.OneApp
import com.on.player.R
import com.on.player.ui.fta.create.CreateCAActivity
import com.on.player.ui.ra.gh.hjp.VbnT
import factory.ViewModelFactory

/**
 * The stored profiles, the session's one marked: use one (a profile other than the active one
 * after its password), edit or delete one, or add one; the list is read again on return.
 */
class ProfileActivity : BaseActivity<ActivityProfileBinding, ProfileDialogViewModel>() {
    val adapter = ProfileAdapter(this)

    override fun getLayoutId() = R.layout.activity_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = ViewModelProvider(this, ViewModelFactory.getInstance(application, OneApp.getRepository()))[ProfileDialogViewModel::class.java]
        viewModel = model
        model.attachView(this)
        binding.rvProfiles.adapter = adapter
        // Each emission first copies the repository's current profile id, so the highlighted row
        // follows the session as it stands when the list arrives.
        model.profiles.observe(this) {
            adapter.activeId = model.repository.profileId
            adapter.profiles = it
            adapter.notifyDataSetChanged()
        }
        binding.addButton.setOnClickListener {
            // EXTRA_FROM_PROFILES makes CreateCAActivity close when done instead of opening the
            // main screen, so control comes back here and onResume reloads the list.
            startActivity(Intent(this, CreateCAActivity::class.java).putExtra(CreateCAActivity.EXTRA_FROM_PROFILES, true))
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first show, so it serves as the initial load too.
        viewModel?.loadProfiles()
    }

    fun use(profile: Profile) {
        viewModel?.profileId = profile.id
        // The active profile opens the main screen at once; any other profile goes through
        // PasswordVerificationDialog first.
        if (profile.id == adapter.activeId) openMainScreen() else PasswordVerificationDialog().show(supportFragmentManager, DIALOG)
    }

    /**
     * The id puts CreateCAActivity into edit mode, and the flag keeps it from opening the main
     * screen afterwards.
     */
    fun edit(profile: Profile) = startActivity(Intent(this, CreateCAActivity::class.java)
        .putExtra(CreateCAActivity.EXTRA_PROFILE_ID, profile.id).putExtra(CreateCAActivity.EXTRA_FROM_PROFILES, true))

    fun delete(profile: Profile) {
        viewModel?.profileId = profile.id
        DeleteProfileConfirmationDialog().show(supportFragmentManager, DIALOG)
    }

    fun openMainScreen() {
        // With CLEAR_TOP, a main screen already in the task has every screen above it closed.
        startActivity(Intent(this, VbnT::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    /**
     * The cast is nullable, so this does nothing when no fragment holds the DIALOG tag.
     */
    fun dismissDialog() {
        (supportFragmentManager.findFragmentByTag(DIALOG) as DialogFragment?)?.dismiss()
    }

    companion object {
        const val DIALOG = "profile_dialog"
    }
}
