package live

/** UiTaskRunnable's name for the IJK live screen's view model. */
typealias LiveViewModel = livestreams.PlayerActivityModel
