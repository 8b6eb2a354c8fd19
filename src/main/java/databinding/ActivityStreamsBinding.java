/*
 * Wraps an inflated activity_streams view tree and exposes the search box, the list, the sort row
 * and its label; with no variables or observed fields, a binding pass only clears its flag.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

/**
 * Binding of the activity_streams layout (the movie and series lists), which binds no expression:
 * it exposes the views the code reads.
 */
public class ActivityStreamsBinding extends ViewDataBinding {

    /**
     * Slot for each view id in the array that mapBindings fills, 1 to 4, in the order the
     * constructor casts them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.rv_streams, 2);
        sViewsWithIds.put(R.id.sort, 3);
        sViewsWithIds.put(R.id.sort_label, 4);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStreams;
    @NonNull
    public final android.widget.LinearLayout sort;
    @NonNull
    public final android.widget.TextView sortLabel;

    /**
     * Pending-binding flags: all bits set at first, 0x1 once the constructor runs, and 0 after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityStreamsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one past the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private ActivityStreamsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.etSearch = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.rvStreams = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.sort = (android.widget.LinearLayout) bindings[3];
        this.sortLabel = (android.widget.TextView) bindings[4];
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
