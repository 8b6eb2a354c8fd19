/*
 * Wraps an inflated dialog_epg_settings view tree and exposes the time-shift spinner and two radio
 * buttons; a binding pass has nothing to set and only clears its pending flag.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

/**
 * Binding of the dialog_epg_settings layout, which binds no expression: it exposes the views the code
 * reads.
 */
public class DialogEpgSettingsBinding extends ViewDataBinding {

    /**
     * Index of each view in the mapBindings array: spinner 1, rbM3u 2, rbXtream 3; slot 0 is not
     * read here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spinner_epg_time_shift, 1);
        sViewsWithIds.put(R.id.rb_m3u, 2);
        sViewsWithIds.put(R.id.rb_xtream, 3);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinnerEpgTimeShift;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbM3u;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbXtream;

    /**
     * Set bits mean a pass is pending; the value is -1 until the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public DialogEpgSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one past the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private DialogEpgSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.spinnerEpgTimeShift = (androidx.appcompat.widget.AppCompatSpinner) bindings[1];
        this.rbM3u = (androidx.appcompat.widget.AppCompatRadioButton) bindings[2];
        this.rbXtream = (androidx.appcompat.widget.AppCompatRadioButton) bindings[3];
        // Tagging the root lets the library return this binding for that view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the first executeBindings, which clears the flag set just above.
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
