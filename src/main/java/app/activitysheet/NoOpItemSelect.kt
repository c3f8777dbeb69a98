/*
 * A do-nothing PwpContent callback that PwpCard uses as its default onSearchProduct.
 */
package app.activitysheet

internal object NoOpItemSelect : (PwpContent) -> Unit {
    override fun invoke(content: PwpContent) {}
}
