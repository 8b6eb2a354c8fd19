/*
 * Stores all eight views of the theme dialog, one field per constructor argument in order. Unlike
 * the player bindings, it drops none, including the guideline. There is no view model variable, so
 * code reads and sets the radio buttons directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views of the dialog_theme layout. */
public abstract class ThemeDialogBaseBinding extends ViewDataBinding {
    public final AppCompatImageView appCompatImageView5;
    public final AppCompatImageView appCompatImageView6;
    public final AppCompatTextView appCompatTextView18;
    /**
     * The classic and modern radio buttons are independent fields; nothing in this class links
     * their checked states.
     */
    public final AppCompatRadioButton classicRadioButton;
    public final Guideline guideline10;
    public final AppCompatRadioButton modernRadioButton;
    public final AppCompatButton save;
    public final View view;

    /**
     * Positional arguments with repeated types: two AppCompatImageViews and two
     * AppCompatRadioButtons. A swap in the subclass compiles and exchanges the classic and modern
     * fields.
     */
    protected ThemeDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6,
                                     AppCompatTextView appCompatTextView18, AppCompatRadioButton classicRadioButton,
                                     Guideline guideline10, AppCompatRadioButton modernRadioButton, AppCompatButton save, View view) {
        super(bindingComponent, root, localFieldCount);
        this.appCompatImageView5 = appCompatImageView5;
        this.appCompatImageView6 = appCompatImageView6;
        this.appCompatTextView18 = appCompatTextView18;
        this.classicRadioButton = classicRadioButton;
        this.guideline10 = guideline10;
        this.modernRadioButton = modernRadioButton;
        this.save = save;
        this.view = view;
    }
}
