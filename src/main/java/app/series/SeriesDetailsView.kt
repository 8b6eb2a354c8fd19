package app.series

/** The series details screen, as its view model (seriesdetails.SeriesDetailsViewModel) sees it. */
interface SeriesDetailsView {
    fun showCover(url: String?)

    fun showFavorite(favorite: Boolean)

    fun hidePlot()

    fun setPlayText(text: String)

    fun setSeasonText(text: String)

    fun getStringResource(resId: Int): String

    fun hideLoading()
}
