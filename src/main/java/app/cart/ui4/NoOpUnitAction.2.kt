package app.cart.ui4

/**
 * Default for SortSelector's onClick. Pressing the button does nothing.
 */
internal object NoOpUnitAction : () -> Unit {
    override fun invoke() {
        // Default no-op click handler
    }
}
