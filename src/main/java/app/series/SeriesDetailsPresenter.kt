package app.series

/** The series details screen, as its view model (seriesdetails.SeriesDetailsViewModel) sees it. */
interface SeriesDetailsPresenter {
    fun showCover(url: String?)

    fun showFavorite(favorite: Boolean)

    fun hidePlot()

    fun setPlayText(text: String)

    fun setSeasonText(text: String)

    fun getStringResource(i: Int): String

    fun hideLoading()
}
