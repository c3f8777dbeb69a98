package app.category.grid

/** Forwards a boxed boolean value to [callback]. */
class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Throws ClassCastException for null or any value that is not a Boolean.
        val boolValue = value as Boolean
        callback(boolValue)
    }
}
