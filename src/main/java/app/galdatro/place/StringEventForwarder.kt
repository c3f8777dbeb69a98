package app.galdatro.place

/**
 * Wraps a callback as a function object and passes each string through unchanged.
 */
internal class StringEventForwarder(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback(p1)
    }
}
