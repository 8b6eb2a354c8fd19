/*
 * Shows a streams.StreamItemModel as a list row: an icon image, a numeric title and subtitle text,
 * each backed by its own ObservableField. Each field has its own dirty bit (0x1 icon, 0x2
 * subtitle, 0x4 title), while a new item (0x8) or the first pass (0x10) refreshes all three.
 * onFieldChange turns a field notification into its bit. executeBindings joins each field bit with
 * 0x8 and 0x10 into a mask, so only the affected view is read and updated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.on.player.R;

public class LiveStreamItemBinding extends LiveStreamItemBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 4 and 5 are the card and the image view with no binding expression; slots 0 to 3
        // are the root, title, icon and subtitle views.
        sViewsWithIds.put(R.id.live_stream_item, 4);
        sViewsWithIds.put(R.id.ic_is_playing, 5);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public long mDirtyFlags = -1L;

    /**
     * This constructor will restore pre-existing views and get your bindings up-to-date.
     *
     * @param root root view of the layout
     */
    public LiveStreamItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private LiveStreamItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observed-field slots 0 (icon), 1 (subtitle) and 2 (title), matching the ids
        // onFieldChange switches on.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                );
        // Clears the binding tags mapBindings used to find the three bound views and the root.
        this.streamIcon.setTag(null);
        this.subtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x10 makes every mask in executeBindings match on the first pass.
            mDirtyFlags = 0x10L;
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
                setStreamItem((streams.StreamItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setStreamItem(@Nullable streams.StreamItemModel StreamItem) {
        this.streamItem = StreamItem;
        synchronized(this) {
            // 0x8 is part of all three masks, so replacing the item rereads icon, subtitle and
            // title and re-registers all three listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot returns false and
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIcon(androidx.databinding.ObservableField<java.lang.String> ModelIcon, int fieldId) {
        // Only fieldId 0, the id ObservableField reports on set, counts as a change; returning
        // true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ModelSubtitle, int fieldId) {
        // Same rule as the icon, for subtitle bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.Long> ModelTitle, int fieldId) {
        // Same rule for the title, a Long field, bit 0x4.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the snapshot in one locked step means changes made during this
            // pass mark mDirtyFlags again for the next one.
            mDirtyFlags = 0;
        }
        streams.StreamItemModel streamItem = this.streamItem;
        java.lang.String streamItemModelSubtitleGet = null;
        java.lang.Long streamItemModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> streamItemModelIcon = null;
        java.lang.String streamItemModelIconGet = null;
        java.lang.String streamItemModelTitleGetToString = null;
        androidx.databinding.ObservableField<java.lang.String> streamItemModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.Long> streamItemModelTitle = null;

        // 0x1f is the union of all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a subtitle change sets only 0x2; 0x2 & 0x19 and 0x2 & 0x1c are zero, so
            // icon and title are skipped and only the 0x1a branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (streamItem != null) {
                        // read streamItem.icon
                        streamItemModelIcon = streamItem.icon;
                    }
                    // Passing null releases slot 0, so a replaced item's icon field no longer
                    // triggers rebinds.
                    updateRegistration(0, streamItemModelIcon);


                    if (streamItemModelIcon != null) {
                        // read streamItem.icon.get()
                        streamItemModelIconGet = streamItemModelIcon.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (streamItem != null) {
                        // read streamItem.subtitle
                        streamItemModelSubtitle = streamItem.subtitle;
                    }
                    updateRegistration(1, streamItemModelSubtitle);


                    if (streamItemModelSubtitle != null) {
                        // read streamItem.subtitle.get()
                        streamItemModelSubtitleGet = streamItemModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (streamItem != null) {
                        // read streamItem.title
                        streamItemModelTitle = streamItem.title;
                    }
                    updateRegistration(2, streamItemModelTitle);


                    // A missing item, a missing title field or a null value leaves
                    // streamItemModelTitleGet null, and safeUnbox turns that into 0, so the title
                    // then reads "0"; 42L reads "42".
                    if (streamItemModelTitle != null) {
                        // read streamItem.title.get()
                        streamItemModelTitleGet = streamItemModelTitle.get();
                    }


                    // read streamItem.title.get().toString()
                    streamItemModelTitleGetToString = java.lang.Long.toString(ViewDataBinding.safeUnbox(streamItemModelTitleGet));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // loadImage is also called with null when there is no icon value.
            images.ViewBindingAdapter.loadImage(this.streamIcon, streamItemModelIconGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            adapters.TextBindingAdapter.setText(this.subtitleText, streamItemModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Long.toString never returns null, so titleText gets a decimal string whenever this
            // branch runs.
            adapters.TextBindingAdapter.setText(this.titleText, streamItemModelTitleGetToString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): streamItem.icon
        flag 1 (0x2L): streamItem.subtitle
        flag 2 (0x4L): streamItem.title
        flag 3 (0x8L): streamItem
        flag 4 (0x10L): null
    flag mapping end*/
}
