/*
 * Tests SortParameterDialog for movies, series and live streams. On opening, the dialog checks the
 * button for the stored order. Apply stores the choice in that kind's own repository field and
 * passes it to sortCallback, while closing without apply changes nothing. show() builds the dialog
 * for one kind, records the callback's choice in selected, and idles the looper so the dialog
 * exists before its binding is used.
 */
package sortparam

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.on.player.OneApp
import com.on.player.utils.Sort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SortParameterDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Stays null unless apply hands a choice to the callback; the last test depends on that.
     */
    private var selected: Sort? = null

    private fun show(isMovies: Boolean, isLives: Boolean, isSeries: Boolean): SortParameterDialog {
        val dialog = SortParameterDialog.newInstance(isMovies, isLives, isSeries)
        dialog.sortCallback = object : SortCallback {
            override fun onSortSelected(sort: Sort) {
                selected = sort
            }
        }
        dialog.show(activity.supportFragmentManager, "sort")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun moviesPresetThenApplyStoresAndHandsOnTheChoice() {
        // With NAME_DESC stored for movies, the fourth button is checked on opening.
        OneApp.getRepository().moviesSort = Sort.NAME_DESC
        var dialog = show(isMovies = true, isLives = false, isSeries = false)
        assertTrue(dialog.getViewDataBinding().fourthSortButton.isChecked)

        // The fifth button stands for RATING; after apply the dialog is removed from the fragment
        // manager.
        dialog.getViewDataBinding().fifthSortButton.performClick()
        dialog.getViewDataBinding().applyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Sort.RATING, selected)
        assertEquals(Sort.RATING, OneApp.getRepository().moviesSort)
        assertNull(activity.supportFragmentManager.findFragmentByTag("sort"))

        // The reopened dialog reads moviesSort back, so the fifth button is now checked.
        dialog = show(isMovies = true, isLives = false, isSeries = false)
        assertTrue(dialog.getViewDataBinding().fifthSortButton.isChecked)
    }

    @Test
    fun eachKindRecordsItsOwnCodesAndLiveHidesTheFifthOrder() {
        // With nothing stored, the series dialog opens on the first button, DEFAULT. The third
        // button gives NAME_ASC, which changes seriesSort but not moviesSort.
        var dialog = show(isMovies = false, isLives = false, isSeries = true)
        assertTrue(dialog.getViewDataBinding().firstSortButton.isChecked)
        dialog.getViewDataBinding().thirdSortButton.performClick()
        dialog.getViewDataBinding().applyButton.performClick()
        assertEquals(Sort.NAME_ASC, OneApp.getRepository().seriesSort)
        assertEquals(Sort.DEFAULT, OneApp.getRepository().moviesSort)

        // For live streams the fifth order is hidden, and the second button gives RECENTLY_ADDED.
        dialog = show(isMovies = false, isLives = true, isSeries = false)
        assertEquals(View.GONE, dialog.getViewDataBinding().fifthSortButton.visibility)
        dialog.getViewDataBinding().secondSortButton.performClick()
        dialog.getViewDataBinding().applyButton.performClick()
        assertEquals(Sort.RECENTLY_ADDED, selected)
        assertEquals(Sort.RECENTLY_ADDED, OneApp.getRepository().livesSort)
        assertEquals(Sort.NAME_ASC, OneApp.getRepository().seriesSort)
    }

    @Test
    fun closingWithoutApplyKeepsTheStoredOrder() {
        val dialog = show(isMovies = false, isLives = true, isSeries = false)
        // dismiss() bypasses apply, so livesSort keeps DEFAULT and the callback never runs.
        dialog.getViewDataBinding().fourthSortButton.performClick()
        dialog.dismiss()
        assertEquals(Sort.DEFAULT, OneApp.getRepository().livesSort)
        assertNull(selected)
    }
}
