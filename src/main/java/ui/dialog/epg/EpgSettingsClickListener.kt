package ui.dialog.epg

import android.view.View

/** Chooses the EPG source (0 M3U, 1 Xtream), keeps it with the spinner's time shift and closes. */
class EpgSettingsClickListener(private val dialog: EpgSettingsDialog, private val source: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.viewModel?.saveEpg(source, dialog.getViewDataBinding().spinnerEpgTimeShift.selectedItemPosition)
        dialog.dismiss()
    }
}
