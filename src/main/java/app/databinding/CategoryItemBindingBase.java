/*
 * Base for bindings of a category item card: it holds the name text and card view a subclass
 * passes in, and the item variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views and variable of the category_item layout. */
public abstract class CategoryItemBindingBase extends ViewDataBinding {
    public final AppCompatTextView categoryName;
    public final CardView modernCategory;
    /**
     * Not set by the constructor; null until assigned.
     */
    public categories.CategoryItemModel categoryItem;

    protected CategoryItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      AppCompatTextView categoryName, CardView modernCategory) {
        super(bindingComponent, root, localFieldCount);
        this.categoryName = categoryName;
        this.modernCategory = modernCategory;
    }

    /**
     * Each subclass decides how the item reaches the views.
     */
    public abstract void setCategoryItem(categories.CategoryItemModel categoryItem);
}
