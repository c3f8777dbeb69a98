/*
 * Sends SearchEvent.ClickEvent to the holder's event; holder must be BackButtonWithDrawableMenu.
 */
package alerts

internal class BackActionInvoker(val holder: TopBarVariant) : () -> Unit {
    override fun invoke() {
        val event = SearchEvent.ClickEvent

        (holder as TopBarVariant.BackButtonTopBar.BackButtonWithDrawableMenu).event(event)
    }

}
