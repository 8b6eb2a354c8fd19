package sortparam

import com.on.player.utils.Sort

/** Told the order the sort dialog applied. */
fun interface SortCallback {
    fun onSortSelected(sort: Sort)
}
