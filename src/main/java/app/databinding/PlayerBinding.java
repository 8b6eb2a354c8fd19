/*
 * Data-binding class for the player screen. mapBindings fills an array of 24 views, the
 * constructor hands them to the base class and wires five click listeners, and executeBindings
 * copies header, sort label and status from PlayerActivityModel into text views. Dirty bits in
 * dirtyFlags link the steps: onFieldChange and setVariable set bits and request a rebind, and
 * executeBindings reads and clears them under the same lock. Clicks come back through
 * onCallbackClick, which routes each one by its source id to the model.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.on.player.R;
import com.on.player.utils.ijk.IjkVideoView;

import callback.OnClickListener;

import livestreams.PlayerActivityModel;

/**
 * Binding for the player layout. It shows header, sort label and status from PlayerActivityModel
 * and forwards five clicks to it.
 */
public class PlayerBinding extends PlayerActivityBindingBase implements OnClickListener.Callback {

    /**
     * Maps layout view ids to slots in the array that mapBindings returns; only slots 10 to 23
     * have an entry here.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Dirty bits: 1 header, 2 sort label, 4 status, 8 view model replaced, 16 first bind. The
     * starting value -1 sets every bit.
     */
    public long dirtyFlags = -1;
    public final LinearLayout streamsLayout;
    public final LinearLayout backLayout;
    public final LinearLayout searchLayout;
    public final AppCompatTextView sortLabelText;
    public final View.OnClickListener onFullScreenClick;
    public final View.OnClickListener onBackClick;
    public final View.OnClickListener onSortClick;
    public final View.OnClickListener onSearchClick;
    public final View.OnClickListener onStreamsClick;

    public PlayerBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        // 24 is the size of the bindings array, and the private constructor reads slots 0 to 23
        // from it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 24, viewIdMap));
    }

    private PlayerBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] b) {
        // 3 is the count of observed fields, matching local field ids 0 to 2 handled in
        // onFieldChange.
        super(component, view, 3, (LinearLayout) b[6], (LinearLayout) b[8], (ImageView) b[13], (ConstraintLayout) b[11],
                (LinearLayoutCompat) b[9], (AppCompatTextView) b[3], (DrawerLayout) b[0], (FrameLayout) b[10],
                (Guideline) b[22], (IjkVideoView) b[20], (LinearLayout) b[12], (LinearLayoutCompat) b[17],
                (FrameLayout) b[19], (ImageView) b[15], (AppCompatEditText) b[14], (LinearLayout) b[21],
                (ImageView) b[16], (RecyclerView) b[18], (AppCompatTextView) b[2], (RecyclerView) b[23], null);

        // Tags left on these views by the layout are cleared once the views have been found.
        fullScreenButton.setTag(null);
        sortButton.setTag(null);
        playerControls.setTag(null);
        statusText.setTag(null);
        drawerLayout.setTag(null);

        streamsLayout = (LinearLayout) b[1];
        streamsLayout.setTag(null);
        backLayout = (LinearLayout) b[4];
        backLayout.setTag(null);
        searchLayout = (LinearLayout) b[5];
        searchLayout.setTag(null);
        sortLabelText = (AppCompatTextView) b[7];
        sortLabelText.setTag(null);
        headerText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);

        // The second argument is the source id sent back to onCallbackClick, so these numbers must
        // match its cases: 1 streams, 2 back, 3 search, 4 full screen, 5 sort.
        onFullScreenClick = new OnClickListener(this, 4);
        onBackClick = new OnClickListener(this, 2);
        onSortClick = new OnClickListener(this, 5);
        onSearchClick = new OnClickListener(this, 3);
        onStreamsClick = new OnClickListener(this, 1);

        synchronized (this) {
            // Setting bit 16 alone still runs every section of the first pass, because each value
            // mask (25, 26, 28) includes bit 16.
            dirtyFlags = 16;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;
        synchronized (this) {

            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final PlayerActivityModel model = viewModel;
        final LiveData<String> header;
        final LiveData<String> status;
        final String headerValue;
        final String sortLabelValue;
        String statusValue = null;
        final androidx.databinding.ObservableField<String> sortLabel;

        // 31 covers all five bits; each value mask joins its own bit with 8 and 16, e.g. 25 = 16 +
        // 8 + 1, so a new view model or the first bind refreshes all three texts.
        if ((dirtyFlags & 31) != 0) {

            if ((dirtyFlags & 25) != 0) {

                if (model != null) header = model.header;
                else header = null;

                // Local field ids 0, 1 and 2 used here must match the cases in onFieldChange and
                // the bits 1, 2 and 4.
                updateLiveDataRegistration(0, header);

                // getValue is null until the LiveData holds a value, and that null reaches setText
                // unchanged.
                if (header != null) headerValue = header.getValue();
                else headerValue = null;
            }
            else headerValue = null;

            if ((dirtyFlags & 26) != 0) {

                if (model != null) sortLabel = model.sortLabel;
                else sortLabel = null;

                // updateRegistration moves the observer to the current model's field, so a
                // replaced model's field no longer sets bit 2.
                updateRegistration(1, sortLabel);

                if (sortLabel != null) sortLabelValue = sortLabel.get();
                else sortLabelValue = null;
            }
            else sortLabelValue = null;

            if ((dirtyFlags & 28) != 0) {

                if (model != null) status = model.status;
                else status = null;

                updateLiveDataRegistration(2, status);

                if (status != null) statusValue = status.getValue();
            }
        }
        else {

            // Reached only when no bit is set; statusValue already starts as null.
            headerValue = null;
            sortLabelValue = null;
        }

        // Listeners are attached only on the first pass, and later passes leave them in place.
        if ((dirtyFlags & 16) != 0) {

            fullScreenButton.setOnClickListener(onFullScreenClick);
            sortButton.setOnClickListener(onSortClick);
            streamsLayout.setOnClickListener(onStreamsClick);
            backLayout.setOnClickListener(onBackClick);
            searchLayout.setOnClickListener(onSearchClick);
        }

        // A null statusValue is passed through when the model or its status is absent.
        if ((dirtyFlags & 28) != 0) adapters.TextBindingAdapter.setText(statusText, statusValue);

        if ((dirtyFlags & 26) != 0) adapters.TextBindingAdapter.setText(sortLabelText, sortLabelValue);

        if ((dirtyFlags & 25) != 0) adapters.TextBindingAdapter.setText(headerText, headerValue);
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // True from construction until the first executeBindings, and again after any field or
            // variable change.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        boolean changed = false;

        // Each observed field marks its own dirty bit
        switch (localFieldId) {

            case 0: {
                // Only fieldId 0 is acted on; any other id returns false without setting a bit.
                if (fieldId == 0) {

                    synchronized (this) {

                        // Bit 1 makes the next executeBindings re-read only the header.
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }

            case 1: {
                if (fieldId == 0) {

                    synchronized (this) {

                        // Bit 2 makes the next pass re-read only the sort label.
                        dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }

            case 2: {
                if (fieldId == 0) {

                    synchronized (this) {

                        // Bit 4 makes the next pass re-read only the status.
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }

            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Only variable id 1 is accepted; any other id returns false and leaves the flags
        // untouched.
        if (1 == variableId) viewModel = (PlayerActivityModel) variable;
        else return false;

        synchronized (this) {

            // Bit 8 makes all three value sections re-read from the new model.
            dirtyFlags |= 8L;
        }

        // Notifies observers of this binding that property 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        requestRebind();

        return true;
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {

        final PlayerActivityModel model;

        // With a null viewModel every click does nothing, and source ids outside 1 to 5 are
        // ignored.
        switch (sourceId) {

            case 1:
                model = viewModel;
                if (model != null) model.onStreams(callbackArg_0);
                break;

            case 2:
                model = viewModel;
                if (model != null) model.onBack(callbackArg_0);
                break;

            case 3:
                model = viewModel;
                if (model != null) model.onSearch(callbackArg_0);
                break;

            case 4:
                model = viewModel;
                if (model != null) model.onFullScreen(callbackArg_0);
                break;

            case 5:
                model = viewModel;
                if (model != null) model.onSort(callbackArg_0);
                break;
        }
    }

    static {

        // Filled once at class load, before any constructor passes it to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.full_screen, 10);
        viewIdMap.put(R.id.constraint_layout, 11);
        viewIdMap.put(R.id.linearLayout, 12);
        viewIdMap.put(R.id.back, 13);
        viewIdMap.put(R.id.search_for, 14);
        viewIdMap.put(R.id.search, 15);
        viewIdMap.put(R.id.sort, 16);
        viewIdMap.put(R.id.linearLayoutCompat, 17);
        viewIdMap.put(R.id.streams_recycler, 18);
        viewIdMap.put(R.id.player, 19);
        viewIdMap.put(R.id.ijk_video_view, 20);
        viewIdMap.put(R.id.shadow_layout, 21);
        viewIdMap.put(R.id.guideline6, 22);
        viewIdMap.put(R.id.tracks_recycler, 23);
    }
}
