package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

/** Views of the activity_profile layout (no variables are bound). */
public class ActivityProfileBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delete_button, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.username_text, 3);
        sViewsWithIds.put(R.id.verify_button, 4);
    }

    @NonNull
    public final Button deleteButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final Button verifyButton;

    public ActivityProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private ActivityProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.deleteButton = (Button) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.usernameText = (TextView) bindings[3];
        this.verifyButton = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean hasPendingBindings() {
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
