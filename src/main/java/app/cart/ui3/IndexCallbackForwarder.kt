package app.cart.ui3

/**
 * The value is fixed at construction; with value 3, every call reports 3.
 */
class IndexCallbackForwarder(
    private val value: Int,
    private val callback: (Int) -> Unit
) : Function1<Int, Unit> {
    // Ignores the incoming index and always reports the captured one.
    override fun invoke(p1: Int) {
        callback.invoke(value)
    }
}
