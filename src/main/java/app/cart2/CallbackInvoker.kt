package app.cart2

/** Invokes the captured callback. */
class CallbackInvoker(private val callback: () -> Unit) : () -> Unit { override fun invoke() = callback() }
