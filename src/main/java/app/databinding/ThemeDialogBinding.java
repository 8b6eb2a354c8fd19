package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.on.player.R;

import settings.SettingsViewModel;

/**
 * Theme dialog layout with nothing bound. The 0 passed to the base matches that onFieldChange()
 * handles no field ids, and executeBindings() only clears the bits.
 */
public class ThemeDialogBinding extends ThemeDialogBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.appCompatTextView18, 2);
        sViewsWithIds.put(R.id.appCompatImageView5, 3);
        sViewsWithIds.put(R.id.appCompatImageView6, 4);
        sViewsWithIds.put(R.id.classic_radio_button, 5);
        sViewsWithIds.put(R.id.modern_radio_button, 6);
        sViewsWithIds.put(R.id.save, 7);
        sViewsWithIds.put(R.id.guideline10, 8);
    }
    public long mDirtyFlags = -1L;

    public ThemeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 is one past the largest index, 8. Index 0 is the CardView root, the only
        // view whose tag is cleared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }
    private ThemeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatRadioButton) bindings[5]
            , (Guideline) bindings[8]
            , (AppCompatRadioButton) bindings[6]
            , (AppCompatButton) bindings[7]
            , (View) bindings[1]
            );
        final CardView localobj0 = (CardView) bindings[0];
        localobj0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 is the only bit ever set, and nothing reads it. It keeps hasPendingBindings()
                // true until the first executeBindings() runs.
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
        // Variable id 1 is accepted and cast to SettingsViewModel but never stored, so setting it
        // changes no view. Another type throws ClassCastException, and other ids return false.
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
