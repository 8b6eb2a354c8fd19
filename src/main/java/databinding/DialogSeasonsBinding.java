/*
 * Wraps an inflated dialog_seasons view tree and exposes its season RecyclerView; binding passes
 * have nothing to set.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

/**
 * Binding of the dialog_seasons layout, which binds no expression: it exposes the season list.
 */
public class DialogSeasonsBinding extends ViewDataBinding {

    /**
     * The list's id maps to slot 1 of the mapBindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_seasons, 1);
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSeasons;

    /**
     * Nonzero means a pass is pending: -1 at first, 0x1 after the constructor, 0 after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogSeasonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 1 for the list and the one below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }

    private DialogSeasonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvSeasons = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Keeps hasPendingBindings true until the pass requested below runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
