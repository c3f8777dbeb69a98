/*
 * Forwards a clicked link string to the alert's own link callback.
 */
package app.carousel

internal class LinkClickAction(
    private val alert: AstroAlertModel,
) : (String) -> Unit {
    override fun invoke(item: String) = alert.onClickTextLink(item)
}
