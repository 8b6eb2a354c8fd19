package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.on.player.R;

import movieplayer.MoviePlayerViewModel;

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Layout with no bound expressions. The 0 passed to the base matches that onFieldChange() handles
 * no field ids, and executeBindings() only clears the bits.
 */
public class PlayerBinding2 extends databinding.ActivityMoviePlayerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_container, 2);
        sViewsWithIds.put(R.id.view_vlc_layout, 3);
        sViewsWithIds.put(R.id.tracks_recycler, 4);
    }
    public long mDirtyFlags = -1L;

    public PlayerBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 5 is one past the largest index, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private PlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (VLCVideoLayout) bindings[3]
            );
        this.playerControls.setTag(null);
        this.drawerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 is the only bit ever set, and nothing reads it. It keeps hasPendingBindings()
                // true until the first executeBindings().
                this.mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is accepted and cast to MoviePlayerViewModel but not kept. A wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            // the layout binds nothing from the view model
            MoviePlayerViewModel viewModel = (MoviePlayerViewModel) variable;
        } else {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
