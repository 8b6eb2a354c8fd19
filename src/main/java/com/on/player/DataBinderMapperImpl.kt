package com.on.player

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Maps a layout id to its binding class, as the data-binding compiler's generated mapper does.
 * Where a layout has two configurations, the root's tag ("layout/..." or "layout-land/...") tells
 * which binding belongs to the inflated one.
 */
object DataBinderMapperImpl {

    @JvmStatic
    fun bind(root: View, layoutId: Int): ViewDataBinding = when (layoutId) {
        R.layout.category_item -> app.databinding.CategoryItemBinding(null, root)
        R.layout.activity_movie_details -> app.databinding.MovieDetailsBinding(null, root)
        R.layout.activity_movie_player ->
            if (root.tag == "layout-land/activity_movie_player_0") app.databinding.PlayerBinding2(null, root)
            else app.databinding.VideoPlayerBinding(null, root)
        else -> throw IllegalArgumentException("no binding for layout " + root.resources.getResourceName(layoutId))
    }
}
