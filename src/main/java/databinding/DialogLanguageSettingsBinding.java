/*
 * Wraps an inflated dialog_language_settings view tree and exposes its two radio buttons and the
 * apply button; no variable or field is bound, so a binding pass only clears the pending flag.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

/**
 * Binding of the dialog_language_settings layout, which binds no expression: it exposes the views the code
 * reads.
 */
public class DialogLanguageSettingsBinding extends ViewDataBinding {

    /**
     * Slots in the mapBindings array: Arabic button 1, English button 2, apply button 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rb_arabic, 1);
        sViewsWithIds.put(R.id.rb_english, 2);
        sViewsWithIds.put(R.id.apply, 3);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbArabic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbEnglish;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton apply;

    /**
     * Pending-pass bits: -1 at field initialisation, 0x1 from the constructor, and 0 after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogLanguageSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private DialogLanguageSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which marks nothing.
        super(bindingComponent, root, 0);
        this.rbArabic = (androidx.appcompat.widget.AppCompatRadioButton) bindings[1];
        this.rbEnglish = (androidx.appcompat.widget.AppCompatRadioButton) bindings[2];
        this.apply = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        // Lets the library find this binding from the root view.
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
