package base

/** The settings dialogs' name for the one dialog base. */
typealias BaseSettingsDialog<B, VM> = v7.BaseDialogFragment<B, VM>
