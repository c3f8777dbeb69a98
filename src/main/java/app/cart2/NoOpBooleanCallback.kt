/*
 * Ignores the Boolean it gets; the default for onGiftToggle in SendAsGiftSection.
 */
package app.cart2

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
