/*
 * Handles a successful credential request started by CreateAccountClickListener, holding the typed
 * password, URL, username and profile name. It compares the password in the returned user info
 * with the typed one. On a match in edit mode, it edits the view model's loaded profile and sends
 * it to updateProfile, with ProfileResultCallback kinds 5 and 6 taking the result. On a match
 * outside edit mode, it creates a new profile through saveProfile. On a mismatch, it hides
 * loading, reports invalid credentials and writes the previous* session snapshot back into the
 * repository.
 */
package app.profile;

import app.model.Profile;

import com.on.player.R;
import com.on.player.ki.api.xApi.model.user.UserFullInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialsCheckCallback implements io.reactivex.functions.Consumer {
    public final String password;
    public final CreateProfileViewModel owner;
    public final String profileName;
    public final String serverUrl;
    public final String username;

    public CredentialsCheckCallback(String password, CreateProfileViewModel viewModel, String serverUrl, String username, String profileName) {
        this.password = password;
        this.owner = viewModel;
        this.serverUrl = serverUrl;
        this.username = username;
        this.profileName = profileName;
    }

    @Override
    public final void accept(Object obj) {
        String password = this.password;
        CreateProfileViewModel viewModel = this.owner;
        String serverUrl = this.serverUrl;
        String username = this.username;
        String profileName = this.profileName;
        // The cast assumes the request emits a UserFullInfo; any other type throws
        // ClassCastException.
        UserFullInfo userFullInfo = (UserFullInfo) obj;
        Intrinsics.checkNotNullParameter(password, "$password");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(serverUrl, "$url");
        Intrinsics.checkNotNullParameter(username, "$username");
        Intrinsics.checkNotNullParameter(profileName, "$profileName");
        // Exact string comparison: a server password that differs only in case or whitespace
        // counts as a mismatch.
        if (Intrinsics.areEqual(userFullInfo.getUserInfo().getPassword(), password)) {
            CreateProfileView view = viewModel.getView();
            // A missing view counts as not editing, so a new profile is saved instead.
            if (view != null && view.isEditMode()) {
                // Each field is written only while a profile is loaded; with none loaded, every
                // write is skipped.
                Profile profile1 = viewModel.profile;
                if (profile1 != null) {
                    Intrinsics.checkNotNullParameter(serverUrl, "<set-?>");
                    profile1.url = serverUrl;
                }
                Profile profile2 = viewModel.profile;
                if (profile2 != null) {
                    Intrinsics.checkNotNullParameter(username, "<set-?>");
                    profile2.username = username;
                }
                Profile profile3 = viewModel.profile;
                if (profile3 != null) {
                    Intrinsics.checkNotNullParameter(password, "<set-?>");
                    profile3.password = password;
                }
                Profile profile4 = viewModel.profile;
                if (profile4 != null) {
                    Intrinsics.checkNotNullParameter(profileName, "<set-?>");
                    profile4.name = profileName;
                }
                Profile profile5 = viewModel.profile;
                if (profile5 != null) {
                    profile5.updatedAt = System.currentTimeMillis();
                }
                Profile profile6 = viewModel.profile;
                // With no loaded profile, the edit path ends here without sending a request.
                if (profile6 != null) {
                    CreateProfileView view2 = viewModel.getView();
                    if (view2 != null) {
                        view2.showLoading();
                    }
                    viewModel.disposables.add(viewModel.repository.updateProfile(profile6).subscribeOn(viewModel.schedulers.io()).observeOn(viewModel.schedulers.ui()).subscribe(new ProfileResultCallback(viewModel, 5), new ProfileResultCallback(viewModel, 6)));
                    return;
                }
                return;
            }
            viewModel.saveProfile(new Profile(0L, profileName, username, password, serverUrl, System.currentTimeMillis(), System.currentTimeMillis(), "", false, 1));
            return;
        }
        CreateProfileView view3 = viewModel.getView();
        if (view3 != null) {
            view3.hideLoading();
        }
        CreateProfileView view4 = viewModel.getView();
        if (view4 != null) {
            view4.showMessage(R.string.invalid_credentials);
        }
        // Restores all five snapshot values, profile id included, and persists them, undoing the
        // switch made before the request.
        viewModel.repository.setUsername(viewModel.previousUsername);
        viewModel.repository.setServerUrl(viewModel.previousUrl);
        viewModel.repository.setPassword(viewModel.previousPassword);
        viewModel.repository.setProfileName(viewModel.previousProfileName);
        viewModel.repository.setProfileId(viewModel.previousProfileId);
        viewModel.repository.saveSession();
    }
}
