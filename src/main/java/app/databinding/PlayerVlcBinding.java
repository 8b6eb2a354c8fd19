/*
 * Connects the VLC player layout to livestreams.PlayerModel, keeping header, sort label and status
 * texts current and routing five button clicks to the model. mDirtyFlags holds one bit per
 * observed value, plus 0x8 for a new model and 0x10 for the first pass. setVariable and the
 * onChange methods set these bits, and executeBindings consumes them under the binding's lock. The
 * click listeners are built in the constructor, attached on the first pass and resolve mviewModel
 * at click time, so replacing the model only marks the text bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

/**
 * Binds livestreams.PlayerModel to header, sort label and status texts and five click listeners.
 * The base also holds two VLCVideoLayout views from bindings 17 and 19.
 */
public class PlayerVlcBinding extends PlayerVlcBindingBase implements callback.OnClickListener.Callback {

    /**
     * Twelve id-only views fill slots 10 to 21, including both VLCVideoLayout views; slots 0 to 9
     * are the root DrawerLayout and the tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.full_screen, 10);
        sViewsWithIds.put(R.id.constraint_layout, 11);
        sViewsWithIds.put(R.id.linearLayout, 12);
        sViewsWithIds.put(R.id.search_for, 13);
        sViewsWithIds.put(R.id.linearLayoutCompat, 14);
        sViewsWithIds.put(R.id.streams_recycler, 15);
        sViewsWithIds.put(R.id.player, 16);
        sViewsWithIds.put(R.id.view_vlc_layout, 17);
        sViewsWithIds.put(R.id.shadow_layout, 18);
        sViewsWithIds.put(R.id.view_vlc_layout_expanded, 19);
        sViewsWithIds.put(R.id.guideline6, 20);
        sViewsWithIds.put(R.id.tracks_recycler, 21);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView8;

    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public long mDirtyFlags = -1L;

    /**
     * This constructor will restore pre-existing views and get your bindings up-to-date.
     *
     * @param root root view of the layout
     */
    public PlayerVlcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the total slot count, 0 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sViewsWithIds));
    }

    private PlayerVlcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two base slots are passed as null, so those base fields stay null here. 3
        // matches observed ids 0 (header), 1 (sort label) and 2 (status).
        super(bindingComponent, root, 3
                , null
                , null
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (org.videolan.libvlc.util.VLCVideoLayout) bindings[17]
                , (org.videolan.libvlc.util.VLCVideoLayout) bindings[19]
                );
        // Clears the binding tags on the ten views in slots 0 to 9 that mapBindings matched by
        // tag, with drawerLayout as the root.
        this.backButton.setTag(null);
        this.playerControls.setTag(null);
        this.statusText.setTag(null);
        this.drawerLayout.setTag(null);
        // mboundView6 and mboundView8 take click listeners, and mboundView7 takes the sort label
        // text.
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.streamsButton.setTag(null);
        this.searchButton.setTag(null);
        this.headerText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the source id for onCallbackClick, which differs from the field
        // number: 3 search, 1 back, 2 streams, 4 full screen, 5 sort.
        mCallback5 = new callback.OnClickListener(this, 3);
        mCallback3 = new callback.OnClickListener(this, 1);
        mCallback1 = new callback.OnClickListener(this, 2);
        mCallback4 = new callback.OnClickListener(this, 4);
        mCallback2 = new callback.OnClickListener(this, 5);
        synchronized(this) {
            // 0x10 is the first-pass bit and nothing else in this class sets it, so listeners are
            // attached only on the first pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than 1 returns false and changes nothing; a value of another type fails
            // the cast.
            if (1 == variableId) {
                this.mviewModel = (livestreams.PlayerModel) variable;
                synchronized(this) {
                    // Bit 0x8 is in all three text masks. Listeners stay as they are, because
                    // onCallbackClick reads model at click time.
                    mDirtyFlags |= 0x8L;
                }
                // Property id 1 equals the variable id, so observers of the binding hear of the
                // new model.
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
        // Case numbers are the slots passed to the registration calls in executeBindings: 0 and 2
        // are LiveData, 1 is an ObservableField.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHeader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSortLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHeader(androidx.lifecycle.LiveData<java.lang.String> ModelHeader, int fieldId) {
        // fieldId 0 is what a LiveData change reports; setting 0x1 and returning true makes the
        // base class schedule a rebind for the header alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSortLabel(androidx.databinding.ObservableField<java.lang.String> ModelSortLabel, int fieldId) {
        // ObservableField.set also reports 0; bit 0x2 refreshes only the sort label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatus(androidx.lifecycle.LiveData<java.lang.String> ModelStatus, int fieldId) {
        // Same rule for status, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change reported during this
            // pass starts another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> modelHeader = null;
        // mviewModel is read once, so every value in the pass comes from one model even if
        // setVariable replaces it meanwhile.
        livestreams.PlayerModel model = this.mviewModel;
        java.lang.String modelHeaderGetValue = null;
        java.lang.String modelSortLabelGet = null;
        java.lang.String modelStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelStatus = null;
        androidx.databinding.ObservableField<java.lang.String> modelSortLabel = null;

        // Example: a new model sets 0x8, which meets 0x19, 0x1a and 0x1c, so header, sort label
        // and status are all reread and re-registered; 0x10 does the same on the first pass.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is header, model and first pass; 0x1a and 0x1c pair the same two bits with
            // sort label and status.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.header
                        modelHeader = model.header;
                    }
                    // Moves slot 0 to the current model's header LiveData, or releases it when the
                    // model is null; LiveData updates only arrive while the binding has a
                    // LifecycleOwner.
                    updateLiveDataRegistration(0, modelHeader);


                    // A LiveData with no value yet gives null, which is passed on as the header
                    // text.
                    if (modelHeader != null) {
                        // read model.header.getValue()
                        modelHeaderGetValue = modelHeader.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.sortLabel
                        modelSortLabel = model.sortLabel;
                    }
                    // Unlike the LiveData slots, the ObservableField listener works without a
                    // LifecycleOwner.
                    updateRegistration(1, modelSortLabel);


                    if (modelSortLabel != null) {
                        // read model.sortLabel.get()
                        modelSortLabelGet = modelSortLabel.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.status
                        modelStatus = model.status;
                    }
                    // Same LiveData rule as the header, for status slot 2.
                    updateLiveDataRegistration(2, modelStatus);


                    if (modelStatus != null) {
                        // read model.status.getValue()
                        modelStatusGetValue = modelStatus.getValue();
                    }
            }
        }
        // Only the first-pass bit attaches listeners, so a new model, whose bit is 0x8, never
        // reattaches them.
        if ((dirtyFlags & 0x10L) != 0) {

            // backButton gets source 1 (back), mboundView6 4 (full screen), mboundView8 5 (sort),
            // streamsButton 2 (streams), searchButton 3 (search).
            this.backButton.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback2);
            this.streamsButton.setOnClickListener(mCallback1);
            this.searchButton.setOnClickListener(mCallback5);
        }
        // Each text write uses the same mask as its read above, so a view is rewritten only when
        // its value was read in this pass; other views keep their current text.
        if ((dirtyFlags & 0x1cL) != 0) {

            adapters.TextBindingAdapter.setText(this.statusText, modelStatusGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView7 shows the sort label.
            adapters.TextBindingAdapter.setText(this.mboundView7, modelSortLabelGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            adapters.TextBindingAdapter.setText(this.headerText, modelHeaderGetValue);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // model
        livestreams.PlayerModel model = this.mviewModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // model was read once above; with no model set every case does nothing, and a source id
        // outside 1 to 5 matches no case.
        switch(sourceId) {
            case 4: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onFullScreen(callbackArg_0);
                }
                break;
            }
            case 3: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onSearch(callbackArg_0);
                }
                break;
            }
            case 1: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onBack(callbackArg_0);
                }
                break;
            }
            case 5: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onSort(callbackArg_0);
                }
                break;
            }
            case 2: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onStreams(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.header
        flag 1 (0x2L): model.sortLabel
        flag 2 (0x4L): model.status
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
