/*
 * Gives typed access to the password field and verify button of the verification dialog and keeps
 * the ProfileDialogViewModel handed to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

/** Views of the dialog_password_verification layout (the variable is held, nothing is bound to it). */
public class DialogPasswordVerificationBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots in the mapBindings array: 1 is etPassword, 2 is verifyButton, 0 is the root.
        sViewsWithIds.put(R.id.et_password, 1);
        sViewsWithIds.put(R.id.verify_button, 2);
    }

    @NonNull
    public final EditText etPassword;
    @NonNull
    public final Button verifyButton;
    @Nullable
    public b8.ProfileDialogViewModel viewModel;

    public DialogPasswordVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private DialogPasswordVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etPassword = (EditText) bindings[1];
        this.verifyButton = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, because setVariable sets no dirty flag.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is taken; any other returns false.
        if (1 != variableId) return false;
        // Stored without requesting a rebind, since executeBindings has nothing that uses it.
        this.viewModel = (b8.ProfileDialogViewModel) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
