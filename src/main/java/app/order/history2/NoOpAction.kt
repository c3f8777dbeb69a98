/*
 * Shared singleton function that does nothing when invoked; it is the screen's default explore
 * action.
 */
package app.order.history2

public object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
