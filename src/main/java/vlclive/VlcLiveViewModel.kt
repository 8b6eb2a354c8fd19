package vlclive

/** UiTaskRunnable's name for the VLC live screen's view model. */
typealias VlcLiveViewModel = livestreams.PlayerModel
