package livestreams

/** A screen that filters its list by a query. */
interface SearchNavigator {
    fun filterStreams(query: String)
}
