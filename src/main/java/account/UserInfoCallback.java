/*
 * Handles the result of a user-info request for AccountInfoPresenter, with each instance fixed to
 * one outcome by its mode. Mode 0 takes a UserFullInfo, hides the progress indicator and stores
 * the result in the presenter's userInfo. Any other mode takes a Throwable, hides progress, shows
 * a generic error message and logs the error text.
 */
package account;

import android.util.Log;

import com.on.player.R;
import com.on.player.ki.api.xApi.model.user.UserFullInfo;

import io.reactivex.functions.Consumer;

public final class UserInfoCallback implements Consumer {
    public final AccountInfoPresenter owner;
    /**
     * 0 selects the success branch; every other value casts the argument to Throwable.
     */
    public final int mode;

    public UserInfoCallback(final AccountInfoPresenter owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {

        switch (mode) {

            case 0: {
                final UserFullInfo info = (UserFullInfo) o;
                final AccountInfoView view = owner.getView();
                if (view != null) view.hideProgress();
                // A null result only hides progress, so userInfo keeps whatever value it held
                // before.
                if (info != null) owner.userInfo.setValue(info);
                return;
            }

            default: {
                final Throwable error = (Throwable) o;
                final AccountInfoView view = owner.getView();
                if (view != null) view.hideProgress();
                // The view is fetched again, so a missing view skips the message without affecting
                // the logging below.
                final AccountInfoView messageView = owner.getView();
                if (messageView != null) messageView.showMessage(R.string.something_wrong);
                Log.e("AccountInfoActivity", "onInitialize: Error getting user info => " + error.getMessage());
                return;
            }
        }
    }
}
