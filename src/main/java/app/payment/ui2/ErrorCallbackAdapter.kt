/*
 * Wraps an error handler as a function object, forwarding each Throwable unchanged.
 */
package app.payment.ui2

internal class ErrorCallbackAdapter(private val errorHandler: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        errorHandler(p1)
    }
}
