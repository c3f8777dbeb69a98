/*
 * Empty action, the default onDelete for renderCartItem.
 */
package app.cart.ui

/**
 * A singleton object, so every default use shares one instance.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
