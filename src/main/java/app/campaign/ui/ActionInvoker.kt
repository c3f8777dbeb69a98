/*
 * Wraps a plain callback as a Function0 that runs it when invoked.
 */
package app.campaign.ui

internal class ActionInvoker(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
