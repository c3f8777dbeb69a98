package app.cart.ui6

// Maps any item to null.
internal object NullMapper : (Any?) -> Any? {
    /**
     * Ignores its argument, including null. The result is always null.
     */
    override fun invoke(item: Any?): Any? = null
}
