package app.cart.ui5

/**
 * Drops the third Boolean argument and forwards index and flag to indexBoolHandler.
 */
private class IndexBoolCallback(
    private val indexBoolHandler: (Int, Boolean) -> Unit
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(index: Int, flag: Boolean, ignored: Boolean) {
        indexBoolHandler(index, flag)
    }
}
