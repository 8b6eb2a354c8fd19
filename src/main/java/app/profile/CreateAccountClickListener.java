/*
 * Handles two kinds of click on the account creation screen, chosen by the kind passed to the
 * constructor. Kind 0 validates the username and password fields, snapshots the repository session
 * into the view model's previous* fields, switches the session to the new account, and then does
 * one of two things: it saves a profile at once, or it starts a credential request whose success
 * goes to CredentialsCheckCallback and whose failure goes to ProfileResultCallback kind 4. Any
 * other kind toggles whether the password field shows its text. The snapshot must be taken before
 * the session is overwritten, because the failure callbacks write it back.
 */
package app.profile;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.data.Repository;
import app.model.Profile;

import com.on.player.R;
import com.on.player.ui.fta.create.CreateCAActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Objects;

import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * Holds no state beyond kind and owner; every read and write goes through the owner's binding,
 * view model and resources.
 */
public final class CreateAccountClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateCAActivity owner;

    public CreateAccountClickListener(CreateCAActivity createCAActivity, int kind) {
        this.kind = kind;
        this.owner = createCAActivity;
    }

    @Override
    public final void onClick(View view) {
        // Set only by the two empty-field branches; every other path in case 0 returns before a
        // message is shown.
        int messageRes;
        switch (this.kind) {
            case 0:
                CreateCAActivity createCAActivity = this.owner;
                Intrinsics.checkNotNullParameter(createCAActivity, "this$0");
                // Username is checked first, so when both fields are empty only the username
                // prompt appears. Length zero is the only rejection, so a value made of spaces
                // passes.
                if (createCAActivity.getBinding().etUsername.getText().toString().length() == 0) {
                    messageRes = R.string.please_enter_username;
                } else {
                    if (createCAActivity.getBinding().etPassword.getText().toString().length() == 0) {
                        messageRes = R.string.please_enter_a_password;
                    } else if (Intrinsics.areEqual(createCAActivity.getBinding().etUsername.getText().toString(), createCAActivity.getResources().getString(R.string.uu)) && Intrinsics.areEqual(createCAActivity.getBinding().etPassword.getText().toString(), createCAActivity.getResources().getString(R.string.uu_p))) {
                        // built-in account: the profile is saved without checking the credentials
                        CreateProfileViewModel viewModel = createCAActivity.viewModel;
                        // Without a view model the click does nothing and shows no message.
                        if (viewModel == null) {
                            return;
                        }
                        // Profile name and username both come from the same resource, so the saved
                        // profile is named after its user.
                        String profileName = createCAActivity.getResources().getString(R.string.uu);
                        Intrinsics.checkNotNullExpressionValue(profileName, "resources.getString(R.string.uu)");
                        String username = createCAActivity.getResources().getString(R.string.uu);
                        Intrinsics.checkNotNullExpressionValue(username, "resources.getString(R.string.uu)");
                        String password = createCAActivity.getResources().getString(R.string.uu_p);
                        Intrinsics.checkNotNullExpressionValue(password, "resources.getString(R.string.uu_p)");
                        // The current session is copied into the previous* fields before any
                        // setter runs. The restore paths in CredentialsCheckCallback and
                        // ProfileResultCallback read these values, so moving this below the
                        // setters would make them restore the new account.
                        viewModel.previousUrl = viewModel.repository.getServerUrl();
                        viewModel.previousUsername = viewModel.repository.getUsername();
                        viewModel.previousPassword = viewModel.repository.getPassword();
                        viewModel.previousProfileName = viewModel.repository.getProfileName();
                        viewModel.previousProfileId = viewModel.repository.getProfileId();
                        viewModel.repository.setUsername(username);
                        viewModel.repository.setPassword(password);
                        viewModel.repository.setServerUrl("http://media-server.example:80");
                        viewModel.repository.setProfileName(profileName);
                        // The session is switched and persisted before the profile is saved; the
                        // profile id is not changed here.
                        viewModel.repository.saveSession();
                        CreateProfileView profileView = viewModel.getView();
                        if (profileView != null) {
                            profileView.showLoading();
                        }
                        // The profile gets the same fixed server URL that was written to the
                        // session, and the current time as both of its timestamps.
                        viewModel.saveProfile(new Profile(0L, profileName, username, password, "http://media-server.example:80", System.currentTimeMillis(), System.currentTimeMillis(), "", false, 1));
                        return;
                    } else {
                        CreateProfileViewModel viewModel2 = createCAActivity.viewModel;
                        if (viewModel2 == null) {
                            return;
                        }
                        String username = createCAActivity.getBinding().etUsername.getText().toString();
                        String password = createCAActivity.getBinding().etPassword.getText().toString();
                        Intrinsics.checkNotNullParameter(username, "username");
                        Intrinsics.checkNotNullParameter(password, "password");
                        // Same snapshot as in the built-in branch, taken before the setters so
                        // that a rejected check can restore it.
                        viewModel2.previousUrl = viewModel2.repository.getServerUrl();
                        viewModel2.previousUsername = viewModel2.repository.getUsername();
                        viewModel2.previousPassword = viewModel2.repository.getPassword();
                        viewModel2.previousProfileName = viewModel2.repository.getProfileName();
                        viewModel2.previousProfileId = viewModel2.repository.getProfileId();
                        viewModel2.repository.setUsername(username);
                        viewModel2.repository.setPassword(password);
                        viewModel2.repository.setServerUrl("http://media-server.example:80");
                        // Every typed account is stored under this fixed profile name, which is
                        // also passed to the success callback below.
                        viewModel2.repository.setProfileName("Guest User");
                        viewModel2.repository.saveSession();
                        CreateProfileView profileView2 = viewModel2.getView();
                        if (profileView2 != null) {
                            profileView2.showLoading();
                        }
                        io.reactivex.disposables.CompositeDisposable disposables = viewModel2.disposables;
                        Repository repository = viewModel2.repository;
                        HashMap credentials = new HashMap<>();
                        credentials.put("username", username);
                        credentials.put("password", password);
                        Single request = repository.getUserInfo(credentials);
                        Scheduler ioScheduler = viewModel2.schedulers.io();
                        // Throws here, before anything is subscribed, if the repository returned
                        // null.
                        Objects.requireNonNull(request);
                        Scheduler uiScheduler = viewModel2.schedulers.ui();
                        // Argument order is password, view model, URL, username, profile name,
                        // which differs from the field order; the callback compares the password
                        // returned by the server with the typed one.
                        CredentialsCheckCallback onSuccess = new CredentialsCheckCallback(password, viewModel2, "http://media-server.example:80", username, "Guest User");
                        // Kind 4 handles a failed request: it hides loading, shows the
                        // invalid-credentials message and restores the snapshot.
                        ProfileResultCallback onError = new ProfileResultCallback(viewModel2, 4);
                        // the credentials are checked on the io scheduler and the result is delivered on the ui scheduler
                        disposables.add(request.subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe(onSuccess, onError));
                        return;
                    }
                }
                // Reached only from the two empty-field branches.
                createCAActivity.showMessage(messageRes);
                return;
            default:
                CreateCAActivity createCAActivity2 = this.owner;
                Intrinsics.checkNotNullParameter(createCAActivity2, "this$0");
                // passwordVisible records the current state. Each branch flips it and updates the
                // eye icon, the input type and the transformation together, so the four stay in
                // step.
                if (!createCAActivity2.passwordVisible) {
                    createCAActivity2.passwordVisible = true;
                    createCAActivity2.getBinding().ivTogglePassword.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(createCAActivity2, R.drawable.ic_eye));
                    createCAActivity2.getBinding().etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    createCAActivity2.getBinding().etPassword.setTransformationMethod(null);
                    return;
                }
                createCAActivity2.passwordVisible = false;
                createCAActivity2.getBinding().ivTogglePassword.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(createCAActivity2, R.drawable.ic_eye_off));
                createCAActivity2.getBinding().etPassword.setInputType(129);
                createCAActivity2.getBinding().etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                createCAActivity2.getBinding().etPassword.setText(createCAActivity2.getBinding().etPassword.getText().toString());
                return;
        }
    }
}
