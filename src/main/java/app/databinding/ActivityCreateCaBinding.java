/*
 * Gives typed access to the views of activity_create_ca: the username and password fields, the
 * password toggle image, the submit button and a progress bar. Nothing is bound, so the binding
 * methods report nothing pending and do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

/** Views of the activity_create_ca layout (no variables are bound). */
public class ActivityCreateCaBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the mapBindings array, 1 to 5, slot 0 being the root; the
        // casts in the constructor rely on this order.
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.et_username, 3);
        sViewsWithIds.put(R.id.iv_toggle_password, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final ImageView ivTogglePassword;
    @NonNull
    public final ProgressBar progress;

    public ActivityCreateCaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private ActivityCreateCaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnSubmit = (Button) bindings[1];
        this.etPassword = (EditText) bindings[2];
        this.etUsername = (EditText) bindings[3];
        this.ivTogglePassword = (ImageView) bindings[4];
        this.progress = (ProgressBar) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there are no variables or observed fields to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
