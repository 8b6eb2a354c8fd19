package app.profile;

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

public final class CreateAccountClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateCAActivity owner;

    public CreateAccountClickListener(CreateCAActivity createCAActivity, int i) {
        this.kind = i;
        this.owner = createCAActivity;
    }

    @Override
    public final void onClick(View view) {
        int messageRes;
        switch (this.kind) {
            case 0:
                CreateCAActivity createCAActivity = this.owner;
                int unused = CreateCAActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(createCAActivity, "this$0");
                if (((app.databinding.ActivityCreateCaBinding) createCAActivity.getBinding()).etUsername.getText().toString().length() == 0) {
                    messageRes = R.string.please_enter_username;
                } else {
                    if (((app.databinding.ActivityCreateCaBinding) createCAActivity.getBinding()).etPassword.getText().toString().length() == 0) {
                        messageRes = R.string.please_enter_a_password;
                    } else if (Intrinsics.areEqual(((app.databinding.ActivityCreateCaBinding) createCAActivity.getBinding()).etUsername.getText().toString(), createCAActivity.getResources().getString(R.string.uu)) && Intrinsics.areEqual(((app.databinding.ActivityCreateCaBinding) createCAActivity.getBinding()).etPassword.getText().toString(), createCAActivity.getResources().getString(R.string.uu_p))) {
                        // built-in account: the profile is saved without checking the credentials
                        CreateProfileViewModel viewModel = createCAActivity.viewModel;
                        if (viewModel == null) {
                            return;
                        }
                        String string = createCAActivity.getResources().getString(R.string.uu);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.uu)");
                        String string2 = createCAActivity.getResources().getString(R.string.uu);
                        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.uu)");
                        String string3 = createCAActivity.getResources().getString(R.string.uu_p);
                        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.uu_p)");
                        viewModel.previousUrl = viewModel.repository.getServerUrl();
                        viewModel.previousUsername = viewModel.repository.getUsername();
                        viewModel.previousPassword = viewModel.repository.getPassword();
                        viewModel.previousProfileName = viewModel.repository.getProfileName();
                        viewModel.previousProfileId = viewModel.repository.getProfileId();
                        viewModel.repository.setUsername(string2);
                        viewModel.repository.setPassword(string3);
                        viewModel.repository.setServerUrl("http://media-server.example:80");
                        viewModel.repository.setProfileName(string);
                        viewModel.repository.saveSession();
                        CreateProfileView profileView = viewModel.getView();
                        if (profileView != null) {
                            profileView.showLoading();
                        }
                        viewModel.saveProfile(new Profile(0L, string, string2, string3, "http://media-server.example:80", System.currentTimeMillis(), System.currentTimeMillis(), "", false, 1));
                        return;
                    } else {
                        CreateProfileViewModel viewModel2 = createCAActivity.viewModel;
                        if (viewModel2 == null) {
                            return;
                        }
                        String username = ((app.databinding.ActivityCreateCaBinding) createCAActivity.getBinding()).etUsername.getText().toString();
                        String password = ((app.databinding.ActivityCreateCaBinding) createCAActivity.getBinding()).etPassword.getText().toString();
                        Intrinsics.checkNotNullParameter(username, "username");
                        Intrinsics.checkNotNullParameter(password, "password");
                        viewModel2.previousUrl = viewModel2.repository.getServerUrl();
                        viewModel2.previousUsername = viewModel2.repository.getUsername();
                        viewModel2.previousPassword = viewModel2.repository.getPassword();
                        viewModel2.previousProfileName = viewModel2.repository.getProfileName();
                        viewModel2.previousProfileId = viewModel2.repository.getProfileId();
                        viewModel2.repository.setUsername(username);
                        viewModel2.repository.setPassword(password);
                        viewModel2.repository.setServerUrl("http://media-server.example:80");
                        viewModel2.repository.setProfileName("Guest User");
                        viewModel2.repository.saveSession();
                        CreateProfileView profileView2 = viewModel2.getView();
                        if (profileView2 != null) {
                            profileView2.showLoading();
                        }
                        io.reactivex.disposables.CompositeDisposable disposables = viewModel2.disposables;
                        Repository repository = viewModel2.repository;
                        HashMap hashMap = new HashMap<>();
                        hashMap.put("username", username);
                        hashMap.put("password", password);
                        Single request = repository.getUserInfo(hashMap);
                        Scheduler ioScheduler = viewModel2.schedulers.io();
                        Objects.requireNonNull(request);
                        Scheduler uiScheduler = viewModel2.schedulers.ui();
                        CredentialsCheckCallback onSuccess = new CredentialsCheckCallback(password, viewModel2, "http://media-server.example:80", username, "Guest User");
                        ProfileResultCallback onError = new ProfileResultCallback(viewModel2, 4);
                        // the credentials are checked on the io scheduler and the result is delivered on the ui scheduler
                        disposables.add(request.subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe(onSuccess, onError));
                        return;
                    }
                }
                createCAActivity.showMessage(messageRes);
                return;
            default:
                CreateCAActivity createCAActivity2 = this.owner;
                int unused2 = CreateCAActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(createCAActivity2, "this$0");
                if (!createCAActivity2.passwordVisible) {
                    createCAActivity2.passwordVisible = true;
                    ((app.databinding.ActivityCreateCaBinding) createCAActivity2.getBinding()).ivTogglePassword.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(createCAActivity2, R.drawable.ic_eye));
                    ((app.databinding.ActivityCreateCaBinding) createCAActivity2.getBinding()).etPassword.setInputType(1);
                    ((app.databinding.ActivityCreateCaBinding) createCAActivity2.getBinding()).etPassword.setTransformationMethod(null);
                    return;
                }
                createCAActivity2.passwordVisible = false;
                ((app.databinding.ActivityCreateCaBinding) createCAActivity2.getBinding()).ivTogglePassword.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(createCAActivity2, R.drawable.ic_eye_off));
                ((app.databinding.ActivityCreateCaBinding) createCAActivity2.getBinding()).etPassword.setInputType(129);
                ((app.databinding.ActivityCreateCaBinding) createCAActivity2.getBinding()).etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ((app.databinding.ActivityCreateCaBinding) createCAActivity2.getBinding()).etPassword.setText(((app.databinding.ActivityCreateCaBinding) createCAActivity2.getBinding()).etPassword.getText().toString());
                return;
        }
    }
}
