/*
 * A singleton function that ignores its argument and always returns null.
 */
package app.payment.channels

object NullifyingLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
