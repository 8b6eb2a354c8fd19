package sortparam

import android.widget.CompoundButton
import com.on.player.utils.Sort

/**
 * Records the order a checked button stands for. Codes: movies 0 and 5 to 8, live 1 to 4, series 9
 * to 13, each kind's codes in button order.
 */
class SortCheckedListener(private val dialog: SortParameterDialog, private val code: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val viewModel = dialog.viewModel ?: return
        if (!isChecked) return
        when (code) {
            0 -> viewModel.moviesSort = Sort.DEFAULT
            in 1..4 -> viewModel.livesSort = Sort.entries[code - 1]
            in 5..8 -> viewModel.moviesSort = Sort.entries[code - 4]
            else -> viewModel.seriesSort = Sort.entries[code - 9]
        }
    }
}
