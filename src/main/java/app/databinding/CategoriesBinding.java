/*
 * Connects a categories screen to a handlers.CategoryClickHandler: two LinearLayouts become
 * clickable and their clicks go to the handler's movies and series methods. The constructor finds
 * the views through sViewsWithIds and mapBindings, creates one callback.OnClickListener per
 * clickable view and schedules a first pass. executeBindings then attaches those listeners.
 * mDirtyFlags is shared under the binding's own lock by setVariable, hasPendingBindings and
 * executeBindings. The handler may be set before or after the first pass, because onCallbackClick
 * looks it up only when a click arrives.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

public class CategoriesBinding extends CategoriesBindingBase implements callback.OnClickListener.Callback {

    /**
     * Maps ids of views that carry no binding expression to their slot in the array mapBindings
     * fills; slots 0 to 2 are the root and the two clickable rows.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.categories_recycler, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;

    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    public long mDirtyFlags = -1L;

    /**
     * This constructor will restore pre-existing views and get your bindings up-to-date.
     *
     * @param root root view of the layout
     */
    public CategoriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the three tagged views (0 to 2) plus the three id-mapped ones (3 to
        // 5).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private CategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return
        // this instance later.
        root.setTag(R.id.dataBinding, this);
        // Source id 2 reaches onSeriesClick through mboundView2; id 1 reaches onMoviesClick through
        // mboundView1.
        mCallback14 = new callback.OnClickListener(this, 2);
        mCallback13 = new callback.OnClickListener(this, 1);
        // 0x2 is the first-pass bit and nothing else in this class sets it, so executeBindings
        // attaches the listeners only on its first run.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame instead of running it inside the
        // constructor.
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
        // Only variable id 1 is accepted; any other id leaves state unchanged and returns false,
        // and a value of another type fails the cast.
        boolean variableSet = true;
            if (1 == variableId) {
                this.categoryClick = (handlers.CategoryClickHandler) variable;
                synchronized(this) {
                    // Bit 0x1 only keeps hasPendingBindings true until the next pass clears it.
                    // executeBindings acts on 0x2 alone, and onCallbackClick reads categoryClick at
                    // click time.
                    mDirtyFlags |= 0x1L;
                }
                // Reports property id 1, the same id setVariable accepted, to anything observing
                // this binding.
                notifyPropertyChanged(1);
                requestRebind();
            }
            else {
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
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so a bit set while the views are being updated lands
        // in mDirtyFlags for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // model
        handlers.CategoryClickHandler model = categoryClick;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // A null handler turns the click into a no-op, and a source id other than 1 or 2 matches
        // no case and does nothing.
        switch(sourceId) {
            case 2: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onSeriesClick(callbackArg_0);
                }
                break;
            }
            case 1: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onMoviesClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): categoryClick
        flag 1 (0x2L): null
    flag mapping end*/
}
