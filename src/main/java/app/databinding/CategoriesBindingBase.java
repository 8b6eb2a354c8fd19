/*
 * Base for bindings of activity_categories, holding the back image and category list a subclass
 * passes in, plus the click handler field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views and variable of the activity_categories layout that the code reads. */
public abstract class CategoriesBindingBase extends ViewDataBinding {
    public final ImageView back;
    public final RecyclerView rvCategories;
    /**
     * Not set by the constructor; stays null until assigned.
     */
    public handlers.CategoryClickHandler categoryClick;

    protected CategoriesBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ImageView back, RecyclerView rvCategories, LinearLayout linearLayout) {
        // localFieldCount is passed through to ViewDataBinding for the subclass's observed fields.
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.rvCategories = rvCategories;
    }
}
