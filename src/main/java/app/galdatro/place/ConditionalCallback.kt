/*
 * Runs the wrapped callback only when invoked with true; false does nothing.
 */
package app.galdatro.place

class ConditionalCallback(
    private val callback: () -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            callback()
        }
    }
}
