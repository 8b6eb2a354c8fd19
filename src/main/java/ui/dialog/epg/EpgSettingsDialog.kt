/*
 * Shows the EPG settings dialog on the host activity's SettingsViewModel. It fills a time-shift
 * spinner with offsets from -10 to 10, selects the stored position, and attaches click listeners
 * to the M3U and Xtream radio buttons, adding focus listeners on TV devices. Each listener gets
 * the dialog and an index, 0 for M3U and 1 for Xtream, to tell the buttons apart.
 */
package ui.dialog.epg

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import app.data.Repository
import base.BaseSettingsDialog
import databinding.DialogEpgSettingsBinding
import prefs.PreferenceHelper
import settings.SettingsViewModel
import device.DeviceUtils

class EpgSettingsDialog : BaseSettingsDialog<DialogEpgSettingsBinding, SettingsViewModel>() {

    companion object {
        const val initialIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity's viewModel must be a SettingsViewModel, or the cast throws.
        setViewModel(getBaseActivity().viewModel as SettingsViewModel)

        // The list holds 21 entries, and position i shows i - 10, e.g. position 13 shows "3".
        val list = ArrayList<String>()
        list.add("${-10}")
        list.add("${-9}")
        list.add("${-8}")
        list.add("${-7}")
        list.add("${-6}")
        list.add("${-5}")
        list.add("${-4}")
        list.add("${-3}")
        list.add("${-2}")
        list.add("${-1}")
        list.add("${0}")
        list.add("${1}")
        list.add("${2}")
        list.add("${3}")
        list.add("${4}")
        list.add("${5}")
        list.add("${6}")
        list.add("${7}")
        list.add("${8}")
        list.add("${9}")
        list.add("${10}")
        // Rows use the epg_spinner_item layout, with the text placed in its spinner_item view.
        val timeShiftAdapter = ArrayAdapter(
            getBaseActivity(), com.on.player.R.layout.epg_spinner_item, com.on.player.R.id.spinner_item, list
        )
        getViewDataBinding().spinnerEpgTimeShift.adapter = timeShiftAdapter
        // the stored value is a position in the list above, 10 being "0"
        getViewDataBinding().spinnerEpgTimeShift.setSelection(
            PreferenceHelper(getBaseActivity()).preferences.getInt(Repository.KEY_EPG_TIME_SHIFT, 10)
        )

        getViewDataBinding().rbM3u.setOnClickListener(EpgSettingsClickListener(this, 0))

        getViewDataBinding().rbXtream.setOnClickListener(EpgSettingsClickListener(this, 1))

        // Focus listeners are attached only when DeviceUtils.isTv reports a TV device; elsewhere
        // only clicks are handled.
        if (DeviceUtils.isTv(getBaseActivity())) {
            getViewDataBinding().rbM3u.setOnFocusChangeListener(EpgSettingsFocusListener(this, 0))
            getViewDataBinding().rbXtream.setOnFocusChangeListener(EpgSettingsFocusListener(this, 1))
        }
    }

    override fun getLayoutId(): Int {
        return com.on.player.R.layout.dialog_epg_settings
    }

    override fun getBindingVariable(): Int {
        return 1
    }
}
