package live

/** UiTaskRunnable's names for the IJK live screen's view model. */
typealias LiveViewModel = livestreams.PlayerActivityModel
