/*
 * Shared no-op string callback; the private constructor makes INSTANCE the only instance.
 */
package app.picker

private class EmptyStringAction private constructor() : (String) -> Unit {
    override fun invoke(text: String) {
    }

    companion object {
        val INSTANCE: EmptyStringAction = EmptyStringAction()
    }
}
