/*
 * Stores eleven of the live streams player screen's views for other code to reach. The subclass
 * passes twenty-one views in layout order. Back, fullScreen, guideline6, the two plain layouts,
 * search, sort, shadowLayout, tracksRecycler and the final slot are only read as constructor
 * arguments and are not kept. The view model field is public, not final and never assigned here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.on.player.utils.ijk.IjkVideoView;

/**
 * Views and variable of the activity_live_streams layout, whose two configurations bind through
 * PlayerActivityBinding and PlayerBinding, with the fields the code reads. The last slot is absent
 * from both (passed as null).
 */
public abstract class PlayerActivityBindingBase extends ViewDataBinding {
    public final LinearLayout fullScreenButton;
    public final LinearLayout sortButton;
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat playerControls;
    public final AppCompatTextView statusText;
    public final DrawerLayout drawerLayout;
    /**
     * The only reference to the IjkVideoView player surface that this binding keeps.
     */
    public final IjkVideoView videoView;
    public final FrameLayout playerContainer;
    public final AppCompatEditText searchInput;
    public final RecyclerView streamsRecycler;
    public final AppCompatTextView headerText;
    /**
     * Not final and not set by this class; whatever assigns it has to do so after construction.
     */
    public livestreams.PlayerActivityModel viewModel;

    /**
     * Arguments are positional. Neighbouring parameters share types (LinearLayout, ImageView,
     * FrameLayout, RecyclerView: search and sort, streamsRecycler and tracksRecycler), so a swap
     * in the subclass compiles and silently stores the wrong view. The final parameter is declared
     * as plain View and is never stored.
     */
    protected PlayerActivityBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        LinearLayout fullScreenButton, LinearLayout sortButton, ImageView back,
                                        ConstraintLayout rootLayout, LinearLayoutCompat playerControls,
                                        AppCompatTextView statusText, DrawerLayout drawerLayout, FrameLayout fullScreen,
                                        Guideline guideline6, IjkVideoView videoView, LinearLayout linearLayout,
                                        LinearLayoutCompat linearLayoutCompat, FrameLayout playerContainer,
                                        ImageView search, AppCompatEditText searchInput, LinearLayout shadowLayout,
                                        ImageView sort, RecyclerView streamsRecycler, AppCompatTextView headerText,
                                        RecyclerView tracksRecycler, View unusedSlot) {
        super(bindingComponent, root, localFieldCount);
        this.fullScreenButton = fullScreenButton;
        this.sortButton = sortButton;
        this.rootLayout = rootLayout;
        this.playerControls = playerControls;
        this.statusText = statusText;
        this.drawerLayout = drawerLayout;
        this.videoView = videoView;
        this.playerContainer = playerContainer;
        this.searchInput = searchInput;
        this.streamsRecycler = streamsRecycler;
        this.headerText = headerText;
    }
}
