package vlclive

/** UiTaskRunnable's names for the VLC live screen's view model. */
typealias VlcLiveViewModel = livestreams.PlayerModel
