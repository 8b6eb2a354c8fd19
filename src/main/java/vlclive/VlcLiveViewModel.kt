package vlclive

/** UiTaskRunnable's names for the VLC live screen's view model and for the screen that plays. */
typealias VlcLiveViewModel = livestreams.PlayerModel
typealias VlcLiveNavigator = livestreams.LiveStreamsNavigator
