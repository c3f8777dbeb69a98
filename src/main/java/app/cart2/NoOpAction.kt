/*
 * Empty no-argument callback, the default for onSetGift in SendAsGiftSection.
 */
package app.cart2

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
