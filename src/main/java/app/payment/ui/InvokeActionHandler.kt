package app.payment.ui

/**
 * Adapts a no-argument action to an index callback, dropping the index.
 */
class InvokeActionHandler(
    private val action: () -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        action()
    }
}
