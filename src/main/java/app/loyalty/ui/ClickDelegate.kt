/*
 * Wraps a callback in a function object that runs it on each call.
 */
package app.loyalty.ui

class ClickDelegate(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick.invoke()
}
