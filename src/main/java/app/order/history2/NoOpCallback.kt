/*
 * Singleton function that does nothing when invoked; the screen uses it as the default refresh
 * callback.
 */
package app.order.history2

public object NoOpCallback: () -> Unit {
    override fun invoke() {

    }
}
