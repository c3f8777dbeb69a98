/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.payment.ui

object NoOpResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
