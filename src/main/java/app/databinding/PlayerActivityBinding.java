/*
 * Connects a player screen layout to livestreams.PlayerActivityModel. Header and status come from
 * LiveData and the sort label from an ObservableField. Each has its own dirty bit, set by
 * onFieldChange and consumed by executeBindings, which reads only the values whose bits are set,
 * together with the new-model and first-pass bits. The five click listeners are attached on the
 * first pass and look up viewModel only when clicked, so setVariable never has to touch them.
 * Every access to mDirtyFlags goes through the binding's own lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

/**
 * Binds livestreams.PlayerActivityModel: header, sort label and status texts, plus five click
 * listeners routed through onCallbackClick by source id.
 */
public class PlayerActivityBinding extends PlayerActivityBindingBase implements callback.OnClickListener.Callback {

    /**
     * Fourteen views without binding expressions take slots 10 to 23; slots 0 to 9 are the root
     * DrawerLayout and nine tagged views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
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
        sViewsWithIds.put(R.id.ijk_video_view, 20);
        sViewsWithIds.put(R.id.shadow_layout, 21);
        sViewsWithIds.put(R.id.guideline6, 22);
        sViewsWithIds.put(R.id.tracks_recycler, 23);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;

    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    public long mDirtyFlags = -1L;

    /**
     * This constructor will restore pre-existing views and get your bindings up-to-date.
     *
     * @param root root view of the layout
     */
    public PlayerActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the total slot count, 0 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sViewsWithIds));
    }

    private PlayerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches observed ids 0 (header), 1 (sort label) and 2 (status). The last base slot is
        // passed as null, so that base field stays null here.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , (com.on.player.utils.ijk.IjkVideoView) bindings[20]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.ImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.ImageView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , null
                );
        // Clears the binding tags that mapBindings matched on for the ten views in slots 0 to 9,
        // with drawerLayout as the root.
        this.fullScreenButton.setTag(null);
        this.sortButton.setTag(null);
        this.playerControls.setTag(null);
        this.statusText.setTag(null);
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.headerText.setTag(null);
        // Registering the binding on the root under R.id.dataBinding lets
        // DataBindingUtil.getBinding find it from the view.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the source id onCallbackClick switches on, not the number in the
        // field name: 4 full screen, 5 sort, 2 streams, 1 search, 3 back.
        mCallback6 = new callback.OnClickListener(this, 4);
        mCallback7 = new callback.OnClickListener(this, 5);
        mCallback4 = new callback.OnClickListener(this, 2);
        mCallback9 = new callback.OnClickListener(this, 1);
        mCallback8 = new callback.OnClickListener(this, 3);
        synchronized(this) {
            // 0x10 is the first-pass bit and the only bit that attaches click listeners; nothing
            // else in this class sets it, so they are attached once.
            mDirtyFlags = 0x10L;
        }
        // Schedules the first executeBindings instead of running it inside the constructor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including 0x10 before the first pass has run.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is recognised; other ids return false and change nothing, and a
            // value that is not a PlayerActivityModel fails the cast.
            if (1 == variableId) {
                this.viewModel = (livestreams.PlayerActivityModel) variable;
                synchronized(this) {
                    // Bit 0x8 sits in all three text masks, so a new model refreshes header,
                    // sort label and status. Listeners are not reinstalled, because onCallbackClick
                    // reads model at click time.
                    mDirtyFlags |= 0x8L;
                }
                // Property id 1 matches the variable id, so observers of this binding learn that
                // the model changed.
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
        // Each case matches the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings; other slots return false.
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
        // A LiveData change arrives with fieldId 0; setting 0x1 and returning true makes the base
        // class schedule a rebind that refreshes only the header.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSortLabel(androidx.databinding.ObservableField<java.lang.String> ModelSortLabel, int fieldId) {
        // The sort label's ObservableField also reports 0 on set; bit 0x2 refreshes only the sort
        // label text.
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
            // Copying and clearing under one lock means a change reported while the views are
            // being updated sets a bit for the next pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> modelHeader = null;
        // viewModel is read once, so all values in this pass come from the same model.
        livestreams.PlayerActivityModel model = this.viewModel;
        java.lang.String modelHeaderGetValue = null;
        java.lang.String modelSortLabelGet = null;
        java.lang.String modelStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelStatus = null;
        androidx.databinding.ObservableField<java.lang.String> modelSortLabel = null;

        // Example: the status LiveData gets a value, so dirtyFlags is 0x4; 0x4 & 0x1f is nonzero,
        // only the 0x1c branch reads model.status, and only statusText is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is header, model and first pass; 0x1a and 0x1c pair the same two bits with
            // sort label and status.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.header
                        modelHeader = model.header;
                    }
                    // Registers on the current model's header LiveData and drops the previous one;
                    // its changes are only observed while a LifecycleOwner is set on this binding.
                    updateLiveDataRegistration(0, modelHeader);


                    // getValue() is null until the LiveData has a value, and that null is then
                    // passed on as the header text.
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
                    // ObservableField registration needs no LifecycleOwner, unlike the two
                    // LiveData slots.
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
                    // Same LiveData rule as the header: without a LifecycleOwner the status is
                    // read here, but its later changes do not arrive.
                    updateLiveDataRegistration(2, modelStatus);


                    if (modelStatus != null) {
                        // read model.status.getValue()
                        modelStatusGetValue = modelStatus.getValue();
                    }
            }
        }
        // fullScreenButton goes to onFullScreen, sortButton to onSort, mboundView1 to onSearch,
        // mboundView4 to onStreams and mboundView5 to onBack.
        if ((dirtyFlags & 0x10L) != 0) {

            this.fullScreenButton.setOnClickListener(mCallback6);
            this.sortButton.setOnClickListener(mCallback7);
            this.mboundView1.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback8);
        }
        // Each text write is gated by the same mask as its read above, so a view is only rewritten
        // with a value read in this pass; other views keep their text.
        if ((dirtyFlags & 0x1cL) != 0) {

            adapters.TextBindingAdapter.setText(this.statusText, modelStatusGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView7 is the text view that shows the sort label.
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
        livestreams.PlayerActivityModel model = this.viewModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // If no model is set, or it was set to null, every case does nothing, and a source id
        // outside 1 to 5 matches no case.
        switch(sourceId) {
            case 4: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onFullScreen(callbackArg_0);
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
            case 3: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onBack(callbackArg_0);
                }
                break;
            }
            case 1: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onSearch(callbackArg_0);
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
