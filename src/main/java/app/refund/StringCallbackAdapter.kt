/*
 * Wraps a String callback as a Function1 that passes each value on.
 */
package app.refund

class StringCallbackAdapter(
    private val onChange: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onChange(it)
    }
}
