/*
 * Shows a categories.CategoryItemModel's name in a text view and keeps it current as the name's
 * ObservableField changes. setCategoryItem and onChangeModelName each set a bit in mDirtyFlags and
 * ask for a rebind. executeBindings reads and clears those bits, moves the listener to whichever
 * name field the current item holds and sends the text through adapters.TextBindingAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

public class CategoryItemBinding extends CategoryItemBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the card has a fixed id slot (2); slots 0 and 1 are the root layout and the name
        // text view.
        sViewsWithIds.put(R.id.modern_category, 2);
    }

    public long mDirtyFlags = -1L;

    /**
     * This constructor will restore pre-existing views and get your bindings up-to-date.
     *
     * @param root root view of the layout
     */
    public CategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observed-field slot, local id 0, which executeBindings uses for
        // categoryItem.name.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[2]
                );
        this.categoryName.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 is the first-pass bit, so the first executeBindings writes the text even if no
            // item has been set; the text is then set to null.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                // A value that is not a CategoryItemModel throws ClassCastException here instead
                // of returning false.
                setCategoryItem((categories.CategoryItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCategoryItem(@Nullable categories.CategoryItemModel CategoryItem) {
        this.categoryItem = CategoryItem;
        synchronized(this) {
            // 0x2 marks the item itself as replaced; executeBindings handles it the same way as a
            // name change and rereads the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        // fieldId 0 is the id ObservableField reports when its value is set; other ids are
        // ignored, and false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        categories.CategoryItemModel categoryItem = this.categoryItem;
        java.lang.String categoryItemModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> categoryItemModelName = null;

        // Mask 0x7 covers all three flags, so a name change, a new item and the first pass take
        // the same path. Example: name.set("Drama") sets 0x1, 0x1 & 0x7 is nonzero, and the new
        // value is read and written.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (categoryItem != null) {
                        // read categoryItem.name
                        categoryItemModelName = categoryItem.name;
                    }
                    // Moves the slot 0 listener to the current item's name field, or releases it
                    // when the item or name is null, so a replaced item's field no longer triggers
                    // rebinds.
                    updateRegistration(0, categoryItemModelName);


                    if (categoryItemModelName != null) {
                        // read categoryItem.name.get()
                        categoryItemModelNameGet = categoryItemModelName.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the item or its name field is missing or the field holds null.
            adapters.TextBindingAdapter.setText(this.categoryName, categoryItemModelNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): categoryItem.name
        flag 1 (0x2L): categoryItem
        flag 2 (0x4L): null
    flag mapping end*/
}
