/*
 * Wraps an inflated sort dialog root: the constructor collects the five radio buttons and the
 * apply button from the view tree into a seven-slot array, then casts slots 1 to 6 into fields. It
 * tags the root with itself, marks itself dirty and requests a rebind. executeBindings only clears
 * the flag, because the layout binds no expression. Every read and write of mDirtyFlags happens
 * under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

/**
 * Binding of the dialog_sort_parameter layout, which binds no expression: it exposes the views the code
 * reads.
 */
public class DialogSortParameterBinding extends ViewDataBinding {

    /**
     * Maps each view id to its index in the array that mapBindings fills. Indices 1 to 6 must
     * match the casts in the private constructor, so changing one side needs the other changed
     * too.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_sort_button, 1);
        sViewsWithIds.put(R.id.second_sort_button, 2);
        sViewsWithIds.put(R.id.third_sort_button, 3);
        sViewsWithIds.put(R.id.fourth_sort_button, 4);
        sViewsWithIds.put(R.id.fifth_sort_button, 5);
        sViewsWithIds.put(R.id.apply_button, 6);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton firstSortButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton secondSortButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton thirdSortButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton fourthSortButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton fifthSortButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton applyButton;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the constructor narrows
     * it to 1.
     */
    public long mDirtyFlags = -1L;

    public DialogSortParameterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: it covers indices 0 to 6, and 6 is the highest index in
        // sViewsWithIds. Slot 0 is never read here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    private DialogSortParameterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields are why onFieldChange has nothing to observe and always returns
        // false.
        super(bindingComponent, root, 0);
        this.firstSortButton = (androidx.appcompat.widget.AppCompatRadioButton) bindings[1];
        this.secondSortButton = (androidx.appcompat.widget.AppCompatRadioButton) bindings[2];
        this.thirdSortButton = (androidx.appcompat.widget.AppCompatRadioButton) bindings[3];
        this.fourthSortButton = (androidx.appcompat.widget.AppCompatRadioButton) bindings[4];
        this.fifthSortButton = (androidx.appcompat.widget.AppCompatRadioButton) bindings[5];
        this.applyButton = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        // The R.id.dataBinding tag lets the data-binding library find this binding from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true from here until executeBindings runs after
            // requestRebind.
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
        // This layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
}
