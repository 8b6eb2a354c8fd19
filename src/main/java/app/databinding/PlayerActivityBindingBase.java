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
 * PlayerActivityBinding and PlayerBinding. The last slot is absent from both (passed as null).
 */
public abstract class PlayerActivityBindingBase extends ViewDataBinding {
    public final LinearLayout fullScreenButton;
    public final LinearLayout sortButton;
    public final ImageView back;
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat playerControls;
    public final AppCompatTextView statusText;
    public final DrawerLayout drawerLayout;
    public final FrameLayout fullScreen;
    public final Guideline guideline6;
    public final IjkVideoView videoView;
    public final LinearLayout linearLayout;
    public final LinearLayoutCompat linearLayoutCompat;
    public final FrameLayout playerContainer;
    public final ImageView search;
    public final AppCompatEditText searchInput;
    public final LinearLayout shadowLayout;
    public final ImageView sort;
    public final RecyclerView streamsRecycler;
    public final AppCompatTextView headerText;
    public final RecyclerView tracksRecycler;
    public final View unusedSlot;
    public livestreams.PlayerActivityModel viewModel;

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
        this.back = back;
        this.rootLayout = rootLayout;
        this.playerControls = playerControls;
        this.statusText = statusText;
        this.drawerLayout = drawerLayout;
        this.fullScreen = fullScreen;
        this.guideline6 = guideline6;
        this.videoView = videoView;
        this.linearLayout = linearLayout;
        this.linearLayoutCompat = linearLayoutCompat;
        this.playerContainer = playerContainer;
        this.search = search;
        this.searchInput = searchInput;
        this.shadowLayout = shadowLayout;
        this.sort = sort;
        this.streamsRecycler = streamsRecycler;
        this.headerText = headerText;
        this.tracksRecycler = tracksRecycler;
        this.unusedSlot = unusedSlot;
    }
}
