/*
 * Routes the create-profile view model's asynchronous results to the screen, one branch per kind.
 * Kind 0 stores and shows a loaded profile, and kind 1 reports that the load failed. Kind 2
 * handles a saved profile's new id and kind 3 a failed save. Kind 4 handles a failed credential
 * check, kind 5 a finished update, and any other kind a failed update. Every kind except 0 and 1
 * hides the loading indicator, and kinds 2, 4 and 5 decide whether the repository session keeps
 * the account just written or returns to the previous* snapshot.
 */
package app.profile;

import android.util.Log;

import app.data.Repository;
import app.model.Profile;

import com.on.player.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileResultCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    public final CreateProfileViewModel owner;

    public ProfileResultCallback(CreateProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CreateProfileViewModel viewModel = this.owner;
                // Stored before the view is touched, so the view model keeps the profile even when
                // no view is attached; CredentialsCheckCallback edits this same object in edit
                // mode.
                Profile profile = (Profile) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.profile = profile;
                CreateProfileView view = viewModel.getView();
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(profile, "it");
                    view.showProfile(profile);
                    return;
                }
                return;
            case 1:
                CreateProfileViewModel viewModel1 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel1, "this$0");
                CreateProfileView view1 = viewModel1.getView();
                if (view1 != null) {
                    view1.showMessage(R.string.something_wrong);
                }
                // Kind 1 shows a message but leaves the loading indicator as it is.
                Log.e("CreateProfileViewModel", Intrinsics.stringPlus("onInitialize: => Error in getting the profile info => ", error.getMessage()));
                return;
            case 2:
                CreateProfileViewModel viewModel2 = this.owner;
                Long profileId = (Long) obj;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                CreateProfileView view2 = viewModel2.getView();
                if (view2 != null) {
                    view2.hideLoading();
                }
                // A session id other than -1 means an account was already active, so the snapshot
                // is put back and the new profile exists only in storage. With -1, the new row
                // becomes the session's profile. Example: session id -1 and saved id 3 gives
                // session id 3 with the new credentials kept; session id 7 gives the snapshot
                // values back.
                if (viewModel2.repository.getProfileId() != -1L) {
                    viewModel2.repository.setUsername(viewModel2.previousUsername);
                    viewModel2.repository.setServerUrl(viewModel2.previousUrl);
                    viewModel2.repository.setPassword(viewModel2.previousPassword);
                    viewModel2.repository.setProfileName(viewModel2.previousProfileName);
                    viewModel2.repository.setProfileId(viewModel2.previousProfileId);
                    viewModel2.repository.saveSession();
                } else {
                    Repository repository = viewModel2.repository;
                    // Throws if the emitted id is null.
                    Intrinsics.checkNotNullExpressionValue(profileId, "it");
                    repository.setProfileId(profileId.longValue());
                    repository.saveSession();
                }
                CreateProfileView view3 = viewModel2.getView();
                if (view3 != null) {
                    view3.showMessage(R.string.profile_created_successfully);
                }
                CreateProfileView view4 = viewModel2.getView();
                // Opened from the profile list, the screen just closes; otherwise the main screen
                // opens. With no view, nothing navigates.
                boolean fromProfiles = false;
                if (view4 != null && view4.isFromProfiles()) {
                    fromProfiles = true;
                }
                CreateProfileView view5 = viewModel2.getView();
                if (fromProfiles) {
                    if (view5 != null) {
                        view5.closeScreen();
                        return;
                    }
                    return;
                }
                if (view5 != null) {
                    view5.openMainScreen();
                    return;
                }
                return;
            case 3:
                CreateProfileViewModel viewModel3 = this.owner;
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                CreateProfileView view6 = viewModel3.getView();
                if (view6 != null) {
                    view6.hideLoading();
                }
                CreateProfileView view7 = viewModel3.getView();
                if (view7 != null) {
                    view7.showMessage(R.string.something_wrong);
                }
                // Logged at debug level, while kinds 1 and the default branch log at error level.
                Log.d("CreateProfileViewModel", Intrinsics.stringPlus("saveProfile: => error creating the profile => ", error2.getMessage()));
                return;
            case 4:
                CreateProfileViewModel viewModel4 = this.owner;
                Throwable error3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                CreateProfileView view8 = viewModel4.getView();
                if (view8 != null) {
                    view8.hideLoading();
                }
                CreateProfileView view9 = viewModel4.getView();
                if (view9 != null) {
                    view9.showMessage(R.string.invalid_credentials);
                }
                // Puts back all five snapshot values, so a failed check leaves the session as it
                // was before the click.
                viewModel4.repository.setUsername(viewModel4.previousUsername);
                viewModel4.repository.setServerUrl(viewModel4.previousUrl);
                viewModel4.repository.setPassword(viewModel4.previousPassword);
                viewModel4.repository.setProfileName(viewModel4.previousProfileName);
                viewModel4.repository.setProfileId(viewModel4.previousProfileId);
                viewModel4.repository.saveSession();
                Log.d("CreateProfileViewModel", Intrinsics.stringPlus("onSubmitClick: Error checking the credentials => ", error3.getMessage()));
                return;
            case 5:
                // The emitted value is not read in this branch.
                CreateProfileViewModel viewModel5 = this.owner;
                Intrinsics.checkNotNullParameter(viewModel5, "this$0");
                CreateProfileView view10 = viewModel5.getView();
                if (view10 != null) {
                    view10.hideLoading();
                }
                // an edited profile that isn't the session's gives the session back to the active one
                if (viewModel5.profile != null && viewModel5.profile.id != viewModel5.previousProfileId) {
                    // The profile id is not restored here, unlike in kinds 2 and 4.
                    viewModel5.repository.setUsername(viewModel5.previousUsername);
                    viewModel5.repository.setServerUrl(viewModel5.previousUrl);
                    viewModel5.repository.setPassword(viewModel5.previousPassword);
                    viewModel5.repository.setProfileName(viewModel5.previousProfileName);
                    viewModel5.repository.saveSession();
                }
                // The screen closes whether or not the session was restored.
                CreateProfileView view11 = viewModel5.getView();
                if (view11 != null) {
                    view11.closeScreen();
                    return;
                }
                return;
            // Hides loading and logs, with no message shown and no change to the session.
            default:
                CreateProfileViewModel viewModel6 = this.owner;
                Throwable error4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel6, "this$0");
                CreateProfileView view12 = viewModel6.getView();
                if (view12 != null) {
                    view12.hideLoading();
                }
                Log.e("CreateProfileViewModel", Intrinsics.stringPlus("updateProfile: Error updating user => ", error4.getMessage()));
                return;
        }
    }
}
