/*
 * Gives typed access to activity_profile's add button and profile list; nothing is bound, so a
 * binding pass does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.on.player.R;

/** Views of the activity_profile layout (no variables are bound). */
public class ActivityProfileBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // add_profile goes to slot 1 as addButton and profiles_recycler to slot 2 as rvProfiles;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.add_profile, 1);
        sViewsWithIds.put(R.id.profiles_recycler, 2);
    }

    @NonNull
    public final Button addButton;
    @NonNull
    public final RecyclerView rvProfiles;

    public ActivityProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private ActivityProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.addButton = (Button) bindings[1];
        this.rvProfiles = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be looked up from it.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted.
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
