/*
 * Stores fourteen of the VLC live streams screen's views, taken from twenty-one arguments that the
 * subclass passes in layout order. fullScreen, guideline6, linearLayout, linearLayoutCompat,
 * shadowLayout, tracksRecycler and videoLayoutExpanded are read only as arguments and are not
 * kept. The view model field is a plain public field that this class never sets.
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

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Views and variable of the activity_vlc_live_streams layout, whose two configurations bind through
 * PlayerVlcBinding and StreamsBinding, with the fields the code reads; a slot one configuration
 * lacks is passed as null.
 */
public abstract class PlayerVlcBindingBase extends ViewDataBinding {
    /**
     * These fields carry no null annotations. A view that one configuration lacks arrives as null
     * and stays null here, so code reading a field that differs between the two configurations
     * must allow for null.
     */
    public final LinearLayout fullScreenButton;
    public final LinearLayout sortButton;
    public final ImageView backButton;
    public final ConstraintLayout constraintLayout;
    public final LinearLayoutCompat playerControls;
    public final AppCompatTextView statusText;
    public final DrawerLayout drawerLayout;
    public final FrameLayout playerContainer;
    public final ImageView streamsButton;
    public final AppCompatEditText searchInput;
    public final ImageView searchButton;
    public final RecyclerView streamsRecycler;
    public final AppCompatTextView headerText;
    /**
     * Only this surface is kept; videoLayoutExpanded is accepted by the constructor but not
     * stored.
     */
    public final VLCVideoLayout videoLayout;
    /**
     * Not final and not assigned in this class.
     */
    public livestreams.PlayerModel mviewModel;

    /**
     * Arguments are positional. ImageView, LinearLayout, RecyclerView and VLCVideoLayout each
     * appear more than once (streamsButton and searchButton, streamsRecycler and tracksRecycler,
     * the two video layouts), so a swapped argument compiles and lands in the wrong field.
     */
    protected PlayerVlcBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   LinearLayout fullScreenButton, LinearLayout sortButton, ImageView backButton,
                                   ConstraintLayout constraintLayout, LinearLayoutCompat playerControls,
                                   AppCompatTextView statusText, DrawerLayout drawerLayout, FrameLayout fullScreen,
                                   Guideline guideline6, LinearLayout linearLayout, LinearLayoutCompat linearLayoutCompat,
                                   FrameLayout playerContainer, ImageView streamsButton, AppCompatEditText searchInput,
                                   LinearLayout shadowLayout, ImageView searchButton, RecyclerView streamsRecycler,
                                   AppCompatTextView headerText, RecyclerView tracksRecycler, VLCVideoLayout videoLayout,
                                   VLCVideoLayout videoLayoutExpanded) {
        super(bindingComponent, root, localFieldCount);
        this.fullScreenButton = fullScreenButton;
        this.sortButton = sortButton;
        this.backButton = backButton;
        this.constraintLayout = constraintLayout;
        this.playerControls = playerControls;
        this.statusText = statusText;
        this.drawerLayout = drawerLayout;
        this.playerContainer = playerContainer;
        this.streamsButton = streamsButton;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.streamsRecycler = streamsRecycler;
        this.headerText = headerText;
        this.videoLayout = videoLayout;
    }
}
