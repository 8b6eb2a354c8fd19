package e8

import androidx.lifecycle.ViewModel
import app.data.Repository
import com.on.player.utils.Sort

/** The sort dialog's choice for each kind, preset with the stored orders. */
class SortViewModel(@JvmField val repository: Repository) : ViewModel() {
    @JvmField
    var moviesSort: Sort = repository.moviesSort

    @JvmField
    var seriesSort: Sort = repository.seriesSort

    @JvmField
    var livesSort: Sort = repository.livesSort
}
