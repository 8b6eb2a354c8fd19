package y8

import android.view.View
import sortparam.SortParameterDialog

/** Stores the chosen order of the dialog's kind, hands it to the caller and closes the dialog. */
class SortApplyClickListener(
    private val isMovies: Boolean?,
    private val dialog: SortParameterDialog,
    private val isSeries: Boolean?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = dialog.viewModel ?: return
        val sort = when {
            isMovies == true -> viewModel.moviesSort.also { viewModel.repository.moviesSort = it }
            isSeries == true -> viewModel.seriesSort.also { viewModel.repository.seriesSort = it }
            else -> viewModel.livesSort.also { viewModel.repository.livesSort = it }
        }
        dialog.sortCallback?.onSortSelected(sort)
        dialog.dismiss()
    }
}
