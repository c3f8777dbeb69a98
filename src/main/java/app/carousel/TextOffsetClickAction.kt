/*
 * On a tap, passes the item of the first annotation at that offset to the alert's link callback.
 */
package app.carousel

internal class TextOffsetClickAction(
    private val alert: AstroAlertModel,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        alert.content.getStringAnnotations(offset, offset)
            .firstOrNull()?.let { LinkClickAction(alert)(it.item) }
    }
}
