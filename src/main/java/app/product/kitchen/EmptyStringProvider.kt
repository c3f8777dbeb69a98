package app.product.kitchen

/**
 * Supplier returning an empty String on every call, keeping no state.
 */
object EmptyStringProvider : () -> String {
    override fun invoke(): String = ""
}
