/*
 * bind chooses a binding class from the layout id and constructs it with no DataBindingComponent.
 * It returns the binding as a ViewDataBinding, which callers such as BaseActivity and
 * CategoryAdapter cast. Three layouts (movie player, live streams, VLC live streams) have two
 * configurations each and are told apart by the root's tag. An unknown id throws.
 */
package com.on.player

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Maps a layout id to its binding class, as the data-binding compiler's generated mapper does.
 * Where a layout has two configurations, the root's tag ("layout/..." or "layout-land/...") tells
 * which binding belongs to the inflated one.
 */
object DataBinderMapperImpl {

    /**
     * JvmStatic lets Java call DataBinderMapperImpl.bind directly, without going through INSTANCE.
     */
    @JvmStatic
    fun bind(root: View, layoutId: Int): ViewDataBinding = when (layoutId) {
        // Each constructor pulls its views out of the root passed in, so the root must have been
        // inflated from the same layout as layoutId.
        R.layout.category_item -> app.databinding.CategoryItemBinding(null, root)
        R.layout.dialog_sort_parameter -> app.databinding.DialogSortParameterBinding(null, root)
        R.layout.dialog_epg_settings -> databinding.DialogEpgSettingsBinding(null, root)
        R.layout.dialog_language_settings -> databinding.DialogLanguageSettingsBinding(null, root)
        R.layout.activity_settings -> databinding.ActivitySettingsBinding(null, root)
        R.layout.dialog_save -> app.databinding.SaveDialogBinding(null, root)
        R.layout.dialog_theme -> app.databinding.ThemeDialogBinding(null, root)
        R.layout.activity_create_ca -> app.databinding.ActivityCreateCaBinding(null, root)
        R.layout.activity_account_info -> app.databinding.ActivityAccountInfoBinding(null, root)
        R.layout.activity_profile -> app.databinding.ActivityProfileBinding(null, root)
        R.layout.dialog_delete_profile_confirmation -> app.databinding.DialogDeleteProfileConfirmationBinding(null, root)
        R.layout.dialog_password_verification -> app.databinding.DialogPasswordVerificationBinding(null, root)
        R.layout.activity_movie_details -> app.databinding.MovieDetailsBinding(null, root)
        // Kotlin == is a null-safe equals: a root with no tag, or with
        // "layout/activity_movie_player_0", falls through to VideoPlayerBinding.
        R.layout.activity_movie_player ->
            if (root.tag == "layout-land/activity_movie_player_0") app.databinding.PlayerBinding2(null, root)
            else app.databinding.VideoPlayerBinding(null, root)
        R.layout.activity_categories -> app.databinding.CategoriesBinding(null, root)
        R.layout.live_stream_item -> app.databinding.LiveStreamItemBinding(null, root)
        // Only the exact landscape tag selects PlayerBinding; any other tag, or none, gives
        // PlayerActivityBinding.
        R.layout.activity_live_streams ->
            if (root.tag == "layout-land/activity_live_streams_0") app.databinding.PlayerBinding(null, root)
            else app.databinding.PlayerActivityBinding(null, root)
        // Here the landscape tag maps to StreamsBinding and every other case to PlayerVlcBinding.
        R.layout.activity_vlc_live_streams ->
            if (root.tag == "layout-land/activity_vlc_live_streams_0") app.databinding.StreamsBinding(null, root)
            else app.databinding.PlayerVlcBinding(null, root)
        R.layout.activity_streams -> databinding.ActivityStreamsBinding(null, root)
        R.layout.dialog_seasons -> databinding.DialogSeasonsBinding(null, root)
        R.layout.activity_series_details -> databinding.ActivitySeriesDetailsBinding(null, root)
        R.layout.dialog_see_more_series_details -> app.databinding.DialogSeriesDetailsBinding(null, root)
        else -> throw IllegalArgumentException("no binding for layout " + root.resources.getResourceName(layoutId))
    }
}
