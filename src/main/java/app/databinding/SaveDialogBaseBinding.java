/*
 * Keeps every view the dialog_save binding passes in, one field per constructor argument in the
 * same order, after handing the root and field count to ViewDataBinding. It declares no variable,
 * so dialog code works on these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views of the dialog_save layout. */
public abstract class SaveDialogBaseBinding extends ViewDataBinding {
    public final AppCompatTextView appCompatTextView9;
    public final AppCompatButton cancel;
    public final LinearLayout radioGroup2;
    public final AppCompatButton save;
    public final AppCompatSpinner spinnerItem;
    public final View view;

    /**
     * Positional arguments: cancel and save are both AppCompatButton, so swapping them compiles
     * and wires each button's role to the other view.
     */
    protected SaveDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    AppCompatTextView appCompatTextView9, AppCompatButton cancel, LinearLayout radioGroup2,
                                    AppCompatButton save, AppCompatSpinner spinnerItem, View view) {
        super(bindingComponent, root, localFieldCount);
        this.appCompatTextView9 = appCompatTextView9;
        this.cancel = cancel;
        this.radioGroup2 = radioGroup2;
        this.save = save;
        this.spinnerItem = spinnerItem;
        this.view = view;
    }
}
