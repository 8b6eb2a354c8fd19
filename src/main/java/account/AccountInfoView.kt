package account

/** The account information screen as its presenter sees it. */
interface AccountInfoView {
    fun hideProgress()
    fun showMessage(messageId: Int)
}
