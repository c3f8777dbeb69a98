/*
 * Empty no-argument callback, the default for onInfoClick in SendAsGiftSection.
 */
package app.cart2

object NoOpInfoAction : () -> Unit {
    override fun invoke() {}
}
