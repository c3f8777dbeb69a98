/*
 * A string callback that ignores its argument, so calling it has no effect.
 */
package app.payment.ui2

internal object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
