/*
 * Shows a dialog styled STYLE_NO_TITLE that reuses the host activity's view model and copies its
 * details value into the details text once the view exists.
 */
package app.series

import android.os.Bundle
import android.view.View
import com.on.player.R
import app.databinding.DialogSeriesDetailsBinding
import v7.BaseBindingDialog
import seriesdetails.SeriesDetailsViewModel

class SeriesDetailsDialog : BaseBindingDialog<DialogSeriesDetailsBinding, SeriesDetailsViewModel>() {
    override fun getLayoutId() = R.layout.dialog_see_more_series_details

    override fun getDialogStyle() = STYLE_NO_TITLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the activity's view model is not a SeriesDetailsViewModel, and it
        // must run before the read below.
        setViewModel(getBaseActivity().viewModel as SeriesDetailsViewModel)
        // If viewModel or details is null, the text becomes null.
        getViewDataBinding().detailsText.text = viewModel?.details?.get()
    }
}
