/*
 * Wraps a lambda in a named function object whose invoke just calls it, so it can be remembered
 * and passed as a click handler.
 */
package app.webview

class ClickForwarder(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
