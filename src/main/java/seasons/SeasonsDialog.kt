package seasons

import android.os.Bundle
import android.view.View
import com.on.player.R
import databinding.DialogSeasonsBinding
import seriesdetails.SeriesDetailsViewModel
import tasks.UiTaskRunnable
import utils.AppUtils
import v7.BaseDialogFragment

/**
 * Lists the seasons of the host screen's series; choosing one makes it the season shown, with its
 * episodes, and closes the dialog.
 */
class SeasonsDialog : BaseDialogFragment<DialogSeasonsBinding, SeriesDetailsViewModel>() {

    override fun getLayoutId() = R.layout.dialog_seasons

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewModel(getBaseActivity().viewModel as SeriesDetailsViewModel)
        UiTaskRunnable(this, ArrayList(viewModel?.episodesMap?.keys ?: emptySet())).run()
    }

    fun onSeasonSelected(season: String) {
        val model = viewModel ?: return
        model.selectedSeason = season.toInt()
        model.episodesData.value = AppUtils.parseEpisodes(model.seriesInfo!!.episodes!!.get(season).asJsonArray)
        dismiss()
    }
}
