package app.cart.ui6

// Maps any item to null.
internal object NullResultMapper : (Any?) -> Any? {
    /**
     * Every item, null or not, maps to null. The argument is never read.
     */
    override fun invoke(item: Any?): Any? = null
}
