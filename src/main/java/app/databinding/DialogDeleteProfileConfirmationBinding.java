/*
 * Wires the confirm and cancel buttons of the delete-profile dialog to the current
 * ProfileDialogViewModel. Both listeners are installed once, on the first binding pass; each click
 * then goes through onCallbackClick, which reads the view model at click time, so setting a new
 * one needs no new listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

/** Binds the confirm and cancel clicks of dialog_delete_profile_confirmation to b8.ProfileDialogViewModel. */
public class DialogDeleteProfileConfirmationBinding extends ViewDataBinding implements callback.OnClickListener.Callback {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @Nullable
    public b8.ProfileDialogViewModel viewModel;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public DialogDeleteProfileConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table: the 3 slots, root, confirm at 1 and cancel at 2, are filled from the
        // layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null));
    }

    private DialogDeleteProfileConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cancelButton = (Button) bindings[2];
        this.confirmButton = (Button) bindings[1];
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids tell onCallbackClick which button was clicked: 1 is confirm, 2 is cancel.
        mCallback1 = new callback.OnClickListener(this, 1);
        mCallback2 = new callback.OnClickListener(this, 2);
        synchronized (this) {
            // Bit 0x2 marks the first full pass.
            mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted; any other returns false and leaves the view model
        // unchanged.
        if (1 != variableId) return false;
        this.viewModel = (b8.ProfileDialogViewModel) variable;
        synchronized (this) {
            // Bit 0x1 marks a view-model change; executeBindings does nothing for it alone, since
            // clicks read the model directly.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a setVariable arriving meanwhile sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only on the first pass: flags 0x3 install the listeners, a later 0x1 does not.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void onCallbackClick(int sourceId, View view) {
        b8.ProfileDialogViewModel model = viewModel;
        // Clicks before a view model is set, or after it is set to null, are ignored.
        if (model == null) return;
        // Any source id other than 1 counts as cancel.
        if (sourceId == 1) model.onConfirmClick(view);
        else model.onCancelClick(view);
    }
}
