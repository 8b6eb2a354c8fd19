package livestreams

/** What the live view models ask of either live screen (IJK or VLC). */
interface LiveStreamsNavigator {
    fun getCategoryId(): Long

    fun filterStreams(query: String)

    fun playMedia(mediaUrl: String)

    fun showSearch()

    fun showSortDialog()

    fun closeScreen()

    fun setFavorite(position: Int, favorite: Boolean)

    fun toggleFullscreen()
}
