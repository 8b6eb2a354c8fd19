/*
 * Binds the streams player layout to a PlayerModel: header and status are LiveData, sortLabel is
 * an ObservableField, and five click listeners forward taps to the model. A setVariable() call, a
 * field change or the first pass sets a bit, and requestRebind() later runs executeBindings().
 * That pass takes and clears the bits under the lock and refreshes only the texts whose masks
 * match. The LiveData fields are watched through updateLiveDataRegistration() and the
 * ObservableField through updateRegistration(), and both report back to onFieldChange() by local
 * id 0, 1 or 2. Clicks reach onCallbackClick(), which uses the model current at click time and
 * skips the call when none is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.on.player.R;

import adapters.TextBindingAdapter;
import livestreams.PlayerModel;

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Binds the streams layout to a PlayerModel. Dirty bits: 0x1 header, 0x2 sortLabel, 0x4 status,
 * 0x8 the view model itself, 0x10 the first pass, which also attaches the click listeners.
 */
public class StreamsBinding extends PlayerVlcBindingBase implements callback.OnClickListener.Callback {

    /**
     * Slots 10 to 23 of the bindings array hold the views found by these ids; slots 0 to 9 are the
     * root and the views that carry bindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.full_screen, 10);
        sViewsWithIds.put(R.id.constraint_layout, 11);
        sViewsWithIds.put(R.id.linearLayout, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.search_for, 14);
        sViewsWithIds.put(R.id.search, 15);
        sViewsWithIds.put(R.id.sort, 16);
        sViewsWithIds.put(R.id.linearLayoutCompat, 17);
        sViewsWithIds.put(R.id.streams_recycler, 18);
        sViewsWithIds.put(R.id.player, 19);
        sViewsWithIds.put(R.id.view_vlc_layout, 20);
        sViewsWithIds.put(R.id.shadow_layout, 21);
        sViewsWithIds.put(R.id.guideline6, 22);
        sViewsWithIds.put(R.id.tracks_recycler, 23);
    }
    /**
     * Pending-work bits, read and written only under synchronized(this); -1 with every bit set
     * until the constructor assigns the first-pass bit.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView1;
    /**
     * mboundView1, mboundView4 and mboundView5 only receive click listeners, and mboundView7 shows
     * sortLabel.
     */
    public final LinearLayout mboundView4;
    public final LinearLayout mboundView5;
    public final AppCompatTextView mboundView7;
    // listeners
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;

    /**
     * mapBindings() fills a 24-slot array, indexes 0 to 23, from the inflated tree before the
     * private constructor unpacks it.
     */
    public StreamsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sViewsWithIds));
    }
    /**
     * Each cast must match the view class at that slot in the layout; a mismatch throws
     * ClassCastException while the binding is built.
     */
    private StreamsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the field ids 0 to 2 that onFieldChange() dispatches. The view arguments
        // must follow the base constructor's parameter order.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (LinearLayoutCompat) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[10]
            , (Guideline) bindings[22]
            , (LinearLayout) bindings[12]
            , (LinearLayoutCompat) bindings[17]
            , (FrameLayout) bindings[19]
            , (ImageView) bindings[15]
            , (AppCompatEditText) bindings[14]
            , (LinearLayout) bindings[21]
            , (ImageView) bindings[16]
            , (RecyclerView) bindings[18]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[23]
            , (VLCVideoLayout) bindings[20]
            , null
            );
        // Clears the plain tag on the views that carry bindings; the binding itself is stored
        // under the keyed R.id.dataBinding tag on the root below.
        this.fullScreenButton.setTag(null);
        this.sortButton.setTag(null);
        this.playerControls.setTag(null);
        this.statusText.setTag(null);
        this.drawerLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.headerText.setTag(null);
        // Lets this binding be found again from the root view through its keyed tag.
        root.setTag(R.id.dataBinding, this);
        // listeners

        mCallback7 = new callback.OnClickListener(this, 5);
        // Source ids for onCallbackClick: 1 for mboundView1, 2 for mboundView4, 3 for mboundView5,
        // 4 for fullScreenButton and 5 for sortButton.
        mCallback5 = new callback.OnClickListener(this, 3);
        mCallback3 = new callback.OnClickListener(this, 1);
        mCallback6 = new callback.OnClickListener(this, 4);
        mCallback4 = new callback.OnClickListener(this, 2);
        synchronized(this) {
                // This replaces -1 with only the first-pass bit, 0x10. Every mask in
                // executeBindings() includes that bit, so the first pass fills all texts and
                // attaches the listeners even with no view model.
                this.mDirtyFlags = 0x10L;
        }

        // Defers the first fill to executeBindings(); until that runs, hasPendingBindings() stays
        // true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }

    }

    /**
     * Only variable id 1 is known. A value that is not a PlayerModel throws ClassCastException,
     * and null is accepted, so the next pass shows null texts and drops the old observers.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mviewModel = (PlayerModel) variable;
            synchronized (this) {
                // 0x8 is in the masks 0x19, 0x1a and 0x1c, so a new model re-reads and re-observes
                // all three fields; without 0x10 the listeners are not attached again.
                mDirtyFlags |= 0x8L;
            }
            // Tells property observers of this binding that variable id 1 changed, before the
            // rebind is scheduled.
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The local id is the one given at registration: 0 header, 1 sortLabel, 2 status. Any other id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeader((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSortLabel((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers ors one bit into mDirtyFlags, 0x1, 0x2 or 0x4, and returns true
     * so a rebind is scheduled.
     */
    private boolean onChangeViewModelHeader(LiveData viewModelHeader, int fieldId) {
        // Both the LiveData and the ObservableField listeners report a change with field id 0; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortLabel(ObservableField viewModelSortLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(LiveData viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: status changes, leaving 0x4. Here 0x1f & 0x4 is non-zero, but 0x19 & 0x4 and 0x1a &
     * 0x4 are 0. So only status is read, and only statusText is set, under the matching 0x1c
     * check.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits in the same lock lets a change that arrives mid-pass set a new bit for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelHeaderGetValue = null;
        String viewModelSortLabelGetValue = null;
        String viewModelStatusGetValue = null;
        PlayerModel viewModel = mviewModel;
        LiveData<String> viewModelHeader = null;
        LiveData<String> viewModelStatus = null;
        ObservableField<String> viewModelSortLabel = null;

        // 0x1f covers every bit; when none is set nothing is read, and every setter check below
        // also fails.
        if ((dirtyFlags & 0x1fL) != 0) {


                // read viewModel
                viewModel = mviewModel;


            // 0x19 = 0x10 | 0x8 | 0x1, so header is refreshed on the first pass, on a new view
            // model or on its own change. 0x1a and 0x1c do the same for sortLabel and status.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel != null ? viewModel.header : null
                    viewModelHeader = (viewModel != null) ? viewModel.header : null;
                    // observe viewModel.header
                    updateLiveDataRegistration(0, viewModelHeader);


                    // read viewModel.header.getValue()
                    viewModelHeaderGetValue = viewModelHeader != null ? viewModelHeader.getValue() : null;
            }
            // sortLabel uses updateRegistration() because it is an ObservableField. Header and
            // status go through updateLiveDataRegistration(), which observes them only while a
            // lifecycle owner is set on the binding.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null ? viewModel.sortLabel : null
                    viewModelSortLabel = (viewModel != null) ? viewModel.sortLabel : null;
                    // observe viewModel.sortLabel
                    updateRegistration(1, viewModelSortLabel);


                    // read viewModel.sortLabel.get()
                    viewModelSortLabelGetValue = viewModelSortLabel != null ? viewModelSortLabel.get() : null;
            }
            // With no model each field is null, its registration is dropped, and its text is later
            // set to null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel != null ? viewModel.status : null
                    viewModelStatus = (viewModel != null) ? viewModel.status : null;
                    // observe viewModel.status
                    updateLiveDataRegistration(2, viewModelStatus);


                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus != null ? viewModelStatus.getValue() : null;
            }
        }
        // Listeners are attached only on the first pass; each looks up the model at click time, so
        // a later model needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            this.fullScreenButton.setOnClickListener(mCallback6);
            this.sortButton.setOnClickListener(mCallback7);
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
        // status feeds statusText, and sortLabel feeds mboundView7.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextBindingAdapter.setText(this.statusText, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextBindingAdapter.setText(this.mboundView7, viewModelSortLabelGetValue);
        }
        // Each setter reuses the mask of its read above, so a text is written only after its value
        // was read; otherwise the null local would clear it.
        if ((dirtyFlags & 0x19L) != 0) {

            TextBindingAdapter.setText(this.headerText, viewModelHeaderGetValue);
        }
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PlayerModel viewModel = mviewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids map to model calls: 1 onSearch, 2 onStreams, 3 onBack, 4 onFullScreen, 5
        // onSort. Every case skips the call when no model is set, and unknown ids do nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStreams(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBack(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSearch(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFullScreen(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSort(callbackArg_0);
                }
                break;
            }
        }
    }
}
