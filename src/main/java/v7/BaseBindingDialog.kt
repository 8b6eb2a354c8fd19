package v7

/** The Kotlin dialogs' name for the one dialog base. */
typealias BaseBindingDialog<B, VM> = BaseDialogFragment<B, VM>
