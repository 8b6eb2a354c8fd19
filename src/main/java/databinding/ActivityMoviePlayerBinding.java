/*
 * Declares typed view fields for the movie player layout, which concrete subclasses fill through
 * one constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Views of the activity_movie_player layout, bound by VideoPlayerBinding (layout/) or
 * PlayerBinding2 (layout-land/); the container and the tracks list are only passed through.
 */
public abstract class ActivityMoviePlayerBinding extends ViewDataBinding {
    /**
     * Each field is final and set only in the constructor, so subclasses must pass the views in
     * its parameter order.
     */
    public final LinearLayoutCompat playerControls;
    public final DrawerLayout drawerLayout;
    public final VLCVideoLayout videoLayout;

    /**
     * Of the five views given, only the controls, the drawer and the video layout are kept in
     * fields.
     */
    protected ActivityMoviePlayerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         LinearLayoutCompat playerControls, DrawerLayout drawerLayout,
                                         FrameLayout playerContainer, RecyclerView tracksRecycler,
                                         VLCVideoLayout videoLayout) {
        // The base class takes the root view and the count of observed local fields.
        super(bindingComponent, root, localFieldCount);
        this.playerControls = playerControls;
        this.drawerLayout = drawerLayout;
        this.videoLayout = videoLayout;
    }
}
