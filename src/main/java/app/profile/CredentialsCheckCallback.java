package app.profile;

import app.model.Profile;

import com.on.player.R;
import com.on.player.ki.api.xApi.model.user.UserFullInfo;

import f2.q_2;

public final class CredentialsCheckCallback implements q9.c_2 {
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
    public final void e(Object obj) {
        Profile created;
        String password = this.password;
        CreateProfileViewModel viewModel = this.owner;
        String serverUrl = this.serverUrl;
        String username = this.username;
        String profileName = this.profileName;
        UserFullInfo userFullInfo = (UserFullInfo) obj;
        q_2.h(password, "$password");
        q_2.h(viewModel, "this$0");
        q_2.h(serverUrl, "$url");
        q_2.h(username, "$username");
        q_2.h(profileName, "$profileName");
        if (q_2.a(userFullInfo.getUserInfo().getPassword(), password)) {
            CreateProfileView view = viewModel.getView();
            if (view != null && view.isEditMode()) {
                Profile profile1 = viewModel.profile;
                if (profile1 != null) {
                    q_2.h(serverUrl, "<set-?>");
                    profile1.url = serverUrl;
                }
                Profile profile2 = viewModel.profile;
                if (profile2 != null) {
                    q_2.h(username, "<set-?>");
                    profile2.username = username;
                }
                Profile profile3 = viewModel.profile;
                if (profile3 != null) {
                    q_2.h(password, "<set-?>");
                    profile3.password = password;
                }
                Profile profile4 = viewModel.profile;
                if (profile4 != null) {
                    q_2.h(profileName, "<set-?>");
                    profile4.name = profileName;
                }
                Profile profile5 = viewModel.profile;
                if (profile5 != null) {
                    profile5.updatedAt = System.currentTimeMillis();
                }
                Profile profile6 = viewModel.profile;
                if (profile6 != null) {
                    CreateProfileView view2 = viewModel.getView();
                    if (view2 != null) {
                        view2.showLoading();
                    }
                    viewModel.disposables.b(viewModel.repository.updateProfile(profile6).e(viewModel.schedulers.io()).b(viewModel.schedulers.ui()).c(new ProfileResultCallback(viewModel, 5), new ProfileResultCallback(viewModel, 6)));
                    return;
                }
                return;
            }
            created = new Profile(0L, profileName, username, password, serverUrl, System.currentTimeMillis(), System.currentTimeMillis(), "", false, 1);
            viewModel.saveProfile(created);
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
        viewModel.repository.setUsername(viewModel.previousUsername);
        viewModel.repository.setServerUrl(viewModel.previousUrl);
        viewModel.repository.setPassword(viewModel.previousPassword);
        viewModel.repository.setProfileName(viewModel.previousProfileName);
        viewModel.repository.setProfileId(viewModel.previousProfileId);
        viewModel.repository.saveSession();
    }
}
