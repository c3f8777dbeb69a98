/*
 * A do-nothing PwpContent callback that PwpCard uses as its default onAddToCart.
 */
package app.activitysheet

internal object NoOpItemAction : (PwpContent) -> Unit {
    override fun invoke(content: PwpContent) {}
}
