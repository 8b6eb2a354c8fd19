package live

/** UiTaskRunnable's names for the IJK live screen's view model and for the screen that plays. */
typealias LiveViewModel = livestreams.PlayerActivityModel
typealias LiveNavigator = livestreams.LiveStreamsNavigator
