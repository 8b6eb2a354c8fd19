package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.on.player.R;

import settings.SettingsViewModel;

/**
 * Dialog layout with nothing bound. onFieldChange() handles no field ids, and executeBindings()
 * only clears the bits.
 */
public class SaveDialogBinding extends SaveDialogBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView9, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.radioGroup2, 3);
        sViewsWithIds.put(R.id.spinner_item, 4);
        sViewsWithIds.put(R.id.save, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }
    public long mDirtyFlags = -1L;

    public SaveDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 is one past the largest index, 6. Index 0 is the CardView root, whose tag is
        // cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private SaveDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatButton) bindings[6]
            , (LinearLayout) bindings[3]
            , (AppCompatButton) bindings[5]
            , (AppCompatSpinner) bindings[4]
            , (View) bindings[2]
            );
        final CardView localobj0 = (CardView) bindings[0];
        localobj0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 is the only bit ever set, and nothing reads it. hasPendingBindings() stays
                // true until the first executeBindings().
                this.mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is accepted and cast to SettingsViewModel but not kept, so setting it
        // redraws nothing. A wrong type throws ClassCastException.
        if (1 == variableId) {
            // the layout binds nothing from the view model
            SettingsViewModel viewModel = (SettingsViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
