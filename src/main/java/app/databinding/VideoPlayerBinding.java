/*
 * Data-binding class for the movie player layout that only locates five views and keeps the
 * binding lifecycle going: it binds no values and sets no click handlers. The constructor maps the
 * views, tags the root view and sets a pending flag that the first executeBindings clears.
 * setVariable accepts the view model id without keeping the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.on.player.R;

import movieplayer.MoviePlayerViewModel;

import org.videolan.libvlc.util.VLCVideoLayout;

public class VideoPlayerBinding extends databinding.ActivityMoviePlayerBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    public VideoPlayerBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, viewIdMap));
    }

    private VideoPlayerBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] b) {
        // The count of observed fields is 0, so no field registration ever reaches onFieldChange.
        super(component, view, 0, (LinearLayoutCompat) b[1], (DrawerLayout) b[0], (FrameLayout) b[2], (RecyclerView) b[4], (VLCVideoLayout) b[3]);

        playerControls.setTag(null);
        drawerLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report pending work until the first pass
            // clears it.
            dirtyFlags = 2;
        }

        requestRebind();
    }


    @Override
    public void executeBindings() {

        synchronized (this) {
            // No view depends on data, so a pass only clears the pending flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        if (1 == variableId) {

            // The layout binds nothing from the view model, so it is not stored
            final MoviePlayerViewModel viewModel = (MoviePlayerViewModel) variable;
            return true;
        }

        // Any other variable id is rejected.
        return false;
    }

    static {

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.player_container, 2);
        viewIdMap.put(R.id.view_vlc_layout, 3);
        viewIdMap.put(R.id.tracks_recycler, 4);
    }
}
