package app.series

import android.os.Bundle
import android.view.View
import com.on.player.R
import app.databinding.DialogSeriesDetailsBinding
import v7.BaseBindingDialog
import seriesdetails.SeriesDetailsViewModel as SeriesDetailsView

class SeriesDetailsDialog : BaseBindingDialog<DialogSeriesDetailsBinding, SeriesDetailsView>() {
    override fun getLayoutId() = R.layout.dialog_see_more_series_details

    override fun getDialogStyle() = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setViewModel(getBaseActivity().viewModel as SeriesDetailsView)
        // If viewModel or details is null, the text becomes null. A non-String n makes the cast
        // throw (n being the field's value).
        getViewDataBinding().detailsText.text = viewModel?.details?.get() as String?
    }
}
